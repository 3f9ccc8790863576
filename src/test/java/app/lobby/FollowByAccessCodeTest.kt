package app.lobby

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.firestore.FirestoreRoomRepository
import app.game.AnonymousSignIn
import app.observer.ResultCallback
import app.room.RoomObserversUpdater
import app.room2.IdEntityPair
import app.tiles2.GameAccess
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import factory.InvitationCreateUseCase
import factory.InvitationListener
import factory.RoomGamesUseCase
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.firestore.FSInvitation
import net.weltanex.belotescore.data.firestore.FSRoom
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Room
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import usecases.UseCase

/** J30: a follower types a broadcast game's access code on the Follow tab; the owner lets them in. */
@RunWith(RobolectricTestRunner::class)
class FollowByAccessCodeTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val store = FirestoreRoomRepository().apply {
        firebaseFirestore = FirebaseFirestore.getInstance(); backgroundScheduler = Schedulers.io()
    }

    private fun <T : UseCase<*, *>> T.onThreads() = apply {
        executorThread = Schedulers.io(); uiThread = AndroidSchedulers.mainThread(); resources = app.resources
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    @Test
    fun followerFindsTheRoomByItsCodeAndTheOwnerLetsThemIn() {
        val roomId = store.createRoom(Room(Game().apply { lang = "en"; playerCount = 2 }, "owner-uid")).blockingGet()
        store.saveInvitation(roomId, FSInvitation().apply { ownerId = "owner-uid"; accessCode = "ABC123" }).blockingGet()
        val invitations = InvitationListener().also { it.invitationRepository = store }
        var requesting = emptyList<String>()
        invitations.listenInvitations(roomId, object : ResultCallback<IdEntityPair<FSInvitation>> {
            override fun onSuccess(t: IdEntityPair<FSInvitation>) { requesting = t.entity.requestingUserIds }
            override fun onError(e: Throwable) = throw e
        })

        val view = FollowTab()
        val presenter = LobbyPresenter().apply {
            authenticationManager = AnonymousSignIn(true)
            requestAccessUseCase = InvitationCreateUseCase().onThreads().also { it.invitationRepository = store }
            observeInvitationUseCase = invitations
            attach(view)
        }
        presenter.requestAccess("WRONG1", "Fred", false)
        waitFor { view.wrongCodes == listOf("WRONG1") }

        presenter.requestAccess("ABC123", "Fred", false)
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        waitFor { view.waiting && requesting == listOf(uid) }

        RoomObserversUpdater().apply {
            updateRemoteRoomObserversUseCase = RoomGamesUseCase().onThreads().also {
                it.remoteRoomRepository = store; it.invitationRepository = store
            }
        }.confirmFollowingRequest(roomId, uid, "Fred", GameAccess.ONE_GAME, null)
        waitFor { view.granted != null }
        assertEquals(roomId, view.granted!!.id)
    }

    private class FollowTab : GamesFollowingView {
        var wrongCodes: List<String>? = null
        var waiting = false
        var granted: IdEntityPair<FSInvitation>? = null
        override fun showWrongAccessCodes(accessCodes: List<String>) { wrongCodes = accessCodes }
        override fun showWaitingForOwner() { waiting = true }
        override fun onInvitationResponse(granted: Boolean, invitation: IdEntityPair<FSInvitation>) {
            if (granted) this.granted = invitation
        }
        override fun showDownloadFailure() {}
        override fun showRooms(rooms: List<IdEntityPair<FSRoom>>) {}
        override fun showLoading() {}
        override fun showNoItems() {}
        override fun showRequestDenied() {}
        override fun onAccessGranted(userId: String, accessCodesAndInvitationIds: List<Pair<String?, String>>, refusedAccessCodes: MutableList<String?>) {}
        override fun showInvitationError() {}
        override fun showPlayerName(player: Player) {}
    }
}
