/*
 * Holds one language-name cell on the surface colour. The text comes either from a Language's
 * label resource or from a fixed another-language string.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import app.tiles2.Language
import app.ui.binding.CellScrabbleLanguageBinding
import net.weltanex.scrabbleassistant.R

class ScrabbleLanguageCell @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = CellScrabbleLanguageBinding.inflate(LayoutInflater.from(context), this)

    init {
        // Set in code, so it overrides any background from XML attributes.
        setBackgroundColor(ContextCompat.getColor(context, R.color.colorSurface))
    }

    /**
     * Gives callers direct access to the text view so they can style or measure it.
     */
    val label: AppCompatTextView
        get() = binding.language

    fun setLanguage(item: Language) {
        binding.language.text = resources.getString(item.labelRes)
    }

    /**
     * Used where no Language applies: it shows the generic another-language label.
     */
    fun showAnotherLanguage() {
        binding.language.text = resources.getString(R.string.another_language)
    }
}
