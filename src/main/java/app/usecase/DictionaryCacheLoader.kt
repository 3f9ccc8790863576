package app.usecase

import android.app.Application
import app.dao.GameDatabaseHelper
import hg.g_2
import net.weltanex.belotescore.ScoreApp
import usecases.DelayedUseCase

class DictionaryCacheLoader: DelayedUseCase<String>() {
    lateinit var databaseHelper: GameDatabaseHelper
    lateinit var app: Application

    override fun createCompletable(): g_2<String> {
        // The cast assumes app is a ScoreApp; any other Application type throws ClassCastException
        // here.
        val databaseTarget = (app as ScoreApp).cacheDir.path
        val filename = databaseHelper.copyDatabaseTo(databaseTarget)
        return g_2.l(filename)
    }

}
