package words.check

import app.observer.LoggingObserver
import app.tiles2.Language
import app.usecase.DictionaryLookup
import app.usecase.WordsWithLanguage
import app.view.ViewPresenter
import javax.inject.Inject

/**
 * This will handle checking words and passing the results to the view.
 */
class WordCheckPresenter @Inject constructor() : ViewPresenter<WordCheckView>(),
    WordCheckContract {

    @Inject
    internal lateinit var checkWordsUseCase: DictionaryLookup

    override fun checkWords(words: Array<String>, language: Language) {
        checkWordsUseCase.execute(WordsWithLanguage(words, language),
            object : LoggingObserver<Any>() {
                override fun onSuccess(parameter: Any) {
                    // The use case delivers a Kotlin Result; a failure or a null value both lead
                    // to clearResults.
                    val maybe = (parameter as Result<*>)
                    // The cast is unchecked, so a map of other types only fails where it is read.
                    @Suppress("UNCHECKED_CAST")
                    val results = if (maybe.isFailure) null
                                  else maybe.getOrNull() as Map<String, Boolean>?
                    view?.let {
                        // Nothing is reported when no view is attached.
                        results?.let { invalidWords -> it.showCheckedWords(invalidWords) } ?: it.clearResults()
                    }
                }
            })
    }
}
