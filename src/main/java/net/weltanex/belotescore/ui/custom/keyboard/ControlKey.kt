package net.weltanex.belotescore.ui.custom.keyboard

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ui.keyboard.KeyHeightRatio
import ui.keyboard.KeyView
import net.weltanex.scrabbleassistant.R
import app.tiles2.ControlCode
import app.tiles2.TileWeight
import app.util2.setPaddingRes

/**
 * A keyboard key showing a control icon (delete or validate). Its height is computed from the
 * measured width and the assigned control's weight via [KeyHeightRatio.getKeyHeightRatio].
 *
 * @constructor Creates the key with margins, padding on both axes and a fit-center scale type.
 */
class ControlKey @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatImageView(context, attrs, defStyle), KeyView {
    /** Currently assigned control; used to resolve the dispatch code on key press. */
    private var selectedControl: TileWeight.KeyTile? = null

    /** Cached layout ratio used to compute this key's height from its width and tile weight. */
    private var density = KeyHeightRatio.getKeyHeightRatio(resources)

    init {
        val marginSize = resources.getDimensionPixelSize(R.dimen.contextual_very_very_very_small_margin)
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(marginSize, marginSize, marginSize, marginSize)
        }
        setPaddingRes(R.dimen.contextual_very_small_default_margin, R.dimen.contextual_very_small_default_margin)
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Replaces the height from super.onMeasure while keeping its width: density times width
        // divided by the control's weight, or times the full width when no control is bound. Width
        // 120, weight 1.5 and density 1.2 give 96 px; toInt truncates any fraction.
        val computedHeight = density * (selectedControl?.let { ctl ->
            measuredWidth / ctl.weight
        } ?: measuredWidth.toFloat())
        setMeasuredDimension(measuredWidth, computedHeight.toInt())
    }

    /**
     * Binds a control tile to this key, swapping the drawable and tint that match the action.
     *
     * @param controlKey the control to bind, either [ControlCode.DELETE] or [ControlCode.VALIDATE].
     */
    fun setControl(controlKey: TileWeight.KeyTile) {
        when (controlKey.eControlKey) {
            ControlCode.DELETE -> setImageResource(R.drawable.ic_delete_key_24px)
            ControlCode.VALIDATE -> setImageResource(R.drawable.ic_check_24px)
        }

        // The tint is applied after setImageResource because it acts on whichever drawable is
        // currently set.
        drawable?.setTint(ContextCompat.getColor(context, R.color.control_icon_color))
        setBackgroundResource(R.drawable.bg_control_tile)
        selectedControl = controlKey
    }

    override fun setOnKeyListener(listener: (String) -> Unit) {
        // Before setControl runs, selectedControl is null and the listener receives the literal
        // string "null".
        setOnClickListener { listener.invoke(selectedControl?.eControlKey?.name.toString()) }
    }
}
