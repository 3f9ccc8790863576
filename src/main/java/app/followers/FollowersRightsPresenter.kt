package app.followers

import app.observer.LoggingObserver
import app.observer.LoggingSingleObserver
import app.usecase.GamesObserverSync
import app.usecase.GamesObserverUseCase
import app.view.ViewPresenter
import net.weltanex.belotescore.data.models.GamesObserver
import javax.inject.Inject

/*
 * Followers rights
 */

class FollowersRightsPresenter @Inject constructor() : ViewPresenter<GamesView>(), GamesPresenter {

    @Inject
    lateinit var loadFollowersRightsUseCase: GamesObserverSync
    @Inject
    lateinit var revokeFollowerRightUseCase: GamesObserverUseCase

    override fun refresh() {
        // The base observer logs the error before the view is told the load failed. With no view
        // attached, nothing is shown.
        loadFollowersRightsUseCase.execute(object : LoggingSingleObserver<List<GamesObserver?>>() {
                override fun onSuccess(followersRights: List<GamesObserver?>) {
                    view?.showGames(followersRights)
                }

                override fun onError(e: Throwable) {
                    super.onError(e)

                    view?.onLoadFailed()
                }
            })
    }

    override fun revokeAccess(gamesObserver: GamesObserver) {
        // The view is told whether the access was revoked. Both calls are skipped while no view is
        // attached.
        revokeFollowerRightUseCase.execute(gamesObserver, object: LoggingObserver<Int>() {
            override fun onSuccess(followerId: Int) {
                view?.onAccessRevoked()
            }

            override fun onError(e: Throwable) {
                super.onError(e)

                view?.onRevokeFailed()
            }
        })
    }
}
