/*
 * Drives a turn from letters typed on a BoardModel through NewRoundPresenter into the database.
 * AddRoundUseCase and UpdateRoundsUseCase share one GameDatabaseHelper and run on trampoline
 * schedulers, so the Screen's lists are filled before each call returns. submit asks the board for
 * a turn, saves it only when valid, and marks its letters as placed. An edit reloads the stored
 * rounds onto a reset board and goes through updateRound.
 */
package app.newround

import androidx.test.core.app.ApplicationProvider
import app.board.BoardModel
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.GamePlayerDao
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.dao.RoundWordDao
import app.jallalor.MoveValidity
import app.jallalor.MoveValidator
import app.tiles2.RemainingTile
import app.tiles2.RoundType
import app.usecase.AddRoundUseCase
import app.usecase.UpdateRoundsUseCase
import entity.BaseEntity
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import repository.GamePlayerRepository
import repository.RoundWordRepository

/**
 * A turn typed on the board (the board's model, as the new-round screen builds the turn from it)
 * and saved through NewRoundPresenter and AddRoundUseCase into the game's database.
 */
@RunWith(RobolectricTestRunner::class)
class NewRoundTurnTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val helper = GameDatabaseHelper(app)
    private val gameDao = GameDao().also { it.databaseHelper = helper }
    private val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }

    @Suppress("UNCHECKED_CAST")
    private val games = GamePlayerRepository().apply {
        dao = gameDao as app.dao.BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.trampoline()
        gamePlayerDao = GamePlayerDao().also { d -> d.databaseHelper = helper }
    }

    @Suppress("UNCHECKED_CAST")
    private val rounds = RoundWordRepository().apply {
        dao = RoundDao().also { d -> d.databaseHelper = helper } as app.dao.BaseDao<BaseEntity, Any>
        backgroundScheduler = Schedulers.trampoline()
        roundWordDao = RoundWordDao().also { d -> d.databaseHelper = helper }
    }

    private val presenter = NewRoundPresenter().apply {
        addRoundUseCase = AddRoundUseCase().also {
            it.executorThread = Schedulers.trampoline(); it.uiThread = Schedulers.trampoline()
            // Uses a separate preferences file named "test".
            it.sharedPreferences = app.getSharedPreferences("test", 0)
            it.gameRepository = games; it.roundRepository = rounds
        }
        updatePlayerTurnUseCase = UpdateRoundsUseCase().also {
            it.executorThread = Schedulers.trampoline(); it.uiThread = Schedulers.trampoline()
            it.gameRepository = games; it.roundRepository = rounds
        }
    }

    /** The screen's side: what the presenter hands back. */
    private class Screen : RecycleLetterView {
        val saved = mutableListOf<Round>()
        /**
         * Rounds returned by updateRound arrive through onRoundDismissed.
         */
        val edited = mutableListOf<Round>()
        override fun onLettersUpdated(letterSets: List<RemainingTile>?) {}
        override fun updateKeyboard(remaining: List<RemainingTile>?) {}
        override fun showHelpDelayed() {}
        /**
         * The presenter hands over the saved round as the first item of a pair.
         */
        override fun onRoundSubmitted(round: Pair<*, *>) { saved += round.first as Round }
        override fun onRoundDismissed(round: Round) { edited += round }
    }

    /**
     * Binding the screen here means every presenter callback lands in saved or edited.
     */
    private val screen = Screen().also { presenter.create(it) }
    /**
     * JUnit makes a new instance per test, so each test starts on an empty board.
     */
    private val board = BoardModel()

    @After
    fun close() = helper.close()

    private fun newGame(): Game {
        // A 15 × 15 board of 225 "_" squares, seven tiles per rack, and two players.
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = 2; tilesCount = 7; boardSquares = MutableList(225) { "_" } })
        listOf("Ann", "Bob").forEachIndexed { i, name ->
            gameDao.insertGamePlayer(GamePlayer().apply { this.game = game; player = playerDao.findOrCreatePlayer(name); position = i; order = i })
        }
        // Reloaded so the returned game carries the player list the tests read.
        return gameDao.get(game.gameId!!)!!
    }

    /** Types letters from a square, one square further each time (step 1 across, 15 down). */
    private fun type(letters: String, start: Int, step: Int) =
        letters.forEachIndexed { i, c -> board.tiles[start + i * step].assignedLetter = if (c == '?') "(A)" else c.toString() }

    /**
     * Returns the board's verdict whatever it is, so a test can assert on a refused placement;
     * only a VALID turn reaches addRound.
     */
    private fun submit(game: Game, player: GamePlayer): MoveValidator {
        val turn = board.buildBoardState(game, -1)
        if (turn.validity == MoveValidity.VALID) {
            presenter.addRound(game, player, RoundType.NORMAL_ROUND, turn.roundInputTurn.orientation,
                turn.roundInputTurn.tiles, turn.roundInputTurn.words, null, null)
            // The board shows the saved round's letters as placed (what the screen reloads).
            turn.roundInputTurn.tiles.forEach { it.place(it.assignedLetter, screen.saved.size - 1); it.assignedLetter = null }
        }
        return turn
    }

    @Test
    fun editingASavedTurnScoresItAgain() {
        val game = newGame()
        // Ann is the player at seat 0.
        val ann = game.gamePlayerList!!.first { it.position == 0 }
        type("CAT", 112, 1)
        submit(game, ann)

        // The board as the edit screen loads it: the edited round's letters stay editable.
        val saved = gameDao.get(game.gameId!!)!!
        // Clears the letters typed before, so only the stored rounds are laid back down.
        board.reset()
        // Letters and squares are stored as parallel lists, so tileList[i] belongs on square
        // tilesPositionList[i].
        saved.rounds.forEach { r -> r.tilesPositionList!!.forEachIndexed { i, p -> board.tiles[p].assign(r.tileList!![i], r.number, false) } }
        // Square 114 held CAT's T, so the word becomes CAX.
        board.tiles[114].assignedLetter = "X"
        // Builds the turn for round 0, the one being edited, together with any later turns, which
        // updateRound also receives.
        val turn = board.buildBoardState(saved, 0)
        presenter.updateRound(saved, saved.gamePlayerList!!.first { it.position == 0 }, turn.roundInputTurn, turn.nextRoundInputTurns)

        // C3 A1 X8 doubled by the centre square, in place of CAT's 10.
        assertEquals(24, screen.edited.single().score)
        // The total is replaced, 24 instead of 10, rather than added on top.
        assertEquals(24, gameDao.get(game.gameId!!)!!.gamePlayerList!!.first { it.position == 0 }.total)
    }

    @Test
    fun aBlankScoresNothing() {
        val game = newGame()
        // C 3 + blank 0 + T 1 = 4, doubled on the centre square to 8.
        type("C?T", 112, 1)
        submit(game, game.gamePlayerList!!.first())
        assertEquals(8, screen.saved.single().score)
    }

    @Test
    fun badPlacementsAreRefusedAndNothingIsSaved() {
        val game = newGame()
        // Square 100 is row 6, column 10 of the 15-wide board, so the word never reaches the
        // centre square 112.
        type("CAT", 100, 1)
        assertEquals(MoveValidity.FIRST_WORD_CENTER, submit(game, game.gamePlayerList!!.first()).validity)
        board.reset()
        // A step of 16 goes one row down and one column right, from 112 to 128, which is a
        // diagonal.
        type("CA", 112, 16)
        assertEquals(MoveValidity.NOT_ON_A_LINE, submit(game, game.gamePlayerList!!.first()).validity)
        // Neither refused turn reached addRound, so nothing was reported saved.
        assertEquals(0, screen.saved.size)
    }
}
