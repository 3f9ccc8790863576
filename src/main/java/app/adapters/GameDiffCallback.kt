/*
 * Tells a list diff whether two games at matching positions still display the same content. It
 * compares id, modification date and the ordered list of player names. A position outside either
 * list yields null, and two nulls compare equal.
 */
package app.adapters

import app.game2.Game2

class GameDiffCallback(oldList: List<Game2>, newList: List<Game2>) :
    GameDiffCallback2(oldList = oldList, newList = newList) {

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        val oldGame = this.oldList.getOrNull(oldItemPosition) as Game2?
        val newGame = this.newList.getOrNull(newItemPosition) as Game2?

        return oldGame.hasSameContents(newGame)
    }

    companion object {
        fun Game2?.hasSameContents(other: Game2?): Boolean {
            if (this?.id != other?.id) {
                return false
            }

            if (this?.modificationDate != other?.modificationDate) {
                return false
            }

            val gamePlayerList = this?.gamePlayerList
            val otherGamePlayerList = other?.gamePlayerList

            // Order matters: players [A, B] against [B, A] count as changed content.
            if (gamePlayerList?.map { it.player?.playerName } != otherGamePlayerList?.map { it.player?.playerName }) {
                return false
            }
            return true
        }
    }
}
