/*
 * Shows, collapses or hides a fixed array of small labelled FABs, pairing player i with slot i,
 * and records in menuOpen whether the menu was last opened. Null slots are skipped, and hiding
 * touches every slot regardless of player count.
 */
package net.weltanex.belotescore.ui.custom

import android.content.res.Resources
import app.game2.GamePlayer2
import app.tiles2.InputMethod

class FabMenuController(
    private val resources: Resources,
    private val fabMenuElements: Array<SmallFABWithTextView?>,
) {

    private var menuOpen = false

    fun bindPlayers(inputMode: InputMethod, gamePlayers: List<GamePlayer2>) {
        menuOpen = true
        // Only slots that have a matching player are shown; a null player passes a null name, and
        // the index i goes along too.
        fabMenuElements.forEachIndexed { i, fab ->
            if (gamePlayers.size > i) {
                fab?.let {
                    val player = gamePlayers[i].player
                    it.showWithText(resources, inputMode, player?.name, i)
                }
            }
        }
    }

    fun collapsePlayerButtons(gamePlayers: List<GamePlayer2>) {
        menuOpen = false
        fabMenuElements.forEachIndexed { i, fab ->
            if (gamePlayers.size > i) fab?.collapse()
        }
    }

    fun hideButtons() {
        menuOpen = false
        fabMenuElements.forEach { it?.hide() }
    }

    fun getFabElements() = fabMenuElements
}
