/*
 * Shows one game player's name in a cell that inflates its layout into itself once and refills the
 * text on each bind.
 */
package net.weltanex.belotescore.ui.custom.penaltyplayerspinner

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.CellSimplePlayerBinding
import app.game2.GamePlayer2

class SimplePlayerCell @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CellSimplePlayerBinding.inflate(LayoutInflater.from(context), this)

    fun bind(item: GamePlayer2) {
        // A player-less item sets null, which the TextView shows as empty.
        binding.playerName.text = item.player?.name
    }
}
