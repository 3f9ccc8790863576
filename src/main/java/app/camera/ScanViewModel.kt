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
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game

class ScanViewModel : ViewModel() {

    /**
     * Needs startGame to have set a game with a language first, or the !! throws. The row size is
     * the size of that language's settings.
     */
    private val scoreboard: PlacementTracker by lazy {
        val numberOfPositionsInRow =
                imageProcessor.forLanguage(game!!.lang!!).settings.size
        PlacementTracker(numberOfPositionsInRow)
    }
    var player: GamePlayer2? = null
        private set
    var game: Game2? = null
        private set
    private var roundId: Long? = null
    private val state = MutableLiveData<ScanState>(ScanState.First)
    /**
     * Every state passing through is logged as a camera step. The map only runs while viewState
     * has an active observer.
     */
    val viewState: LiveData<ScanState> by lazy { state.map { trackState(it) } }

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

    private fun trackState(dtatus: ScanState): ScanState {
        trackingManager.logCameraStep(dtatus)
        return dtatus
    }

    fun resetState() {
        state.value = ScanState.CaptureInProgress
    }

    fun processPicture(bitmap: Bitmap, rotation: Float) {
        // retrieve letters from image
        state.value = ScanState.InProgress(progress = null)
        // The first progress state has no preview. The second shows the detector's bitmap.
        val bitmapDetector = RotatedBitmapDetector(bitmap, rotation, tracer, imageProcessor.forLanguage(game!!.lang!!).settings, game?.lang ?: "EN")
        state.value = ScanState.InProgress(progress = bitmapDetector.bitmap)
        val tileDetector = analysePicture(bitmapDetector)
        // The solver is set before the detected words are placed on the scoreboard.
        scoreboard.setTilesFinder(tileDetector)
        // add all tensor elements
        addScores(tileDetector.placed)
        // The game must also be a Game here, or this cast throws.
        state.value = ScanState.Success(game as Game, scoreboard, bitmapDetector.bitmap)
    }

    fun hasDictionary(): Boolean {
        val lang = game?.eScrabbleLanguage
        // False when there is no game or it has no language.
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
            roundId = roundId ?: -1L,
        )
        // A negative order gives the player the next free slot. If orders are 0, 1 and -1, the
        // count is 2, so the player gets order 2. With no player list, the order stays -1.
        if (p.order < 0) {
            p.order = (g.gamePlayerList?.count { it.order >= 0 } ?: -1)
        }
        addRoundUseCase.execute(request, object : LoggingObserver<bh.q>() {
            override fun onSuccess(pair: bh.q) {
                // The recognition success count only goes up after the round has been saved.
                incrementCameraRecognitionSuccessCount(sharedPreferences, app.resources)
                state.value = ScanState.Paused(true, pair)
            }
        })
    }

    private fun analysePicture(bitmap: RotatedBitmapDetector): TileSolver {
        imageProcessor.cache?.logBitmapSource(bitmap.bitmap, "input")
        return remoteTracingManager.trace("analyse_picture") {
            imageProcessor.analyse(bitmap, game?.boardValue)
        }
    }


    private fun addScores(list: List<PlacedWord>) {
        for (tensor in list) {
            scoreboard.placeTensorItem(tensor)
        }
    }

    fun showStep(step: ScanState.Success) {
        state.value = step.nextVersion()
    }

    fun startGame(game: Game2?, gamePlayer: GamePlayer2?, roundId: Long?) {
        this.game = game
        this.player = gamePlayer
        this.roundId = roundId
        state.value = ScanState.Initializing
    }

    fun populateRounds() {
        // Placements are cleared first so that running this again does not place the same rounds
        // twice.
        scoreboard.clearPlacements()
        game?.rounds?.forEachIndexed { roundIndex, any ->
            val round = any as ScrabbleRound
            // Successful challenges are skipped, so their tiles take no board position.
            if (round.type == RoundType.SUCCESSFUL_CHALLENGE.id) return@forEachIndexed
            val positions = round.tilesPositionList
            // The n-th position goes with the n-th tile. The round index is stored with each tile.
            positions?.forEachIndexed { tileIndex, positionIndex ->
                val letter = round.tileList?.get(tileIndex)
                val position = scoreboard.tiles[positionIndex as Int]
                position.assign(letter, roundIndex)
            }
        }
        state.value = ScanState.WaitingCapture
    }

    fun passRound(matchId: Int) {
        val g = game ?: return
        val p = player ?: return

        val request = AddRoundRequest(
                g,
                p,
                RoundType.PASS_ROUND,
                matchId = matchId,
        )
        addRoundUseCase.execute(request, object : LoggingObserver<bh.q>() {
            override fun onSuccess(pair: bh.q) {
                // Passing pauses with success false, while a saved round pauses with true.
                state.value = ScanState.Paused(success = false, data = pair)
            }
        })
    }

    fun retryUpload() {
        // Nothing is uploaded unless the last mapped state is a Success.
        val success = viewState.value as? ScanState.Success ?: return
        authenticationManager.signIn({ user, isAnonymous ->
            sendPicture(success, user, isAnonymous)
        }, { exception ->
            logUploadError(exception)
        })
    }

    private fun sendPicture(success: ScanState.Success, user: FirebaseUser, isAnonymous: Boolean) {
        uploadInputPictureUseCase.execute(BitmapHolder(success.bitmap), InlineOnPictureSentCallback())
    }

    private fun logUploadError(exception: Exception) {
        yo.a_2.a.e(exception, "Picture not sent")
    }

    class InlineOnPictureSentCallback : LoggingObserver<String>() {
        override fun onSuccess(t: String) {
            yo.a_2.a.f("Picture with id $t sent successfully")
        }
    }
}
