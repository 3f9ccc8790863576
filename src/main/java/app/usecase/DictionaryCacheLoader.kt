package app.usecase

import android.app.Application
import app.dao.GameDatabaseHelper
import io.reactivex.Single
import net.weltanex.belotescore.ScoreApp
import usecases.DelayedUseCase
import javax.inject.Inject

class DictionaryCacheLoader @Inject constructor() : DelayedUseCase<String>() {
    @Inject lateinit var databaseHelper: GameDatabaseHelper
    @Inject lateinit var app: Application

    override fun createCompletable(): Single<String> {
        // The cast assumes app is a ScoreApp; any other Application type throws ClassCastException
        // here.
        val databaseTarget = (app as ScoreApp).cacheDir.path
        val filename = databaseHelper.copyDatabaseTo(databaseTarget)
        return Single.just(filename)
    }

}
