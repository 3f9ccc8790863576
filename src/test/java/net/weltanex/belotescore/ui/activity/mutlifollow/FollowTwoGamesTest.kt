package net.weltanex.belotescore.ui.activity.mutlifollow

import android.os.Looper
import androidx.preference.PreferenceManager
import androidx.test.core.app.ApplicationProvider
import app.firestore.FirestoreRoomRepository
import app.model2.FollowedRemoteGames
import app.model2.FollowingPlayer
import app.util2.getFollowedRemoteGames
import com.google.firebase.firestore.FirebaseFirestore
import factory.InvitationResponseUseCase
import factory.RoomCodeListener
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Room
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** J31: one follower follows two broadcast games at once; both show, and both are kept to resume later. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FollowTwoGamesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Test
    fun bothFollowedGamesAreShownAndKept() {
        val store = FirestoreRoomRepository().apply {
            firebaseFirestore = FirebaseFirestore.getInstance(); backgroundScheduler = Schedulers.io()
        }
        val rooms = listOf(2, 3).map { players ->
            store.createRoom(Room(Game().apply { lang = "en"; playerCount = players }, "owner-uid", listOf("fan"))).blockingGet()
        }
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        var shown = emptyList<FollowingPlayer>()
        val presenter = MultiFollowPresenter().apply {
            observeRoomUseCase = RoomCodeListener().also { it.roomRepository = store }
            sharedPreferences = preferences
            attach(object : MultiFollowView {
                override fun showRemoteGames(remoteGames: List<FollowingPlayer>) { shown = remoteGames }
                override fun onGameAccessError(displayName: String?, invitationId: String) = throw AssertionError(displayName)
            })
        }
        rooms.forEach { store.saveInvitation(it, FSInvitation().apply { ownerId = "owner-uid" }).blockingGet() }
        presenter.notifyObservationUseCase = InvitationResponseUseCase().also {
            it.invitationRepository = store
            it.executorThread = Schedulers.io(); it.uiThread = AndroidSchedulers.mainThread(); it.resources = app.resources
        }

        presenter.followRemoteGames(FollowedRemoteGames("fan", arrayOf("AAA111" to rooms[0], "BBB222" to rooms[1])))
        // Each owner is told once that the game has one more follower.
        val deadline = System.currentTimeMillis() + 10_000
        while ((rooms.any { store.findByAccessCode(it).blockingGet().observersCount != 1 } ||
                shown.size != 2 || shown.any { it.followingState != FollowStatus.ACCEPTED }) && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(listOf(1, 1), rooms.map { store.findByAccessCode(it).blockingGet().observersCount })

        assertEquals(setOf(rooms[0], rooms[1]), presenter.getAcceptedInvitationIds())
        assertEquals(listOf(FollowStatus.ACCEPTED, FollowStatus.ACCEPTED), shown.map { it.followingState })
        assertEquals(listOf(2, 3), shown.map { it.followResult!!.playerCount })
        assertEquals(listOf("AAA111" to rooms[0], "BBB222" to rooms[1]),
            preferences.getFollowedRemoteGames()!!.accessCodesAndInvitationIds.toList())
    }
}
