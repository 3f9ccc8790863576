/*
 * Adds row and column coordinate labels around an editable board held in an inflated layout.
 * addCoordinateLabels fills the top and bottom strips with the numbers 1 to 15, and the left and
 * right strips with the letters A to O. prepareLayout shows the four strips and insets the board
 * by the strip size so the labels surround it. boardView gives callers the inner board.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import app.ui.binding.CustomEditableBoardWithCoordinatesBinding
import net.weltanex.scrabbleassistant.R
import app.util2.show

class EditableScrabbleBoardWithCoordinatesView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : EditableScrabbleBoardWithCoordinatesViewBase(context, attrs, defStyleAttr) {

    private val binding: CustomEditableBoardWithCoordinatesBinding = CustomEditableBoardWithCoordinatesBinding.inflate(LayoutInflater.from(context), this)

    fun addCoordinateLabels() {
        // Width 0 with weight 1 makes the 15 labels share the strip width equally; one params
        // object is reused for all of them.
        val lp = LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f)
        (1..15).forEach { i ->
            binding.columnReferenceTop.addView(coordinateView.apply {
                text = i.toString()
                layoutParams = lp
            })
            binding.columnReferenceBottom.addView(coordinateView.apply {
                text = i.toString()
                layoutParams = lp
            })
        }
        val lp2 = LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0, 1.0f)
        (65..79).forEach { i ->
            binding.columnReferenceLeft.addView(coordinateView.apply {
                text = i.toChar().toString()
                layoutParams = lp2
            })
            binding.columnReferenceRight.addView(coordinateView.apply {
                text = i.toChar().toString()
                layoutParams = lp2
            })
        }
    }

    /**
     * A getter, not a stored view, so each read builds a fresh TextView and no view is added to
     * two parents.
     */
    private val coordinateView: AppCompatTextView
        get() {
            return AppCompatTextView(context).apply {
                setTextColor(coordinateTextColor)
                gravity = Gravity.CENTER
                alpha = 0.5f
                setTextAppearance(R.style.TextAppearance_Material3_LabelSmall)
            }
        }

    /**
     * Resolved once, on the first label built, then reused by every label.
     */
    private val coordinateTextColor: Int by lazy {
        ContextCompat.getColor(context, R.color.colorOnSurfaceVariant)
    }

    fun prepareLayout() {
        binding.columnReferenceLeft.show()
        binding.columnReferenceRight.show()
        binding.columnReferenceTop.show()
        binding.columnReferenceBottom.show()

        // Set the coordinate margin using LayoutParams
        val lp = binding.boardView.layoutParams as? FrameLayout.LayoutParams
        // With a safe cast, a board whose params are not FrameLayout's keeps its old margins.
        if (lp != null) {
            // The margin equals the coordinate size on all four sides, leaving room for the label
            // strips.
            val coordinateMargin = resources.getDimensionPixelSize(R.dimen.board_coordinates_size)
            lp.setMargins(coordinateMargin, coordinateMargin, coordinateMargin, coordinateMargin)
        }

    }

    val boardView: EditableScrabbleBoardView
        get() = binding.boardView

}
