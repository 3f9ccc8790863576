/*
 * Runs a camera scan for a board game and reports each step through a LiveData state. The flow
 * rotates and squares a picture, runs it through the detector and places the detected words on a
 * position tracker. startGame must be called first, because the lazy tracker and processPicture
 * both read game!!.lang!!. populateRounds replays stored rounds onto the tracker. addRound and
 * passRound submit rounds through the use case and set Paused on success. retryUpload re-sends the
 * bitmap of the current Success state after sign-in.
 */
package app.camera

import android.app.Application
import android.content.SharedPreferences
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.backup.BitmapHolder
import app.backup.UploadImage
import app.board.PlacementTracker
import app.jallalor.TurnInput
import app.board2.PlacedWord
import app.game.AnonymousSignIn
import app.game.ContextSetup
import app.game.DictionaryImporter
import app.game.GameAnalyticsLogger
import app.game2.Game2
import app.game2.GamePlayer2
import app.game2.ScrabbleRound
import app.layout.Client
import app.layout.RotatedBitmapDetector
import app.layout.TileSolver
import app.observer.LoggingObserver
import app.text.Cache
import app.tiles2.RoundType
import app.usecase.AddRoundRequest
import app.usecase.AddRoundUseCase
import app.util2.incrementCameraRecognitionSuccessCount
import com.google.firebase.auth.FirebaseUser
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import timber.log.Timber
import net.weltanex.belotescore.data.models.Game

@HiltViewModel
class ScanViewModel @Inject constructor() : ViewModel() {

    /**
     * Built once, on first access, with a row size taken from the model input size for the game's
     * language. It throws if game or its lang is null, and later language changes do not resize
     * it.
     */
    private val scoreboard: PlacementTracker by lazy {
        val numberOfPositionsInRow =
                imageProcessor.getModelInfo(game!!.lang!!).inputSize.pixels
        PlacementTracker(numberOfPositionsInRow)
    }
    var player: GamePlayer2? = null
        private set
    var game: Game2? = null
        private set
    private var roundId: Long? = null
    private val state = MutableLiveData<CaptureState>(CaptureState.First)
    /**
     * The map runs trackState on each emitted state while viewState is observed, so every observed
     * step is logged to analytics.
     */
    val viewState: LiveData<CaptureState> by lazy { state.map { trackState(it) } }

    lateinit var app: Application
        @Inject set
    lateinit var imageProcessor: Client
        @Inject set
    lateinit var tracer: Cache
        @Inject set
    lateinit var addRoundUseCase: AddRoundUseCase
        @Inject set
    lateinit var uploadInputPictureUseCase: UploadImage
        @Inject set
    lateinit var authenticationManager: AnonymousSignIn
        @Inject set
    lateinit var sharedPreferences: SharedPreferences
        @Inject set
    lateinit var trackingManager: GameAnalyticsLogger
        @Inject set
    lateinit var dictionaryManager: DictionaryImporter
        @Inject set
    lateinit var remoteTracingManager: ContextSetup
        @Inject set

    private fun trackState(dtatus: CaptureState): CaptureState {
        trackingManager.logCameraStep(dtatus)
        return dtatus
    }

    /**
     * Moves back to CaptureInProgress, for example before taking another picture.
     */
    fun resetState() {
        state.value = CaptureState.CaptureInProgress
    }

    fun processPicture(bitmap: Bitmap, rotation: Float) {
        // retrieve letters from image
        state.value = CaptureState.InProgress(null)
        // The progress state is set with a null bitmap before this construction and set again once
        // the squared bitmap exists, so the UI shows progress as early as possible.
        val bitmapDetector = RotatedBitmapDetector(bitmap, rotation, tracer, imageProcessor.getModelInfo(game!!.lang!!).inputSize, game?.lang ?: "EN")
        state.value = CaptureState.InProgress(bitmapDetector.squareBitmap)
        val tileDetector = analysePicture(bitmapDetector)
        // The tracker gets the solver before any word is placed.
        scoreboard.tilesFinder = tileDetector
        // add all tensor elements
        addScores(tileDetector.placed)
        state.value = CaptureState.Success(game as Game, scoreboard, bitmapDetector.squareBitmap)
    }

    fun hasDictionary(): Boolean {
        // Returns false when there is no game or no language, without asking the dictionary
        // manager.
        val lang = game?.eScrabbleLanguage
        return lang != null && dictionaryManager.hasDictionary(lang)
    }

    fun addRound(roundType: RoundType, roundInputTurn: TurnInput) {
        val g = game ?: return
        val p = player ?: return

        val request = AddRoundRequest(
            g,
            p,
            roundType,
            roundInputTurn.orientation,
            roundInputTurn.tiles,
            roundInputTurn.words,
        )
        // A negative order marks a player without a slot, who takes the next one. With orders 0, 1
        // and 2 already taken, the count is 3. The request holds this same player object, so the
        // use case sees the new order.
        if (p.order < 0) {
            p.order = (g.gamePlayerList?.count { it.order >= 0 } ?: -1)
        }
        addRoundUseCase.execute(request, object : LoggingObserver<Pair<Round, List<RoundWord>>>() {
            override fun onSuccess(pair: Pair<Round, List<RoundWord>>) {
                sharedPreferences.incrementCameraRecognitionSuccessCount(app.resources)
                // true marks a round recognised by the camera, unlike passRound, which sends
                // false.
                state.value = CaptureState.Paused(true, pair)
            }
        })
    }

    private fun analysePicture(bitmap: RotatedBitmapDetector): TileSolver {
        // The squared input is logged only if the detector has a listener. Detection runs inside a
        // trace named "analyse_picture" and gets the game's board value.
        imageProcessor.listener?.logBitmap(bitmap.squareBitmap, "input")
        return remoteTracingManager.trace("analyse_picture") {
            imageProcessor.detect(bitmap, game?.boardValue)
        }
    }


    /**
     * Words are placed one by one, in the order the detector returned them.
     */
    private fun addScores(list: List<PlacedWord>) {
        for (tensor in list) {
            scoreboard.placeTensorItem(tensor)
        }
    }

    /**
     * Replaces the state with the next version of the given success step.
     */
    fun showStep(step: CaptureState.Success) {
        state.value = step.nextVersion()
    }

    fun startGame(game: Game2?, gamePlayer: GamePlayer2?, time: Long?) {
        this.game = game
        this.player = gamePlayer
        this.roundId = time
        state.value = CaptureState.Initializing
    }

    fun populateRounds() {
        scoreboard.reset()
        // The tracker is cleared, then stored rounds are replayed, skipping SUCCESSFUL_CHALLENGE
        // rounds. Entry i of tilesPositionList indexes the tracker tiles and takes letter i of
        // tileList. For round 2 with positions [17, 18] and tiles [A, T], A goes to tile 17 and T
        // to tile 18, both tagged with round index 2.
        game?.rounds?.forEachIndexed { roundIndex, any ->
            val round = any as ScrabbleRound
            if (round.type == RoundType.SUCCESSFUL_CHALLENGE.id) return@forEachIndexed
            val positions = round.tilesPositionList
            positions?.forEachIndexed { tileIndex, positionIndex ->
                val letter = round.tileList?.get(tileIndex)
                val position = scoreboard.tiles[positionIndex as Int]
                position.assign(letter, roundIndex, false)
            }
        }
        state.value = CaptureState.WaitingCapture
    }

    fun passRound(matchId: Int) {
        val g = game ?: return
        val p = player ?: return

        // A pass round carries only the game, the player and the type, with no tiles or words.
        val request = AddRoundRequest(
                g,
                p,
                RoundType.PASS_ROUND,
        )
        addRoundUseCase.execute(request, object : LoggingObserver<Pair<Round, List<RoundWord>>>() {
            override fun onSuccess(pair: Pair<Round, List<RoundWord>>) {
                state.value = CaptureState.Paused(false, pair)
            }
        })
    }

    fun retryUpload() {
        // Does nothing unless the current mapped state is Success.
        val success = viewState.value as? CaptureState.Success ?: return
        authenticationManager.signIn({ user, isAnonymous ->
            sendPicture(success, user, isAnonymous)
        }, { exception ->
            logUploadError(exception)
        })
    }

    private fun sendPicture(success: CaptureState.Success, user: FirebaseUser, isAnonymous: Boolean) {
        // The picture is sent only after sign-in succeeds, and the callback only logs the returned
        // id.
        uploadInputPictureUseCase.execute(BitmapHolder(success.getBitmap()), InlineOnPictureSentCallback())
    }

    private fun logUploadError(exception: Exception) {
        Timber.e(exception, "Picture not sent")
    }

    class InlineOnPictureSentCallback : LoggingObserver<String>() {
        override fun onSuccess(t: String) {
            Timber.i("Picture with id $t sent successfully")
        }
    }
}
