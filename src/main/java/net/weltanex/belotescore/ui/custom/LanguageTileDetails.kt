/*
 * Shows the tiles of a language and, for right-to-left languages, a checkbox for the writing
 * direction. setLanguage always installs a TileAdapter over LetterFrequencyTables for the
 * language. Only when language.rightToLeft holds does it shrink the tile list and show the
 * checkbox, preset from SettingsStore. isWritingDirectionChecked reads the checkbox back.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.LinearLayoutCompat
import app.adapters.TileAdapter
import app.ui.binding.CustomScrabbleLanguageDetailsBinding
import net.weltanex.scrabbleassistant.R
import app.util2.SettingsStore
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables
import javax.inject.Inject

class LanguageTileDetails @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LanguageTileDetailsBase(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private val binding = CustomScrabbleLanguageDetailsBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
    }

    fun setLanguage(language: Language) {
        // For a language that is not right-to-left, the tile height and the container's visibility
        // are not touched, so a container shown by an earlier call stays visible.
        if (language.rightToLeft) {
            // Leave room for the writing direction choice below the tiles
            val tilesHeight = resources.getDimensionPixelSize(R.dimen.dialog_content_max_size) -
                resources.getDimensionPixelSize(R.dimen.writing_direction_choice_height)
            // The list takes the full width and a fixed height: the maximum dialog content size
            // minus the height of the choice row.
            binding.tiles.layoutParams =
                LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, tilesHeight)
            binding.rtlChoiceContainer.visibility = VISIBLE
            binding.rtlChoice.isChecked = SettingsStore.isLanguageRtl(sharedPreferences, resources, language)
        }

        binding.tiles.adapter = TileAdapter(LetterFrequencyTables.tilesFor(language))
    }

    fun isWritingDirectionChecked() = binding.rtlChoice.isChecked
}
