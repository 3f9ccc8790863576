/*
 * Dialog fragment that checks a list of words in one language through the injected presenter and
 * shows each word's result in a WordsCheckResultView. newInstance stores the words and the
 * language key in the arguments. onCreateDialog builds the dialog, then posts the check to the
 * view's queue so it runs only once dialogView has been assigned. The presenter answers through
 * showCheckedWords or clearResults, both of which write into dialogView, so neither may be called
 * before onCreateDialog.
 */
package net.weltanex.belotescore.ui.fragment.wordcheck

import android.app.Dialog
import android.os.Bundle
import app.tiles2.Language
import app.view.BasePresenter
import javax.inject.Inject
import net.weltanex.belotescore.ui.custom.DialogIconSize
import net.weltanex.belotescore.ui.custom.PictureDialogBuilder
import net.weltanex.belotescore.ui.custom.WordsCheckResultView
import net.weltanex.scrabbleassistant.R
import words.check.WordCheckContract
import words.check.WordCheckView

class WordCheckFragment : Hilt_WordCheckFragment<WordsCheckResultView, WordCheckView>(),
    WordCheckView {

    @Inject
    lateinit var presenter: WordCheckContract

    /**
     * The fragment is its own view model, so presenter callbacks land directly on the methods
     * below.
     */
    override fun createViewModel(): WordCheckView {
        return this
    }

    private lateinit var builder: PictureDialogBuilder
    override fun createPresenter(): BasePresenter {
        return presenter
    }

    /**
     * Map keys are the checked words and values tell whether each one was accepted.
     */
    override fun showCheckedWords(checkedWords: Map<String, Boolean>) {
        dialogView.showCheckResult(checkedWords)
    }

    /**
     * Clearing results shows the "verification impossible" state rather than an empty list.
     */
    override fun clearResults() {
        dialogView.showImpossibleVerification()
    }

    protected lateinit var dialogView: WordsCheckResultView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        builder = PictureDialogBuilder(requireActivity())
        dialogView = WordsCheckResultView(requireActivity())
        builder.setViews(R.drawable.ic_dictionary_24px,
            R.string.verification,
            DialogIconSize.MINI,
            dialogView)
        builder.addButton(R.string.close)
        // The check is queued instead of run inline, so results arrive after the dialog setup has
        // finished.
        dialogView.post { checkWordsFromArguments(this) }

        return builder.build()
    }

    companion object {
        fun newInstance(words: Array<String>, language: Language): WordCheckFragment {
            return WordCheckFragment().apply {
                arguments = Bundle().apply {
                    putStringArray("WORDS_TO_CHECK", words)
                    putString("LANGUAGE", language.key)
                }
            }
        }

        private fun checkWordsFromArguments(fragment: WordCheckFragment) {
            // Missing words or a missing language leaves the check unrun and the view unchanged.
            val wordsToCheck = fragment.arguments?.getStringArray("WORDS_TO_CHECK") ?: return
            val languageKey = fragment.arguments?.getString("LANGUAGE") ?: return
            fragment.presenter.checkWords(wordsToCheck, Language.fromKey(languageKey))
        }
    }
}
