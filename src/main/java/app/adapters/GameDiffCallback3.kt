/*
 * Compares ScrabbleRound lists for DiffUtil. Rows are the same item when their ids match. Contents
 * count as equal only when the old round is not flagged updated and id, score, type, tiles and
 * tilesCount all match.
 */
package app.adapters

import androidx.recyclerview.widget.DiffUtil
import app.game2.ScrabbleRound

class GameDiffCallback3(
        private val oldList: List<ScrabbleRound>,
        private val newList: List<ScrabbleRound>
): DiffUtil.Callback() {
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // The negated comparison is true only when updated is exactly false. An updated value of
        // true, or a missing old round, makes the contents differ so the row is rebound. For
        // example, an old round with updated true and identical fields still returns false here.
        return !(oldList.getOrNull(oldItemPosition)?.updated != false)
                && oldList.getOrNull(oldItemPosition)?.id == newList.getOrNull(newItemPosition)?.id
                && oldList.getOrNull(oldItemPosition)?.score == newList.getOrNull(newItemPosition)?.score
                && oldList.getOrNull(oldItemPosition)?.type == newList.getOrNull(newItemPosition)?.type
                && oldList.getOrNull(oldItemPosition)?.tiles == newList.getOrNull(newItemPosition)?.tiles
                && oldList.getOrNull(oldItemPosition)?.tilesCount == newList.getOrNull(newItemPosition)?.tilesCount
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Two out-of-range positions both yield null ids and therefore count as the same item.
        return oldList.getOrNull(oldItemPosition)?.id == newList.getOrNull(newItemPosition)?.id
    }

    override fun getNewListSize(): Int {
        return newList.size
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }
}
