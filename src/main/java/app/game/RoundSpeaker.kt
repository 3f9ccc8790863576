/*
 * Passes positions and game updates to a GameSyncWorker that runs on its own thread, started when
 * this object is built. The worker shares a one-slot queue and resultLiveData with this class, and
 * results come back through resultLiveData. clear only resets the worker's remote room id.
 */
package app.game

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.firestore.InvitationRepository
import app.firestore.RoomRepository
import net.weltanex.belotescore.data.models.Game
import repository.GamesObserverDao
import repository.PlayerScoreRepository
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue

class RoundSpeaker(
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences,
    private val authenticationManager: AnonymousSignIn,
    gameRepository: PlayerScoreRepository,
    gamesObserverRepository: GamesObserverDao,
    invitationRepository: InvitationRepository,
    remoteRoomRepository: RoomRepository
) {
    val resultLiveData = MutableLiveData<String?>()

    /**
     * Capacity 1, so the queue holds at most one element.
     */
    private var pendingQueue: BlockingQueue<Int> = ArrayBlockingQueue(1)
    private val worker = GameSyncWorker(
        resources,
        sharedPreferences,
        pendingQueue,
        resultLiveData,
        authenticationManager,
        gameRepository,
        gamesObserverRepository,
        invitationRepository,
        remoteRoomRepository,
    )

    fun clear() {
        worker.clearRemoteRoomId()
    }

    /**
     * The init block runs after the property initializers above it, so worker already exists when
     * the thread starts.
     */
    init {
        Thread(worker).start()
    }

    fun setCurrentPosition(currentPosition: Int?) {
        worker.enqueue(currentPosition)
    }

    fun speakGame(game: Game, currentRoundPosition: Int) {
        worker.onGameUpdated(game, currentRoundPosition)
    }

}
