/*
 * Portrait new-round screen that takes an available width and height as arguments and sizes its
 * board container to fit. After the base onViewCreated and the optional coordinate labels, it
 * works out a height capped at 960 dp. It then sets the width to three quarters of that height,
 * capped at 640 dp and at the screen width, and writes both values into the container's layout
 * params. Bottom padding is added only when the container fills the whole available height and ads
 * are on or their state is not yet known.
 */
package net.weltanex.belotescore.ui.fragment.newround

import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import app.ui.binding.NewScoreVerticalBinding
import app.util2.SettingsStore
import net.weltanex.belotescore.ui.custom.EditableScrabbleBoardView
import net.weltanex.belotescore.ui.custom.keyboard.ScrabbleKeyboardView
import net.weltanex.scrabbleassistant.R

class NewRoundVerticalFragment :
    Hilt_NewRoundVerticalFragment<NewScoreVerticalBinding>() {

    companion object {
        fun newInstance(width: Int, height: Int) = NewRoundVerticalFragment().apply {
            arguments = Bundle(2).apply {
                putInt("WIDTH", width)
                putInt("HEIGHT", height)
            }
        }
    }

    override fun getToolbar(): Toolbar? = binding?.toolbar

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): NewScoreVerticalBinding =
        NewScoreVerticalBinding.inflate(inflater, container, false)

    override fun getBoardView(): EditableScrabbleBoardView? = binding?.scrabbleBoard?.boardView

    override fun getKeyboardView(): ScrabbleKeyboardView? = binding?.keyboard

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        val metrics = resources.displayMetrics
        // Bundle.getInt returns 0 for a missing key, so the screen height is used only when the
        // fragment has no arguments at all.
        val maxHeight = (arguments?.getInt("HEIGHT") ?: metrics.heightPixels).toFloat()
        val keyboardWidth = metrics.widthPixels

        // Add coordinate labels and prepare layout
        if (SettingsStore.isBoardRowColumnReferences(sharedPreferences, resources)) {
            binding?.scrabbleBoard?.addCoordinateLabels()
            binding?.scrabbleBoard?.prepareLayout()
        }

        // Example at density 2 with 2400 px available: height = min(2400, 1920) = 1920; width =
        // 1920 × 3/4 = 1440, then min(1440, 1280) = 1280, then min(1280, 1080) = 1080 on a 1080 px
        // wide screen.
        val newScoreHeight = getNewScoreHeight(metrics, maxHeight)
        val newScoreWidth = getNewScoreWidth(metrics, newScoreHeight, keyboardWidth.toFloat())
        // toInt() truncates, so fractional pixel sizes are rounded down.
        binding?.container?.layoutParams?.height = newScoreHeight.toInt()
        binding?.container?.layoutParams?.width = newScoreWidth.toInt()
        val containerPadding =
            if ((scorePurchaseStatusManager.getAdsEnabled().value ?: true) && newScoreHeight >= maxHeight) {
                resources.getDimensionPixelSize(R.dimen.contextual_default_margin)
            } else {
                0
            }
        binding?.container?.setPadding(0, 0, 0, containerPadding)
    }

    private fun getNewScoreWidth(
        metrics: DisplayMetrics,
        newScoreHeight: Float,
        keyboardWidth: Float,
    ): Float = (3f * newScoreHeight / 4f)
        .coerceAtMost(metrics.density * 640f)
        .coerceAtMost(keyboardWidth)

    private fun getNewScoreHeight(
        metrics: DisplayMetrics,
        maxHeight: Float,
    ): Float = maxHeight.coerceAtMost(metrics.density * 960f)

}
