/*
 * Binds one played round into a best-move cell: score, each word as a WordView, creation date and
 * a pluralised tile count. Clicks are wired once in init and read the game and round stored by the
 * latest bind.
 */
package app.ui.holder

import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CellPlayerBestMoveBinding
import java.text.DateFormat
import java.util.Locale
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.ui.custom.WordView
import net.weltanex.scrabbleassistant.R

class RoundHolder(
    private val binding: CellPlayerBestMoveBinding,
    private val onItemClick: (Game, Round) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * A medium date format in the device's default locale, created once per holder and reused on
     * every bind.
     */
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM, Locale.getDefault())
    private var game: Game? = null
    private var round: Round? = null

    /**
     * No click is reported until bind has stored a non-null game, so a null game makes the row
     * ignore taps.
     */
    init {
        binding.root.setOnClickListener {
            game?.let { g ->
                round?.let { r ->
                    onItemClick.invoke(g, r)
                }
            }
        }
    }

    fun bind(game: Game?, round: Round) {
        this.game = game
        this.round = round
        binding.score.text = round.score.toString()
        val verticalMargin =
            binding.root.resources.getDimension(R.dimen.contextual_very_very_small_margin).toInt()
        // Old word views are removed before new ones are added, so rebinding never stacks words. A
        // null word list leaves the container empty.
        binding.words.removeAllViews()
        round.words?.forEach { word ->
            binding.words.addView(
                WordView(binding.root.context).also {
                    it.populate(word.wordLetters, round.eScrabbleLanguage)
                    it.layoutParams = LinearLayoutCompat.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).also { params ->
                        params.setMargins(0, verticalMargin, 0, verticalMargin)
                    }
                }
            )
        }
        // A round with no creation date sets the date text to null.
        binding.roundDate.text = round.creationDate?.let {
            dateFormat.format(it)
        }
        // A null tile list counts as 0. The count both picks the plural form and fills the format
        // argument, so 7 tiles gives the form for 7 with the number 7 in it.
        val tiles = round.tileList?.size ?: 0
        binding.tilesCount.text = binding.root.resources.getQuantityString(
            R.plurals.letters_count,
            tiles,
            tiles
        )
    }
}
