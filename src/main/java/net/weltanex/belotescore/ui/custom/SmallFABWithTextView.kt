/*
 * Small floating button with a player-name label that slides up into a stack and shows the icon of
 * an input mode. showWithText stores the mode, sets the label and icon, and moves the view up by
 * the standard_64 dimension times (order + 1), so order 0 moves one step and order 2 moves three.
 * collapse animates back to offset 0 and hides the view with a short animation; hide sets GONE at
 * once.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.CustomSmallFabWithTextBinding
import app.tiles2.InputMethod
import app.util2.appear
import app.util2.disappear
import net.weltanex.scrabbleassistant.R

class SmallFABWithTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SmallFABWithTextViewBase(context, attrs, defStyleAttr) {

    private val binding: CustomSmallFabWithTextBinding

    /**
     * Defaults to MANUAL until showWithText sets it, and click handlers can read it.
     */
    var inputMode: InputMethod = InputMethod.MANUAL

    init {
        binding = CustomSmallFabWithTextBinding.inflate(LayoutInflater.from(context), this)
    }

    fun hide() {
        setVisibility(GONE)
    }

    fun collapse() {
        animate().translationY(0f)
        // Passes the short-animation-time resource id to disappear, with GONE as the final
        // visibility.
        disappear(android.R.integer.config_shortAnimTime, GONE)
    }

    fun showWithText(
        resources: Resources,
        inputMode: InputMethod,
        playerName: String?,
        order: Int,
    ) {
        this.inputMode = inputMode
        animate().translationY(
            -resources.getDimension(R.dimen.standard_64) * (order + 1)
        )
        binding.playerName.text = playerName
        appear()
        binding.button.setImageResource(inputMode.iconRes)
    }

    /**
     * Sets the listener on both the button and the name, so a tap on either one fires it; the root
     * view gets no listener.
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        for (view in arrayOf(
            binding.button,
            binding.playerName
        )) {
            view.setOnClickListener(listener)
        }
    }
}
