/*
 * Runs as a Runnable on its own thread, taking game ids from a blocking queue and mirroring each
 * game into a remote room. A game without a remote room id gets a new room with observers and an
 * invitation carrying a six-character access code. The new room id is then saved on the game and
 * posted to remoteRoomId. A game that already has a room is updated only while lastStatus is
 * positive. enqueue and onGameUpdated feed the queue from callers, and lastStatus is shared
 * between those callers and the worker loop.
 */
package app.game

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.lifecycle.MutableLiveData
import app.firestore.InvitationRepository
import app.firestore.RoomRepository
import app.util2.isBroadcastingEnabled
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function
import java.util.concurrent.BlockingQueue
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Room
import repository.GamesObserverDao
import repository.PlayerScoreRepository
import timber.log.Timber
import util.RandomStrings

@Suppress("UNCHECKED_CAST")
class GameSyncWorker(
    private val resources: Resources,
    private val sharedPreferences: SharedPreferences,
    private val queue: BlockingQueue<Int>,
    private val remoteRoomId: MutableLiveData<String?>,
    private val authenticationManager: AnonymousSignIn,
    private val gameRepository: PlayerScoreRepository,
    private val gamesObserverRepository: GamesObserverDao,
    private val invitationRepository: InvitationRepository,
    private val remoteRoomRepository: RoomRepository
) : Runnable {

    /**
     * Holds the last status given to onGameUpdated. clearRemoteRoomId resets it to 0, and loadGame
     * pushes updates to an existing room only while it is positive.
     */
    private var lastStatus: Int = 0

    private fun loadGame(gameId: Int) {
        // Skips the sync when the lookup yields a failed Result or a null game. blockingGet holds
        // the worker thread until the repository answers.
        val game = (gameRepository.findRoundScores(gameId).blockingGet() as Result<Game?>).getOrNull() ?: return
        val remoteRoomId = game.remoteRoomId
        if (remoteRoomId == null) {
            createRemoteRoom(game)
        } else if (lastStatus > 0) {
            updateRemoteRoom(game, remoteRoomId)
        } else {
            Timber.d("Nothing to update")
        }
    }

    private fun createRemoteRoom(game: Game) {
        // Without a signed-in user, no room is created and nothing is posted.
        val firebaseUser = authenticationManager.getCurrentUser() ?: return
        try {
            val accessCode = RandomStrings.randomString(6)
            // Saves observer ids for each non-null player id, creates the room with them, and
            // saves an invitation under the new room id. The room id is paired with the access
            // code, written into the game and persisted. The pair is then swapped, and
            // blockingFirst waits for the first result.
            val accessCodeAndRoomId = (gamesObserverRepository.saveAll(game.players.mapNotNull { it?.playerId }) as Single<List<String>>)
                .flatMap { observerIds: List<String> ->
                    val room = Room(game, firebaseUser.uid, observerIds)
                    remoteRoomRepository.createRoom(room)
                }
                .toObservable()
                .flatMap({ roomId: String ->
                    val invitation = FSInvitation()
                    invitation.ownerId = firebaseUser.uid
                    invitation.accessCode = accessCode
                    invitationRepository.saveInvitation(roomId, invitation).toObservable()
                }, RoomIdPairer(accessCode))
                .flatMap(RemoteRoomSaver(game, this), PairSwapper)
                .blockingFirst()
            // After PairSwapper the pair is (accessCode, roomId), so second is the room id.
            remoteRoomId.postValue(accessCodeAndRoomId.second)
        } catch (e: Exception) {
            // Any failure in the chain is logged and swallowed. A game that is later loaded still
            // without a room id goes through creation again.
            Timber.d(e)
        }
    }

    private fun updateRemoteRoom(game: Game, remoteRoomId: String) {
        try {
            // retry(3) resubscribes up to three more times before the error reaches the catch.
            remoteRoomRepository.updateRoom(remoteRoomId, game).retry(3).blockingGet()
        } catch (e: Exception) {
            Timber.d(e)
        }
    }

    fun clearRemoteRoomId() {
        // Uses setValue rather than postValue, which LiveData only allows on the main thread.
        remoteRoomId.value = null
        lastStatus = 0
    }

    /**
     * poll removes the oldest pending id, if any, before the new id is put. With a one-slot queue,
     * only the latest id waits. Nothing is queued when broadcasting is off or the id is null.
     */
    fun enqueue(gameId: Int?) {
        if (sharedPreferences.isBroadcastingEnabled(resources) && gameId != null) {
            queue.poll()
            queue.put(gameId)
        }
    }

    /**
     * Enqueues only on a change from 0 to a positive status while a room id is known. For example,
     * statuses 0 then 2 enqueue once, but 2 then 3 do not.
     */
    fun onGameUpdated(game: Game, status: Int) {
        if (lastStatus == 0 && status > 0 && remoteRoomId.value != null) {
            enqueue(game.id)
        }
        lastStatus = status
    }

    /**
     * Loops until an interrupt arrives while waiting in take, which ends the worker.
     */
    override fun run() {
        try {
            while (true) {
                loadGame(queue.take())
            }
        } catch (e: InterruptedException) {
            Timber.d(e)
        }
    }

    /**
     * Ignores the invitation result and yields (roomId, accessCode).
     */
    private class RoomIdPairer(private val accessCode: String) :
        BiFunction<String, String, Pair<String, String>> {
        override fun apply(remoteRoomId: String, invitationResult: String): Pair<String, String> {
            return Pair(remoteRoomId, accessCode)
        }
    }

    /**
     * Stores the new room id on the game and persists the game through findAllBy. PairSwapper
     * ignores what that save returns.
     */
    private class RemoteRoomSaver(private val game: Game, private val worker: GameSyncWorker) :
        Function<Pair<String, String>, Observable<Any>> {
        override fun apply(p: Pair<String, String>): Observable<Any> {
            game.remoteRoomId = p.first
            return (worker.gameRepository.findAllBy(game) as Single<Any>).toObservable()
        }
    }

    /** Puts the access code first and the remote room id second. */
    private object PairSwapper : BiFunction<Pair<String, String>, Any, Pair<String, String>> {
        override fun apply(p: Pair<String, String>, saved: Any): Pair<String, String> {
            return Pair(p.second, p.first)
        }
    }
}
