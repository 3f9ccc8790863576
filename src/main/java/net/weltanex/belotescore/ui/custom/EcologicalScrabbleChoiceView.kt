/*
 * Lets the user choose a player and one letter tile from the game's language tile set.
 * populateTiles fills the player selector and builds one tile view per letter entry, pre-selecting
 * the tile that matches the incoming letter. Tapping a tile clears the selected state on every
 * tile, selects the tapped one, and enables the caller's view. The chosen LetterCount lives in
 * selectedTile, which the getter and setter read and overwrite.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.view.children
import app.jallalor.BoardRenderer
import app.ui.binding.EcologicalScrabbleChoiceBinding
import app.game2.Game2
import app.tiles2.LetterCount
import app.tiles2.LetterFrequencyTables
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.ui.custom.tile.BigTileView

class EcologicalScrabbleChoiceView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding = EcologicalScrabbleChoiceBinding.inflate(LayoutInflater.from(context), this)
    private var selectedTile:LetterCount ?= null

    init {
        orientation = VERTICAL
        setGravity(Gravity.CENTER)
    }

    /**
     * Children that are not BigTileView are skipped, so other views in availableTiles keep their
     * state.
     */
    private fun clearSelection() {
        binding.availableTiles.children.mapNotNull { view ->
            view.asBigTile()
        }.forEach {
            it.isSelected = false
        }
    }

    private fun View.asBigTile(): BigTileView? {
        return (this as? BigTileView)
    }


    fun populateTiles(game: Game2?, viewToEnable: View?, selectedLetter: String?) {
        binding.playerSelector.setPlayers(game?.gamePlayerList ?: emptyList())
        val selectedLetterUnwrapped = BoardRenderer.unwrapBlank(selectedLetter)
        // With a null game or a null language, no tiles are added. The " " entry is filtered out,
        // so no tile is built for it.
        game?.eScrabbleLanguage?.let { eScrabbleLanguage ->
            val tilesForLang = LetterFrequencyTables.tileMapFor(eScrabbleLanguage)
                .filter { it.key != " " }
            tilesForLang.forEach { (_, letterCount) ->
                val tile = BigTileView(context)
                // Pre-selection also enables viewToEnable straight away, so a letter that was
                // already chosen lets the caller go on without a tap.
                if (letterCount.letter == selectedLetterUnwrapped) {
                    selectTile(tile, viewToEnable, letterCount)
                }
                tile.setTile(letterCount)
                tile.setOnClickListener {
                    clearSelection()
                    selectTile(tile, viewToEnable, letterCount)
                }
                binding.availableTiles.addView(tile)
            }
        }

    }

    private fun selectTile(
        tile: BigTileView,
        viewToEnable: View?,
        letterCount: LetterCount
    ) {
        tile.isSelected = true
        viewToEnable?.isEnabled = true
        selectedTile = letterCount
    }

    fun getSelectedGamePlayer(): GamePlayer? {
        return binding.playerSelector.selectedGamePlayer
    }

    fun getSelectedLangTile(): LetterCount? {
        return selectedTile
    }

    /**
     * This only stores the value; no tile view's selected state changes.
     */
    fun setSelectedLangTile(selectedLangTile: LetterCount?) {
        this.selectedTile = selectedLangTile
    }
}
