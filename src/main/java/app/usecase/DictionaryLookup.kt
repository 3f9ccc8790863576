package app.usecase

import app.game.DictionaryImporter
import io.reactivex.Single
import usecases.UseCase

class DictionaryLookup : UseCase<WordsWithLanguage, Result<String>>() {
    lateinit var dictionaryManager: DictionaryImporter

    override fun createSingle(parameter: WordsWithLanguage): Single<Result<String>> {
        return lookupDictionary(parameter)
    }

    protected fun lookupDictionary(parameter: WordsWithLanguage): Single<Result<String>> {
        return Single.e {
            // Result.success only wraps a returned definition; an exception from lookupDefinition
            // is not turned into Result.failure here.
            val definition = Result.success(dictionaryManager.lookupDefinition(parameter.words, parameter.language))
            Single.l(definition)
        }
    }
}
