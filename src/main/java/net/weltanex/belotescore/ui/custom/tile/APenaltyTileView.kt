/*
 * Base for penalty tiles that show a letter but no point value. Each subclass gives only a
 * dimension resource, and the base uses it to make the tile square.
 */
package net.weltanex.belotescore.ui.custom.tile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DimenRes
import androidx.appcompat.widget.AppCompatTextView
import app.ui.binding.PenaltyTileBinding

abstract class APenaltyTileView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ATileView(context, attrs, defStyleAttr) {

    private val binding = PenaltyTileBinding.inflate(LayoutInflater.from(context), this)

    @DimenRes
    abstract fun getDimenId(): Int

    /**
     * getDimenId runs here, before the subclass's own initialisers. An override must therefore
     * return a constant and must not read the subclass's fields.
     */
    init {
        val dim = resources.getDimensionPixelSize(getDimenId())
        layoutParams = LayoutParams(dim, dim)
    }


    override val letterView: AppCompatTextView
        get() = binding.letter

    override val valueView: AppCompatTextView?
        get() = null
}
