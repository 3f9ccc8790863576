package net.weltanex.belotescore.ui.custom.keyboard

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import ui.keyboard.KeyHeightRatio
import ui.keyboard.KeyView
import net.weltanex.scrabbleassistant.R
import app.tiles2.LetterCount
import app.tiles2.RemainingTile
import app.tiles2.TileWeight

/**
 * A keyboard key rendering a single letter tile. Its height is derived from the measured width
 * via [KeyHeightRatio.getKeyHeightRatio]. Activation state mirrors whether the letter's
 * remaining tile count is still positive.
 *
 * @constructor Creates the key with a medium sans-serif font, a theme-aware text color, a
 * selector background and margins.
 */
class LetterKey @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
    AppCompatTextView(context, attrs, defStyle), KeyView {
    /** The letter-count binding this key mirrors; `null` until [setLetter] is called. */
    private var tile: LetterCount? = null

    /** Weighted slot used for ratio-aware heights; while `null` the full width is used. */
    private var slot: TileWeight.KeyTile? = null

    /** Cached layout ratio used to compute this key's height from its width. */
    private var density = KeyHeightRatio.getKeyHeightRatio(resources)

    /** Medium sans-serif face, applied with bold or normal style. */
    private val typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)

    init {
        gravity = Gravity.CENTER
        setTextColor(resources.getColorStateList(R.color.tile_key_text_color_selector, context.theme))
        setBackgroundResource(R.drawable.tile_key_background_selector)
        // getDimension already returns pixels, so the size is given in px to keep it from being
        // scaled a second time.
        setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(R.dimen.keyboard_key_size))
        val margin = resources.getDimensionPixelSize(R.dimen.contextual_very_very_very_small_margin)
        layoutParams = LinearLayoutCompat.LayoutParams(
            LinearLayoutCompat.LayoutParams.MATCH_PARENT,
            LinearLayoutCompat.LayoutParams.WRAP_CONTENT
        ).apply {
            setMargins(margin, margin, margin, margin)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Height is density times the measured width, divided by the slot weight once a slot is
        // set. Width 100 and density 1.2 give 120 px while slot is null.
        setMeasuredDimension(
            measuredWidth,
            (density * (slot?.let { it ->
                measuredWidth / it.weight
            } ?: measuredWidth.toFloat())).toInt()
        )
    }

    /**
     * Binds a letter count and displays the tile's letter as the key label.
     *
     * @param tile the letter binding to display; must not be `null`.
     */
    fun setLetter(tile: LetterCount) {
        this.tile = tile
        text = tile.letter
    }

    override fun setOnKeyListener(listener: (String) -> Unit) {
        // Sends the displayed label, which setLetter sets from tile.letter.
        setOnClickListener { listener.invoke(this.text.toString()) }
    }

    /**
     * Updates the activated state from the remaining tile list (a tile is available when its
     * remaining count is greater than zero) and applies bold weight while the key is enabled.
     *
     * @param remainingTiles current per-letter remaining counts, or `null` to treat every letter
     * as available.
     */
    fun setRemainingLangTiles(remainingTiles: List<RemainingTile>?) {
        // Without a bound tile the activated state is left unchanged, but the typeface below is
        // still applied.
        tile?.let {
            // A null list, or a lookup that yields null, counts as Int.MAX_VALUE, so the key stays
            // activated. Only a count of zero or less deactivates it.
            val remaining = remainingTiles?.let { list ->
                RemainingTile.countFor(list, it.letter)
            } ?: Int.MAX_VALUE
            isActivated = remaining > 0
        }
        // Bold follows isEnabled, not the activated state computed above.
        setTypeface(typeface, if (isEnabled) Typeface.BOLD else Typeface.NORMAL)
    }

}
