/*
 * Binds a FollowingPlayer's followed game into a history cell. The base holder gets the callbacks
 * and the click view. If a game result exists, this holder fills in the creation date, a finished
 * marker, a player list sorted by position and a rendered board bitmap.
 */
package app.adapters

import android.view.View
import app.jallalor.BoardRenderer
import app.game2.GamePlayer2
import app.model2.FollowingPlayer
import app.tiles2.GameStatus
import app.ui.binding.RemoteAcceptedGameCellBinding
import app.ui.util.dpToPx
import java.text.SimpleDateFormat
import java.util.Locale

class GameHistoryViewHolder(
    private val binding: RemoteAcceptedGameCellBinding,
    onStopFollowing: (String?) -> Unit,
    onGameSelected: (FollowingPlayer) -> Unit
) : SelectableGameHolder(binding, onStopFollowing, onGameSelected, arrayOf(binding.clickView)) {

    private val playerAdapter = GamePlayerPagerAdapterFactory()
    private val dateFormat: SimpleDateFormat = SimpleDateFormat("d MMM yy", Locale.getDefault())

    override fun bind(targetEntity: Any?) = bindItem(targetEntity as FollowingPlayer)

    override fun bindItem(item: FollowingPlayer) {
        super.bindItem(item)
        val game = item.followResult
        // Items without a followResult get only the base holder's binding.
        if (game != null) {
            binding.gameHistoryPlayersRecyclerView.adapter = playerAdapter
            binding.gameHistoryPlayersRecyclerView.suppressLayout(true)
            binding.gameDate.text = dateFormat.format(game.creationDate)
            // status is used as an index into GameStatus.entries, so it must be a valid ordinal;
            // an out-of-range value throws.
            binding.finished.visibility = when (GameStatus.entries[game.status]) {
                GameStatus.IN_PROGRESS -> View.INVISIBLE
                GameStatus.FINISHED -> View.VISIBLE
            }
            // Players are sorted by ascending position with the nested comparator; a null player
            // list is passed on as null.
            playerAdapter.setItems(
                game.gamePlayerList
                    ?.sortedWith(PlayerPositionComparator())
                    ?.toList()
            )

            val scoreBoard = binding.scoreBoard
            val width = dpToPx(itemView.resources, 6.5f).toInt()
            scoreBoard.setImageBitmap(BoardRenderer.renderBoard(width, game, game.eBoardType))
        }
    }

    /**
     * Orders players by ascending position using compareValues.
     */
    class PlayerPositionComparator : Comparator<GamePlayer2> {
        override fun compare(o1: GamePlayer2, o2: GamePlayer2): Int =
            compareValues(o1.position, o2.position)
    }
}
