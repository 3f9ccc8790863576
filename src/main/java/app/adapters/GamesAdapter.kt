/*
 * Shows one score cell per game player, using the game and player list handed in through
 * setGameAndPlayers. Each cell gets its game and player through the holder's bindExtra.
 * onCreateViewHolder picks one of two layouts and sizes the cell from the parent's current height
 * and the player count. In compact mode that is the horizontal layout with an
 * ExpandedPlayerHolder, and otherwise the vertical layout with a CollapsedPlayerHolder. Every
 * holder receives the same gameSlot and gameSlots timers, and recycling a cell resets that
 * holder's timers.
 */
package app.adapters

import android.content.res.Configuration
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.game2.Game2
import app.game2.GamePlayer2
import app.ui.binding.CellScrabbleScoreVerticalBinding
import app.ui.binding.ScrabbleScoreHorizontalBinding
import app.ui.holder.CollapsedPlayerHolder
import app.ui.holder.ExpandedPlayerHolder
import app.ui.holder.PlayerScoreViewHolder
import app.ui.util.pxToDp
import net.weltanex.belotescore.ui.custom.TurnTimer
import net.weltanex.scrabbleassistant.R

/**
 * compact decides which layout and holder every created cell uses, while the timers and simpleMode
 * are passed unchanged into each holder.
 */
class GamesAdapter(
    private val gameSlot: TurnTimer,
    private val gameSlots: Array<TurnTimer>,
    private val simpleMode: Boolean,
    private val compact : Boolean
) : RecyclerView.Adapter<PlayerScoreViewHolder>() {

    private var game: Game2? = null
    private var gamePlayers = emptyList<GamePlayer2>()

    /**
     * Swaps both references but calls no notify method itself; cells created afterwards are sized
     * from the new player count.
     */
    fun setGameAndPlayers(game: Game2, gamePlayers: List<GamePlayer2>) {
        this.game = game
        this.gamePlayers = gamePlayers
    }

    override fun getItemCount() = gamePlayers.size

    /**
     * Uses the player's id, or the position itself when the position lies past the end of the
     * list.
     */
    override fun getItemId(position: Int): Long {
        val item = gamePlayers.getOrNull(position)
        return item?.id ?: position.toLong()
    }


    override fun onViewRecycled(holder: PlayerScoreViewHolder) {
        recycleHolder(holder)
    }

    override fun onBindViewHolder(holder: PlayerScoreViewHolder, position: Int) {
        bindGamePlayer(holder, position)
    }

    private fun bindGamePlayer(holder: PlayerScoreViewHolder, position: Int) {
        holder.bindExtra(game, gamePlayers[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlayerScoreViewHolder {


        if (compact) {

            val itemBinding = ScrabbleScoreHorizontalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            // The focus height divides the parent among players plus 0.3 extra slot, so it is a
            // little smaller than the default slot height.
            val factorFocus = 0.3f
            val numberOfSlots = gamePlayers.size + factorFocus
            val margins =
                parent.resources.getDimension(R.dimen.contextual_very_small_default_margin) +
                        parent.resources.getDimension(R.dimen.contextual_very_small_margin)
            // parent.height and the size are both Int, so this division truncates before the float
            // margins are taken off: with a height of 810px, 4 players and 20px of margins, 810 /
            // 4 = 202, giving 182px, while the focus height is 810 / 4.3 - 20 ≈ 168px.
            val heightPerSlotDef = parent.height / (gamePlayers.size) - margins
            val heightPerSlotFocus = parent.height / numberOfSlots - margins
            // A slot under 144dp marks the holder as small, so the same pixel height counts as
            // small or not depending on screen density.
            val isSmall = pxToDp(
                parent.context.resources,
                heightPerSlotDef
            ) < 144f

            itemBinding.root.layoutParams = itemBinding.root.layoutParams.apply {
                height = heightPerSlotDef.toInt()
            }
            // The last two arguments are the focus height and 1.3 times it, so 168px becomes 218px
            // after truncation.
            return ExpandedPlayerHolder(
                itemBinding,
                gamePlayers,
                gameSlot,
                gameSlots,
                isSmall,
                simpleMode,
                heightPerSlotFocus.toInt(),
                (heightPerSlotFocus*1.3f).toInt()
            )
        } else {
            val spacesAndMargins =
                parent.resources.getDimension(R.dimen.contextual_small_margin) +
                        parent.resources.getDimension(R.dimen.contextual_very_small_margin)

            val itemBinding = CellScrabbleScoreVerticalBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )

            val orientation = parent.resources.configuration.orientation

            // Only exactly four players in portrait get a fixed height, half the parent minus
            // spacing: a 1600px parent with 24px of spacing gives 776px; any other case fills the
            // parent.
            val height = if (
                gamePlayers.size == 4 && orientation == Configuration.ORIENTATION_PORTRAIT
            ) ((parent.height / 2) - spacesAndMargins).toInt() else ViewGroup.LayoutParams.MATCH_PARENT

            itemBinding.root.layoutParams = itemBinding.root.layoutParams.apply {
                this.height = height
            }

            return CollapsedPlayerHolder(
                itemBinding,
                gamePlayers,
                gameSlot,
                gameSlots,
                simpleMode
            )
        }
    }

    /**
     * Runs the base recycle step first and then clears the holder's timers; onViewRecycled relies
     * on this to reset timers whenever a cell is recycled.
     */
    fun recycleHolder(holder: PlayerScoreViewHolder) {
        super.onViewRecycled(holder)
        holder.resetTimers()
    }

}
