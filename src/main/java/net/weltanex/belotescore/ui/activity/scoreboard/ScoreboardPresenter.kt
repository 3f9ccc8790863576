/*
 * Binds a ScoreBoardRoundView, also registered as the GameController listener, and turns the
 * screen's requests into use-case calls. These calls load, delete and update the current game, add
 * pass, irregular-draw and challenge rounds, check played words against a dictionary and pick
 * which player takes a turn penalty. Each asynchronous call gets a callback built from the view's
 * adapter, which serves as loading indicator, and an error string, and that callback refreshes the
 * view through getViewAs on success. Challenge outcomes arrive through bindRound, which maps each
 * PenaltyType to one or two steps. Two-step outcomes pass the second step as an onDone lambda that
 * only the first step's success handler runs. Methods that read the current game through getRound
 * skip their work when it is null, apart from showNames, hasPendingRound and isCameraSupported,
 * which fall back to the dialog, true and false.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import android.app.Application
import app.game.DictionaryImporter
import app.game.GameAnalyticsLogger
import app.game.RoundSpeaker
import app.game.ScrabbleModelRegistry
import app.game.controller.GameController
import app.game2.Game2
import app.game2.GamePlayer2
import app.game2.Player2
import app.game2.ScrabbleRound
import app.layout.Client
import app.observer.LoggingObserver
import penalty.PenaltyType
import app.tiles2.InputMethod
import app.tiles2.RoundType
import app.tiles2.TimerMode
import app.ui.host.LoadingIndicator
import app.usecase.AddRoundRequest
import app.usecase.AddRoundUseCase
import app.usecase.ChallengeRoundHandler
import app.usecase.ChallengerUseCase
import app.usecase.DictionaryLookup
import app.usecase.DiscardRoundParams
import app.usecase.GameByIdLoader
import app.usecase.GameDeleter
import app.usecase.GameIdHolder
import app.usecase.GamePlayerParams
import app.usecase.GamePlayerUpdateHandler
import app.usecase.GameRound
import app.usecase.NotImplementedUseCase
import app.usecase.PlayerGameInput
import app.usecase.RoundDeleter
import app.usecase.RoundScoreHandler
import app.usecase.RoundScoreParams
import app.usecase.SingleObserverBase
import app.usecase.WordsWithLanguage
import app.view.BoardView
import app.util2.SettingsStore
import oblanex.AssetPackObserver
import factory.CreateRoomUseCase
import factory.DeleteRoomUseCase
import factory.InvitationListener
import java.io.File
import javax.inject.Inject
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.ui.custom.PenaltyChallenge
import net.weltanex.scrabbleassistant.R

/**
 * Built by field injection, so every lateinit below must be filled by the injector before a method
 * runs; reading one earlier throws UninitializedPropertyAccessException.
 */
class ScoreboardPresenter @Inject constructor() : ScoreBoardPresenterBase(), ScoreBoardPresenterView {

    @Inject
    lateinit var dictionaryManager: DictionaryImporter

    @Inject
    lateinit var languageModulesManager: ScrabbleModelRegistry

    @Inject
    lateinit var onDemandAssetsManager: AssetPackObserver

    /**
     * Used only by canUndo, which loads a language model into it from the directory that
     * languageModulesManager finds.
     */
    @Inject
    lateinit var imageProcessor: Client

    /**
     * Gets the bound view as its listener in bindView, follows start and stop, and receives each
     * successfully loaded game in LoadGameCallback.
     */
    @Inject
    lateinit var invitationPresenter: GameController

    @Inject
    lateinit var loadGameUseCase: GameByIdLoader

    @Inject
    lateinit var createRoomUseCase: CreateRoomUseCase

    @Inject
    lateinit var deleteRoomUseCase: DeleteRoomUseCase

    @Inject
    lateinit var invitationListener: InvitationListener

    /**
     * Called by showNames only after dictionaryManager confirms a dictionary exists for the game's
     * language.
     */
    @Inject
    lateinit var checkWordsUseCase: DictionaryLookup

    @Inject
    lateinit var updateGamePlayerUseCase: GamePlayerUpdateHandler

    /**
     * Shared by showRound and applyChallengeResult, which differ only in the DiscardRoundParams
     * they pass.
     */
    @Inject
    lateinit var discardLastRoundUseCase: ChallengeRoundHandler

    @Inject
    lateinit var deleteIrregularDrawPenaltyRoundUseCase: RoundDeleter

    @Inject
    lateinit var modifyIrregularDrawPenaltyRoundUseCase: RoundScoreHandler

    @Inject
    lateinit var deleteGameUseCase: GameDeleter

    @Inject
    lateinit var addTurnPenaltyUseCase: ChallengerUseCase

    @Inject
    lateinit var addRoundUseCase: AddRoundUseCase

    @Inject
    lateinit var notImplementedUseCase: NotImplementedUseCase

    /**
     * Context handed to PlayerRoundTimer.cancelAlarm when a game is deleted.
     */
    @Inject
    lateinit var app: Application

    @Inject
    lateinit var trackingManager: GameAnalyticsLogger

    @Inject
    lateinit var roundSpeaker: RoundSpeaker

    /**
     * A null view casts to null, so every caller uses safe calls and skips view updates while no
     * view is attached.
     */
    private fun getViewAs():ScoreBoardRoundView?{
        return view as ScoreBoardRoundView?
    }

    /**
     * Both attach and create route through here, so the base view and the GameController listener
     * always point at the same object.
     */
    fun bindView(view: ScoreBoardRoundView) {
        super.attach(view)
        invitationPresenter.setListener(view)
    }

    /**
     * The argument must be a ScoreBoardRoundView; any other type makes the cast throw.
     */
    override fun attach(view: BoardView) {
        bindView(view as ScoreBoardRoundView)
    }

    /**
     * A null argument or a non-ScoreBoardRoundView makes the cast throw.
     */
    override fun create(roundView: Any?) {
        bindView(roundView as ScoreBoardRoundView)
    }


    /**
     * The base presenter starts before the GameController.
     */
    override fun start() {
        super.start()
        invitationPresenter.start()
    }

    /**
     * The base presenter stops before the GameController, in the same order as start.
     */
    override fun stop() {
        super.stop()
        invitationPresenter.stop()
    }

    /**
     * Does its work only while the stored flag is unset: the first call clears the view's rounds
     * and sets the flag, and later calls do nothing. The flag is written even when no view is
     * attached.
     */
    override fun showLoading() {
        if (SettingsStore.isNewGameHelpDisplayed(sharedPreferences).not()) {
            getViewAs()?.clearRounds()
            SettingsStore.setNewGameHelpDisplayed(sharedPreferences, true)
        }
    }

    /**
     * Deletes the current game by its id narrowed to Int; with no game or a null id nothing is
     * sent. On success DeleteGameCallback selects a page and cancels that game's alarm.
     */
    override fun showEmptyState() {
        getRound()?.let { game ->
            game.id?.toInt()?.let { gameId ->
                deleteGameUseCase.execute(
                    gameId,
                    DeleteGameCallback(
                        getViewAs()?.adapter,
                        resources.getString(R.string.game_cannot_be_deleted)
                    )
                )
            }
        }
    }

    /**
     * Combined FORFEIT_CHALLENGED_AND_* cases run one call and pass the other as onDone, so the
     * second starts only from the first's success handler. The minus and plus cases add the score
     * round before the discard call; the loses-turn case discards first and then adds the turn
     * penalty.
     */
    override fun bindRound(game: Game2, challengeResult: PenaltyChallenge) {
        when (challengeResult.penalty) {
            PenaltyType.CHALLENGED_PENALTY -> {
                applyPenaltyResult(game, challengeResult)
            }
            PenaltyType.PENALTY_CHALLENGE_MINUS -> {
                applyChallengeMinus(challengeResult)
            }
            PenaltyType.PENALTY_CHALLENGER_LOSES_TURN -> {
                applyChallengerLosesTurn(challengeResult.challenger)
            }
            PenaltyType.NO_PENALTY_FOR_CHALLENGER -> {
                // Do nothing
            }
            PenaltyType.PENALTY_CHALLENGE_PLUS -> {
                applyChallengePlus(challengeResult)
            }
            PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_MINUS -> {
                applyChallengeMinus(challengeResult) {
                    applyPenaltyResult(game, challengeResult)
                }
            }
            PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGER_LOSES_TURN -> {
                applyPenaltyResult(game, challengeResult) {
                    applyChallengerLosesTurn(challengeResult.challenger)
                }
            }
            PenaltyType.FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER -> {
                applyPenaltyResult(game, challengeResult)
            }
            PenaltyType.FORFEIT_CHALLENGED_AND_PENALTY_CHALLENGE_PLUS -> {
                applyChallengePlus(challengeResult) {
                    applyPenaltyResult(game, challengeResult)
                }
            }
        }
    }

    /**
     * The two flags travel inside LoadGameCallback and reach view.updateGame only once the load
     * result arrives.
     */
    override fun fetchGame(showBackPass: Boolean, canUndo: Boolean, isConnected: Boolean) {
        loadGameUseCase.execute(
            GameIdHolder(getGameId().toInt()),
            LoadGameCallback(
                showBackPass,
                isConnected,
                getViewAs()?.adapter,
                resources.getString(R.string.game_cannot_be_loaded)
            )
        )
    }

    /**
     * Records an irregular draw in which rebond becomes the round's points and service becomes its
     * rebondPoints, e.g. service 3 and rebond 12 give points 12 and rebondPoints 3. On success the
     * draw is logged and removeRound gets the game.
     */
    override fun showScore(service: Int, rebond: Int, gamePlayer: GamePlayer2) {
        getRound()?.let {

            val request = AddRoundRequest(
                it,
                gamePlayer,
                RoundType.IRREGULAR_DRAW,
                points = rebond,
                rebondPoints = service
            )
            addRoundUseCase.execute(
                request,
                object : LoggingObserver<Pair<GamePlayer2, ScrabbleRound>>() {
                    override fun onSuccess(t: Pair<GamePlayer2, ScrabbleRound>) {
                        trackingManager.logIrregularDraw()
                        getViewAs()?.removeRound(request.game)
                    }
                }
            )
        }
    }

    override fun showPoints(gamePlayer: GamePlayer2, rebondPoints: Int?) {
        // The fallback counts only players with order >= 0: orders 0, 1 and -1 give order 2. A
        // null player list yields -1, so the player stays unordered.
        getRound()?.let { game ->
            if (gamePlayer.order == -1) {
                // a player without an order gets the next free position
                gamePlayer.order = game.gamePlayerList?.filter { it.order >= 0 }?.size ?: -1
            }
            addRoundUseCase.execute(
                AddRoundRequest(
                    game,
                    gamePlayer,
                    RoundType.PASS_ROUND,
                    rebondPoints = rebondPoints
                ),
                object : LoggingObserver<Pair<GamePlayer2, ScrabbleRound>>() {
                    override fun onSuccess(t: Pair<GamePlayer2, ScrabbleRound>) {
                        getViewAs()?.removeRound(game)
                    }
                }
            )
        }
    }

    /**
     * Sends only the game, with no penalty or player, unlike applyChallengeResult, which uses the
     * same use case with both.
     */
    override fun showRound(game: Game2) {
        discardLastRoundUseCase.synchroniseAndSubscribe(
            DiscardRoundParams(game),
            DiscardLastRoundCallback(
                getViewAs()?.adapter,
                resources.getString(R.string.game_cannot_be_updated)
            )
        )
    }

    /**
     * Words are checked only when a game with a language is loaded, the array is non-empty, no
     * entry contains a space and a dictionary exists, so CAT and DOG are checked but ICE CREAM is
     * not. A lookup yielding a non-null map goes to showSummary; every other path ends in
     * showDialog, including a failed lookup and a missing game or language via the outer elvis.
     */
    override fun showNames(words: Array<String>, latestPlayerRound: Pair<GamePlayer2, ScrabbleRound>) {
        getRound()?.let { round ->
            round.eScrabbleLanguage?.let { language ->
                var isSigleWord = words.any { word -> word.contains(" ") }.not()
                if (words.isNotEmpty() && isSigleWord) {
                    if (dictionaryManager.hasDictionary(language)) {
                        checkWordsUseCase.execute(
                            WordsWithLanguage(words, language),
                            object : LoggingObserver<Result<Map<String, Boolean>?>>() {
                                override fun onSuccess(result: Result<Map<String, Boolean>?>) {
                                    result.getOrNull()?.let { words ->
                                        getViewAs()?.showSummary(words, latestPlayerRound)
                                    } ?: getViewAs()?.showDialog(latestPlayerRound)
                                }
                            }
                        )
                    } else {
                        getViewAs()?.showDialog(latestPlayerRound)
                    }
                } else {
                    getViewAs()?.showDialog(latestPlayerRound)
                }
            }
        } ?: getViewAs()?.showDialog(latestPlayerRound)

    }

    /**
     * Removes the given round from the current game through the RoundDeleter and shows the game
     * returned by RoundAddedCallback.
     */
    override fun showPlayers(round: ScrabbleRound) {
        getRound()?.let { game ->
            deleteIrregularDrawPenaltyRoundUseCase.synchroniseAndSubscribe(
                GameRound(game, round),
                RoundAddedCallback(
                    getViewAs()?.adapter,
                    resources.getString(R.string.game_cannot_be_updated)
                )
            )
        }
    }

    /**
     * Sends force and rebond as the round's new values to the RoundScoreHandler;
     * PenaltyUpdateCallback shows the updated game.
     */
    override fun updateScore(round: ScrabbleRound, force: Int, rebond: Int, gamePlayer: GamePlayer2) {
        getRound()?.let { game ->
            val params = RoundScoreParams(game, round, force, rebond)
            modifyIrregularDrawPenaltyRoundUseCase.synchroniseAndSubscribe(
                params,
                PenaltyUpdateCallback(
                    getViewAs()?.adapter,
                    resources.getString(R.string.game_cannot_be_updated)
                )
            )
        }
    }

    /**
     * Candidates are players without an order and, in games with TimerMode.NONE, also players with
     * no rounds yet. validWords indexes that list, so with three candidates 1 picks the second. An
     * out-of-range index, negative ones included, falls back by count: zero candidates take the
     * player whose turn it is, one candidate is taken directly, and more go to showNewRound so the
     * user can choose.
     */
    override fun requestNewRound(inputMode: InputMethod, validWords: Int) {
        getRound()?.let { game ->
            game.gamePlayerList?.let { gamePlayers ->
                gamePlayers.filter { player ->
                    player.order < 0 || ((player.roundList?.isEmpty()
                            ?: true) && game.timerType == TimerMode.NONE)
                }.let { rejectPlayers ->
                    rejectPlayers.getOrNull(validWords)?.let { player ->
                        assignTurnPenalty(inputMode, game, player, rejectPlayers, gamePlayers)
                    } ?: let {
                        if (rejectPlayers.isEmpty()) {
                            // When no player's turn matches, nothing happens.
                            game.gamePlayerList?.firstOrNull { player ->
                                game.isPlayerTurn(player)
                            }?.let { roundPlayer ->
                                assignTurnPenalty(
                                    inputMode,
                                    game,
                                    roundPlayer,
                                    rejectPlayers,
                                    gamePlayers
                                )
                            }
                        } else if (rejectPlayers.size == 1) {
                            assignTurnPenalty(
                                inputMode,
                                game,
                                rejectPlayers[0],
                                rejectPlayers,
                                gamePlayers
                            )
                        } else {
                            getViewAs()?.showNewRound(inputMode, rejectPlayers)
                        }
                    }
                }

            }
        }
    }

    /**
     * A player with no turn penalties goes to replaceRound unchanged. Otherwise the player is
     * moved behind all ordered players and saved: with participating orders 0, 1 and 2 and this
     * player at 1, the count is 3, so its order becomes 3 even though it was itself counted.
     */
    private fun assignTurnPenalty(
        inputMethod: InputMethod,
        round: Game2,
        player: GamePlayer2,
        rejectPlayers: List<GamePlayer2>,
        participatingPlayers: List<GamePlayer2>
    ) {
        if (player.turnPenaltyCount == 0) {
            getViewAs()?.replaceRound(inputMethod, round, player, rejectPlayers)
        } else {
            participatingPlayers.filter { it.order >= 0 }.size.let { gamePlayerCount ->
                player.order = gamePlayerCount
            }
            // Persists the new order; TurnPenaltyCallback shows the candidate list again only
            // after this succeeds.
            updateGamePlayerUseCase.synchroniseAndSubscribe(
                GamePlayerParams(player, round.id),
                TurnPenaltyCallback(
                    rejectPlayers,
                    getViewAs()?.adapter,
                    resources.getString(R.string.game_cannot_be_updated)
                )
            )
        }
    }

    /**
     * Success handler for showPlayers: shows the game returned after the round is removed.
     */
    private inner class RoundAddedCallback(loadingIndicator: LoadingIndicator?, errorMessage: String) :
        SingleObserverBase<Game>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(t: Game) {
            getViewAs()?.showGame(t)
        }

    }

    /**
     * True when no game is loaded, and otherwise whatever isTerminated reports for the current
     * game.
     */
    override fun hasPendingRound(): Boolean {
        return getRound()?.isTerminated() ?: true
    }

    /**
     * False when there is no game or no language; otherwise languageModulesManager decides by the
     * language name.
     */
    override fun isCameraSupported(): Boolean = getRound()?.let { round ->
        if (round.eScrabbleLanguage != null) {
            languageModulesManager.isSupported(round.eScrabbleLanguage.name)
        } else {
            false
        }
    } ?: false

    /**
     * Returns true only when a model directory exists for the game's language, and in that case it
     * also loads the model into imageProcessor, so each true result triggers a load.
     */
    override fun canUndo(game: Game2): Boolean {
        return languageModulesManager.getModelDirectory(
            game.eScrabbleLanguage.name,
            onDemandAssetsManager
        )?.let { languageFile: File ->
            imageProcessor.loadModel(game.eScrabbleLanguage.name, languageFile.path)
            return@let true
        } ?: false
    }

    /**
     * Success handler for updateScore: shows the game with the modified round.
     */
    private inner class PenaltyUpdateCallback(loadingIndicator: LoadingIndicator?, errorMessage: String) :
        SingleObserverBase<Game>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(t: Game) {
            getViewAs()?.showGame(t)
        }

    }

    /**
     * Receives the deleted game's id, and the alarm for that id is cancelled even when no view is
     * attached.
     */
    private inner class DeleteGameCallback(loadingIndicator: LoadingIndicator?, errorMessage: String) :
        SingleObserverBase<Int>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(gameId: Int) {
            getViewAs()?.selectPage(gameId)
            PlayerRoundTimer.cancelAlarm(app, gameId)
        }

    }

    /**
     * A failed Result is ignored. For a loaded game the GameController gets it first, and
     * isGameChanged is read before setConnection(game), so it tells whether getRound was null
     * before this game was applied.
     */
    private inner class LoadGameCallback(
        private val showBackPass: Boolean,
        private val isConnected: Boolean,
        loadingIndicator: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<Result<Game>>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(result: Result<Game>) {
            result.getOrNull()?.let { game ->
                invitationPresenter.setGame(game)
                val isGameChanged = getRound() == null
                setConnection(game)
                getViewAs()?.updateGame(game, showBackPass, isConnected, isGameChanged)
            }
        }

    }

    /**
     * Success handler for assignTurnPenalty: lists the captured candidates again, but only if the
     * saved player carries a game.
     */
    private inner class TurnPenaltyCallback(
        private val roundPlayers: List<GamePlayer2>,
        loadingIndicator: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<GamePlayer>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(t: GamePlayer) {
            t.game?.let { round ->
                getViewAs()?.showRounds(roundPlayers)
            }
        }

    }

    /**
     * Success handler for applyChallengeResult: shows the game, then starts any chained onDone
     * step, and logs CHALLENGED_PENALTY whatever penalty type was sent.
     */
    private inner class ChallengedPenaltyCallback(
        private val onDone: (() -> (Unit))?,
        loadingIndicator: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<Game>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(t: Game) {
            getViewAs()?.showGame(t)
            onDone?.invoke()
            trackingManager.logScrabbleChallenge(PenaltyType.CHALLENGED_PENALTY)
        }

    }

    private inner class DiscardLastRoundCallback(loadingIndicator: LoadingIndicator?, errorMessage: String) :
        SingleObserverBase<Game>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(t: Game) {
            getViewAs()?.showGame(t)
        }

    }

    /**
     * The Int result is ignored. A pass round for the challenger is added and logged only if the
     * game says it is currently that player's turn; otherwise nothing more happens here.
     */
    private inner class ChallengerLosesTurnCallback(
        private val player: GamePlayer,
        loadingIndicator: LoadingIndicator?,
        errorMessage: String
    ) : SingleObserverBase<Int>(loadingIndicator, errorMessage) {

        override fun logError(e: Throwable) {
        }

        override fun handleResult(gamePlayerNotUpdated: Int) {
            if (getRound()?.isPlayerTurn(player) == true) {
                challengePass(player)
                trackingManager.logScrabbleChallenge(PenaltyType.PENALTY_CHALLENGER_LOSES_TURN)
            }
        }
    }

    /**
     * Discards through the same use case as showRound but adds the penalty type and the
     * challenger, and chains onDone through ChallengedPenaltyCallback.
     */
    private fun applyChallengeResult(
        round: Game2,
        penalty: PenaltyType,
        player: Player,
        onDone: (() -> (Unit))? = null
    ) {
        discardLastRoundUseCase.synchroniseAndSubscribe(
            DiscardRoundParams(
                round,
                penalty,
                player
            ),
            ChallengedPenaltyCallback(
                onDone,
                getViewAs()?.adapter,
                resources.getString(R.string.game_cannot_be_updated)
            )
        )
    }

    /**
     * Adds a FAILED_CHALLENGE_BONUS_MALUS round for player with signed points and otherPlayer as
     * challenged. After success, points above zero log PENALTY_CHALLENGE_PLUS and zero or less log
     * PENALTY_CHALLENGE_MINUS. onDone runs last and never runs when no game is loaded.
     */
    private fun applyChallengePenalty(
        player: GamePlayer2,
        points: Int,
        otherPlayer: Player2,
        onDone: (() -> (Unit))?
    ) {
        getRound()?.let { round ->
            val request = AddRoundRequest(
                round,
                player,
                RoundType.FAILED_CHALLENGE_BONUS_MALUS,
                points = points,
                challenged = otherPlayer
            )
            addRoundUseCase.execute(
                request,
                object : LoggingObserver<Pair<GamePlayer2, ScrabbleRound>>() {
                    override fun onSuccess(t: Pair<GamePlayer2, ScrabbleRound>) {
                        getViewAs()?.removeRound(request.game)
                        if (points > 0) {
                            trackingManager.logScrabbleChallenge(PenaltyType.PENALTY_CHALLENGE_PLUS)
                        } else {
                            trackingManager.logScrabbleChallenge(PenaltyType.PENALTY_CHALLENGE_MINUS)
                        }
                        onDone?.invoke()
                    }
                }
            )
        }
    }

    /**
     * Records a FAILED_CHALLENGE_PASS round, without points, for the player; it is reached only
     * from ChallengerLosesTurnCallback.
     */
    private fun challengePass(player: GamePlayer) {
        getRound()?.let { round ->
            val request = AddRoundRequest(
                round,
                player,
                RoundType.FAILED_CHALLENGE_PASS
            )
            addRoundUseCase.execute(
                request,
                object : LoggingObserver<Pair<GamePlayer2, ScrabbleRound>>() {
                    override fun onSuccess(t: Pair<GamePlayer2, ScrabbleRound>) {
                        getViewAs()?.removeRound(request.game)
                    }
                }
            )
        }
    }

    /**
     * The challenger loses the configured penalty times index, so a penalty of 10 and index 2 give
     * -20.
     */
    private fun applyChallengeMinus(
        challengeResult: PenaltyChallenge,
        onDone: (() -> (Unit))? = null
    ) {
        applyChallengePenalty(
            challengeResult.challenger,
            -1 * SettingsStore.getChallengePenalty(sharedPreferences, resources) * challengeResult.index,
            challengeResult.challengerPlayer,
            onDone
        )
    }

    /**
     * The challenged player gains the bonus times index, e.g. 5 and 3 give 15. A bonus or index of
     * 0 gives 0, which applyChallengePenalty logs as a minus.
     */
    private fun applyChallengePlus(challengeResult: PenaltyChallenge, onDone: (() -> Unit)? = null) {
        applyChallengePenalty(
            challengeResult.challengedPlayer,
            SettingsStore.getChallengeBonus(sharedPreferences, resources) * challengeResult.index,
            challengeResult.challengerPlayer,
            onDone
        )
    }

    /**
     * Stores a turn penalty for the player; ChallengerLosesTurnCallback then decides whether a
     * pass round is added at once.
     */
    private fun applyChallengerLosesTurn(player: GamePlayer) {
        addTurnPenaltyUseCase.synchroniseAndSubscribe(
            PlayerGameInput(player),
            ChallengerLosesTurnCallback(
                player,
                getViewAs()?.adapter,
                resources.getString(R.string.game_cannot_be_updated)
            )
        )
    }

    /**
     * Forwards the outcome's penalty and challengerPlayer; the game comes from the caller, not
     * from getRound.
     */
    private fun applyPenaltyResult(
        game: Game2,
        challengeResult: PenaltyChallenge,
        onDone: (() -> Unit)? = null
    ) {
        applyChallengeResult(
            game,
            challengeResult.penalty,
            challengeResult.challengerPlayer,
            onDone
        )
    }

}
