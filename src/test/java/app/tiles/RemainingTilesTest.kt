/*
 * Checks the tiles left in the bag after a stored turn. gameAfterTurn writes a game with one
 * round, and RemainingTilesPresenterImpl loads the counts through RoundsForGameUseCase on
 * trampoline schedulers. It pushes them to a view that stores them in remaining, which count
 * reads. The rack test drives addTile and removeTile and records every view callback in events, so
 * their order can be asserted.
 */
package app.tiles

import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.dao.BaseDao
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.dao.RoundWordDao
import app.tiles2.Language
import app.tiles2.LetterCount
import app.tiles2.LetterFrequencyTables
import app.tiles2.RemainingTile
import app.tiles2.RoundType
import app.usecase.RoundsForGameUseCase
import entity.BaseEntity
import io.reactivex.schedulers.Schedulers
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity
import net.weltanex.belotescore.ui.custom.RemainingTilesView
import net.weltanex.scrabbleassistant.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import repository.RoundWordRepository

/** The tiles left after a turn, as the bag view counts them and as a player's rack is chosen from them. */
@RunWith(RobolectricTestRunner::class)
class RemainingTilesTest {
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val helper = GameDatabaseHelper(app)
    /**
     * View callbacks as short strings, in the order received.
     */
    private val events = mutableListOf<String>()
    /**
     * The last list handed to the view by either showRemainingTiles or updateTileCounts.
     */
    private var remaining: List<RemainingTile> = emptyList()

    @After
    fun close() = helper.close()

    /**
     * single fails the test if the letter is missing or listed twice.
     */
    private fun count(letter: String) = remaining.single { it.langTile.letter == letter }.count

    @Suppress("UNCHECKED_CAST")
    private fun gameAfterTurn(tiles: String): Game {
        val gameDao = GameDao().also { it.databaseHelper = helper }
        // tilesCount 2 limits the rack test to two chosen tiles.
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = 2; tilesCount = 2 })
        // Only Ann is stored, although playerCount is 2.
        val ann = gameDao.insertGamePlayer(GamePlayer().apply {
            this.game = game; player = PlayerStatsDao().also { it.databaseHelper = helper }.findOrCreatePlayer("Ann")
        })
        RoundDao().also { it.databaseHelper = helper }.create(Round().apply {
            // One normal round whose letters, one per character, count as played.
            gamePlayer = ann; lang = "en"; score = 5; type = RoundType.NORMAL_ROUND.id; tileList = tiles.map { it.toString() }
        })
        return game
    }

    @Suppress("UNCHECKED_CAST")
    private val presenter = RemainingTilesPresenterImpl().apply {
        getRemainingTilesUseCase = RoundsForGameUseCase().also {
            it.executorThread = Schedulers.trampoline(); it.uiThread = Schedulers.trampoline()
            it.roundRepository = RoundWordRepository().apply {
                dao = RoundDao().also { d -> d.databaseHelper = helper } as BaseDao<BaseEntity, Any>; backgroundScheduler = Schedulers.trampoline()
                roundWordDao = RoundWordDao().also { d -> d.databaseHelper = helper }
            }
        }
        create(object : remainingtiles.RemainingTilesView {
            override fun showRemainingTiles(game: Game, remainingLangTiles: List<RemainingTile>) { remaining = remainingLangTiles }
            override fun updateTileCounts(remainingTiles: List<RemainingTile>?) { remaining = remainingTiles!! }
            override fun addSelectedTile(tile: LetterCount) { events += "add " + tile.letter }
            override fun removeTileAt(index: Int) { events += "remove $index" }
            override fun clearSelection() { events += "full" }
        })
    }

    private fun tile(letter: String) = LetterFrequencyTables.tileMapFor(Language.EN).getValue(letter)

    @Test
    fun bagCountDropsByTheLettersPlayed() {
        val game = gameAfterTurn("CAT")
        // No tiles are held by others.
        presenter.loadRemainingTiles(game, emptyList())
        // A real activity gives RemainingTilesView a context to inflate in.
        val activity = Robolectric.buildActivity(PlayerStatisticsActivity::class.java).setup().get()

        val view = RemainingTilesView(activity)
        // With 2 players of 7 tiles each, 14 tiles count as in racks.
        view.setRemainingTiles(remaining, 2, 7)

        assertEquals(listOf(1, 8, 5), listOf(count("C"), count("A"), count("T")))
        assertEquals("3", view.findViewById<TextView>(R.id.used_letters)!!.text.toString())
        assertEquals("14", view.findViewById<TextView>(R.id.in_progress_letters)!!.text.toString())
        // 100 English tiles − 3 played − 14 in racks = 83.
        assertEquals("83", view.findViewById<TextView>(R.id.to_play_letters)!!.text.toString())
    }

    @Test
    fun rackIsChosenAmongTilesNotPlayedNorHeldByOthers() {
        val game = gameAfterTurn("CAT")
        // The two E's held by others are taken out of E's count along with the played letters.
        presenter.loadRemainingTiles(game, listOf(tile("E"), tile("E")))
        assertEquals(10, count("E"))

        presenter.addTile(tile("E"), game)
        presenter.addTile(tile("Z"), game)
        // The rack already holds two tiles, the game's tilesCount, so Q is not added and the view
        // gets clearSelection, recorded as "full".
        presenter.addTile(tile("Q"), game)
        // Removes E, the first selected tile.
        presenter.removeTile(0)

        assertEquals(listOf("add E", "add Z", "full", "remove 0"), events)
        assertEquals(listOf("Z"), presenter.getTiles().map { it.letter })
        // E returns to 10 once deselected, while Z stays at 0 as long as it is selected.
        assertEquals(listOf(10, 0), listOf(count("E"), count("Z")))
    }
}
