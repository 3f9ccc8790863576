/*
 * Checks a list of words against the dictionary of a given language and wraps the importer's
 * per-word map in a successful Result.
 */
package app.usecase

import app.game.DictionaryImporter
import io.reactivex.Single
import javax.inject.Inject
import usecases.UseCase

class DictionaryLookup @Inject constructor() : UseCase<WordsWithLanguage, Result<Map<String, Boolean>?>>() {
    @Inject lateinit var dictionaryManager: DictionaryImporter

    override fun createSingle(parameter: WordsWithLanguage): Single<Result<Map<String, Boolean>?>> {
        return lookupDictionary(parameter)
    }

    protected fun lookupDictionary(parameter: WordsWithLanguage): Single<Result<Map<String, Boolean>?>> {
        // defer delays checkWords until subscription. If checkWords throws, the error reaches the
        // subscriber through onError rather than as a failed Result.
        return Single.defer {
            val definition = Result.success(dictionaryManager.checkWords(parameter.language, parameter.words))
            Single.just(definition)
        }
    }
}
