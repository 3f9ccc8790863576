package app.usecase

import app.game.DictionaryImporter
import hg.g_2
import usecases.UseCase

class DictionaryLookup : UseCase<WordsWithLanguage, Result<String>>() {
    lateinit var dictionaryManager: DictionaryImporter

    override fun createSingle(parameter: WordsWithLanguage): g_2<Result<String>> {
        return lookupDictionary(parameter)
    }

    protected fun lookupDictionary(parameter: WordsWithLanguage): g_2<Result<String>> {
        return g_2.e {
            // Result.success only wraps a returned definition; an exception from lookupDefinition
            // is not turned into Result.failure here.
            val definition = Result.success(dictionaryManager.lookupDefinition(parameter.words, parameter.language))
            g_2.l(definition)
        }
    }
}
