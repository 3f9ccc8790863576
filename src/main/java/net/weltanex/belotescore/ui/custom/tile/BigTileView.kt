/*
 * A large tile that shows both letter and point value, sized square from big_tile_size. Callers
 * can dim it, mark it selected or turn it into a removable tile that runs a callback when tapped.
 */
package net.weltanex.belotescore.ui.custom.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.BigTileBinding
import net.weltanex.scrabbleassistant.R

class BigTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ATileView(context, attrs, defStyleAttr) {

    private val binding = BigTileBinding.inflate(LayoutInflater.from(context), this)

    init {
        resources.getDimensionPixelSize(R.dimen.big_tile_size).let { dim ->
            layoutParams = ConstraintLayout.LayoutParams(dim, dim)
        }
    }

    override val letterView: AppCompatTextView
        get() = binding.letter

    override val valueView: AppCompatTextView
        get() = binding.letterValue

    /**
     * Only the two texts change their enabled state, so their state-based colours change while the
     * tile itself stays clickable.
     */
    fun setEnabledStyle(enabled: Boolean) {
        binding.letter.isEnabled = enabled
        binding.letterValue.isEnabled = enabled
    }

    /**
     * Shows the remove overlay and makes a tap anywhere on the tile run the callback. A second
     * call replaces the earlier callback.
     */
    fun setRemovable(removeCallback: () -> Unit) {
        binding.removeTileBackground.visibility = VISIBLE
        binding.removeTile.visibility = VISIBLE
        setOnClickListener { removeCallback() }
    }

    /**
     * The letter's selected state is set first so its selected styling matches the tile.
     */
    override fun setSelected(selected: Boolean) {
        binding.letter.isSelected = selected
        super.setSelected(selected)
    }
}
