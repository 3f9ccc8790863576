/*
 * Lists one player's rounds, each with a layout chosen by the round's type. setGame filters the
 * player's round list and hands the result to updateItems. updateItems applies a DiffUtil diff to
 * the adapter's own list. The view type of each row is the round's raw type id, which
 * onCreateViewHolder maps back to a RoundType to choose the binding and holder. Binding goes
 * through RoundBinder and passes along the GamePlayer2 stored by setGame.
 */
package app.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import app.tiles2.RoundType
import app.ui.binding.NormalRoundBinding
import app.ui.binding.PlayerManualInputBinding
import app.ui.binding.PlayerRoundChallengeBonusMalusBinding
import app.ui.binding.PlayerRoundFailedChallengePassBinding
import app.ui.binding.PlayerRoundOvertimeBinding
import app.ui.binding.PlayerRoundPassBinding
import app.ui.binding.RoundScoreBinding
import app.ui.binding.RoundSuccessfulChallengeBinding
import app.ui.holder.BonusMalusViewHolder
import app.ui.holder.ExchangeRoundViewHolder
import app.ui.holder.PenaltyRoundViewHolder
import app.ui.holder.RoundBinder
import app.ui.holder.RoundScoreViewHolder
import app.ui.holder.RoundTilesViewHolder
import app.ui.holder.RoundWordsHolder
import app.ui.holder.RoundWordsTapViewHolder
import app.ui.holder.SimpleRoundViewHolder

class RoundsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The adapter owns this list and only ever refills it in place, never swapping it for the
     * caller's list.
     */
    private var items = mutableListOf<ScrabbleRound>()

    private var game: GamePlayer2? = null

    /**
     * The order matters: the diff has to be computed while the list still holds the old rounds,
     * and the contents must already be new when dispatchUpdatesTo triggers rebinds, which read
     * items by position.
     */
    private fun updateItems(items: List<ScrabbleRound>) {

        // get the differential, but keep original list intact
        val diff = DiffUtil.calculateDiff(GameDiffCallback3(this.items, items))

        // now clear items and add new objects, will be required by notifyItemChanged in DiffResult
        this.items.clear()
        this.items.addAll(items)

        // now dispatch update
        diff.dispatchUpdatesTo(this)

        // reset all object updated flags
        this.items.forEach { it.updated = false }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that do not implement RoundBinder are left as inflated, and a position outside
        // the list binds nothing.
        if (holder is RoundBinder) {
            items.getOrNull(position)?.let {
                holder.bind(it, game, position)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {


        // we'll build the correct view holder based on the type
        val roundType = RoundType.fromId(viewType)

        // NORMAL_ROUND and RECYCLE_TILE share one layout, although setGame filters recycle rounds
        // out before they reach the list.
        return when(roundType) {
            RoundType.FAILED_CHALLENGE_PASS -> {
                val binding = PlayerRoundFailedChallengePassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SimpleRoundViewHolder(binding)
            }
            RoundType.NORMAL_ROUND, RoundType.RECYCLE_TILE -> {
                val binding = NormalRoundBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RoundWordsTapViewHolder(binding)
            }
            RoundType.FINALISATION_ROUND -> {
                val binding = RoundScoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RoundTilesViewHolder(binding)
            }
            RoundType.FAILED_CHALLENGE_BONUS_MALUS, RoundType.IRREGULAR_DRAW -> {
                val binding = PlayerRoundChallengeBonusMalusBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BonusMalusViewHolder(binding)
            }
            RoundType.PASS_ROUND -> {
                val binding = PlayerRoundPassBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ExchangeRoundViewHolder(binding)
            }
            RoundType.SUCCESSFUL_CHALLENGE -> {
                val binding = RoundSuccessfulChallengeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RoundWordsHolder(binding)
            }
            RoundType.OVERTIME_PENALTY -> {
                val binding = PlayerRoundOvertimeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PenaltyRoundViewHolder(binding)
            }

            RoundType.MANUAL_INPUT -> {
                val binding = PlayerManualInputBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RoundScoreViewHolder(binding)
            }
        }
    }

    /**
     * A null game gives an empty list, which the diff turns into removal of every row.
     */
    fun setGame(game: GamePlayer2?) {
        this.game = game

        // we filter out Finalisation round with no tiles
        var rounds = game?.roundList?.filter {
            // The leading true lets every condition start with &&. A finalisation round is dropped
            // only when it has a non-null, empty tile list, because a null list gives null != 0,
            // which is true. For example, [normal, finalisation with 0 tiles, recycle,
            // finalisation with null tiles] keeps the first and last.
            true
                && (it.type != RoundType.FINALISATION_ROUND.id || it.tileList?.size != 0)
                // recycle rounds are hidden
                && (it.type != RoundType.RECYCLE_TILE.id)
        }?.toList<ScrabbleRound>() ?: emptyList()

        // use differential updates
        updateItems(rounds)

    }

    override fun getItemCount() = items.size

    /**
     * Returns the stored type id unchanged, so these ids must be ones RoundType.fromId accepts in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = items[position].type
}
