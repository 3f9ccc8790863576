/*
 * Provides the Firebase singletons and wires one FirestoreRoomRepository that serves both the room
 * and the invitation contracts. The repository gets its Firestore instance and the IO scheduler
 * after construction. RoundSpeaker is then built from resources, preferences, sign-in, the local
 * game and observer repositories, and that same cloud repository twice.
 */
package app.hilt

import android.content.SharedPreferences
import android.content.res.Resources
import app.firestore.FirestoreRoomRepository
import app.firestore.InvitationRepository
import app.firestore.RoomRepository
import app.game.AnonymousSignIn
import app.game.RoundSpeaker
import app.lobby.FollowingPresenter
import app.lobby.LobbyPresenter
import app.room.FollowingRequestPresenter
import app.room.RoomObserversUpdater
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import io.reactivex.Scheduler
import javax.inject.Named
import javax.inject.Singleton
import repository.GamesObserverDao
import repository.PlayerScoreRepository

/**
 * Broadcasting and following games: the cloud store and sign-in, the rooms and invitations kept
 * there, and the worker that pushes a broadcast game to its room.
 */
@Module
@InstallIn(SingletonComponent::class)
object SyncModule {

    /**
     * Each Firebase entry point is the library's default instance, cached once in this component.
     */
    @Provides
    @Singleton
    fun firebaseFirestore(): FirebaseFirestore = FirebaseFirestore.getInstance()

    @Provides
    @Singleton
    fun firebaseAuth(): FirebaseAuth = FirebaseAuth.getInstance()

    /** Anonymous sign-in is the only kind the app uses (broadcast, follow, export and import). */
    @Provides
    @Singleton
    fun anonymousSignIn() = AnonymousSignIn(true)

    /**
     * Both fields are set inside apply, before Dagger returns the object, so no consumer sees the
     * repository without its store or scheduler.
     */
    @Provides
    @Singleton
    fun firestoreRoomRepository(firestore: FirebaseFirestore, @Named("executorThread") s: Scheduler) =
        FirestoreRoomRepository().apply {
            firebaseFirestore = firestore
            backgroundScheduler = s
        }

    /**
     * Unscoped alias that resolves to the singleton above, so RoomRepository and
     * InvitationRepository are the same object.
     */
    @Provides
    fun roomRepository(repository: FirestoreRoomRepository): RoomRepository = repository

    @Provides
    fun invitationRepository(repository: FirestoreRoomRepository): InvitationRepository = repository

    /**
     * These two aliases are unscoped, so a presenter's lifetime depends on whatever scope its own
     * class declares.
     */
    @Provides
    fun followingPresenter(presenter: LobbyPresenter): FollowingPresenter = presenter

    @Provides
    fun followingRequestPresenter(presenter: RoomObserversUpdater): FollowingRequestPresenter = presenter

    @Provides
    @Singleton
    fun roundSpeaker(
        resources: Resources,
        sharedPreferences: SharedPreferences,
        signIn: AnonymousSignIn,
        gameRepository: PlayerScoreRepository,
        gamesObserverRepository: GamesObserverDao,
        invitationRepository: InvitationRepository,
        roomRepository: RoomRepository
    ) = RoundSpeaker(
        resources, sharedPreferences, signIn, gameRepository, gamesObserverRepository,
        invitationRepository, roomRepository
    )
}
