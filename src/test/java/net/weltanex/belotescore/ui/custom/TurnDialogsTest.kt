/*
 * Each test builds one turn dialog inside a PlayerStatisticsActivity, drives it through its own
 * methods or taps, and reads back the values the dialog reports: player, letter count, penalty or
 * result. Ann and Bob are GamePlayer fixtures shared within a test. The challenge tests first save
 * a game, its players, a round and its words through the DAOs, then bind the round read back by
 * id. The local idle advances the main looper after each bind or tap, so posted updates land
 * before assertions, and cancelled records the challenge dialog's cancel callback.
 */
package net.weltanex.belotescore.ui.custom

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import app.dao.GameDao
import app.dao.GameDatabaseHelper
import app.dao.PlayerStatsDao
import app.dao.RoundDao
import app.dao.RoundWordDao
import app.game.DictionaryImporter
import app.tiles2.Language
import app.util2.setIrregularDrawPenalty
import dictionaries.DictionaryStore
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.views
import net.weltanex.belotescore.ui.activity.playerstatistics.PlayerStatisticsActivity
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltyCell
import net.weltanex.belotescore.ui.custom.penaltyspinner.PenaltySpinner
import net.weltanex.belotescore.ui.custom.tilescountspinner.IrregularDrawCell
import net.weltanex.belotescore.ui.custom.tilescountspinner.IrregularDrawSpinner
import net.weltanex.belotescore.ui.custom.tilescountspinner.TilesCountSpinner
import net.weltanex.belotescore.ui.fragment.wordcheck.WordCheckFragment
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import penalty.PenaltyType
import java.io.File
import java.time.Duration
import java.util.Date

/**
 * The turn dialogs (pass, challenge, irregular draw, word check), injected
 * through the app's graph in one of its Hilt activities, and used as a player does.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class TurnDialogsTest {
    /**
     * JUnit makes a new test object for each test, so every test gets its own activity, and the
     * views and DAOs use it as their context.
     */
    private val activity = Robolectric.buildActivity(PlayerStatisticsActivity::class.java).setup().get()
    private val ann = gamePlayer(1, "Ann")
    private val bob = gamePlayer(2, "Bob")
    private var cancelled = false

    /**
     * Position is set to the id, so Ann is 1 and Bob is 2; both get order -1 and a Player with the
     * current date and two zero counters.
     */
    private fun gamePlayer(id: Int, name: String) =
        GamePlayer().apply { player = Player(id, name, Date(), 0, 0); order = -1; position = id }

    /**
     * Advances the main looper's clock by 50 ms, which runs delayed tasks as well as pending ones;
     * this file uses it instead of the shared idle helper.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    @Test
    fun passRecordsThePlayerAndTheTilesExchanged() {
        val view = PassOrExchangeTilesView(activity)
        view.updatePassMessage(listOf(ann, bob), bob)
        val tiles = view.requireViewById<TilesCountSpinner>(R.id.tiles_count)
        tiles.value = 3

        assertEquals("Bob passes the turn. How many letters are exchanged?",
            view.requireViewById<TextView>(R.id.explanations).text.toString())
        assertEquals(8, tiles.adapter!!.count) // 0..7 letters, the rack size
        // assertSame: the view hands back the very GamePlayer it was given as the passer.
        assertSame(bob, view.getGamePlayer())
        assertEquals(3, view.getSelectedTilesCount())
    }

    /** A round of Ann's with these words, saved and read back as the scoreboard loads it. */
    private fun challenge(vararg words: String): ChallengeDialogView {
        // Each call builds its own helper and DAOs on the application; the game, players, round
        // and words below are all written through them.
        val helper = GameDatabaseHelper(activity.application)
        val gameDao = GameDao().also { it.databaseHelper = helper }
        val playerDao = PlayerStatsDao().also { it.databaseHelper = helper }
        val roundDao = RoundDao().also { it.databaseHelper = helper }
        val game = gameDao.create(Game().apply { lang = "en"; playerCount = 2 })
        // apply changes the shared ann and bob fixtures themselves, giving each the new game and a
        // stored player found or created by name before it is inserted; the destructured pair
        // keeps Ann first.
        val (annInGame, bobInGame) = listOf(ann, bob).map { p ->
            gameDao.insertGamePlayer(p.apply { this.game = game; player = playerDao.findOrCreatePlayer(p.player!!.playerName!!) })
        }
        // The round belongs to Ann, which makes her the challenged player.
        val round = roundDao.create(Round().apply { lang = "en"; gamePlayer = annInGame })
        val wordDao = RoundWordDao().also { it.databaseHelper = helper }
        // Each word is stored as a list of one-letter strings, so "QI" becomes ["Q", "I"].
        words.forEach { w -> wordDao.create(RoundWord().apply { this.round = round; wordLetters = w.map { it.toString() } }) }

        val view = ChallengeDialogView(activity)
        activity.setContentView(view)
        // The dialog gets the round as read back from the database, Bob as the only challenger and
        // Ann as the challenged player; the last lambda sets cancelled.
        view.bindChallenge(roundDao.get(round.longId!!)!!, listOf(bobInGame), annInGame, null, {}, { cancelled = true })
        idle()
        return view
    }

    /**
     * Taps one view in the row of the given word, then idles; a row whose holder is not bound
     * gives null, and the !! turns that into a test failure.
     */
    private fun ChallengeDialogView.tap(word: Int, id: Int) {
        tap(requireViewById<RecyclerView>(R.id.challenged_words).findViewHolderForAdapterPosition(word)!!
            .itemView.requireViewById<View>(id))
        idle()
    }

    @Test
    fun failedChallengeCostsTheChallengerTheConfiguredPenalty() {
        val view = challenge("QI")
        // The only word, QI, is judged valid, so Bob challenged a good word and the spinner offers
        // the four challenger penalties asserted next.
        view.tap(0, R.id.valid_challenge_container)
        val spinner = view.requireViewById<PenaltySpinner>(R.id.penalty_spinner)

        assertEquals(listOf(PenaltyType.NO_PENALTY_FOR_CHALLENGER, PenaltyType.PENALTY_CHALLENGER_LOSES_TURN,
            PenaltyType.PENALTY_CHALLENGE_MINUS, PenaltyType.PENALTY_CHALLENGE_PLUS),
            spinner.penaltyAdapter!!.availablePenalties())
        spinner.setValue(PenaltyType.PENALTY_CHALLENGE_MINUS)
        // Position 2 of the list just asserted is PENALTY_CHALLENGE_MINUS; its cell names the
        // challenger and the 10 points.
        val label = spinner.penaltyAdapter!!.getView(2, null, spinner) as PenaltyCell
        assertEquals("Bob loses 10 points", label.requireViewById<TextView>(R.id.penalty).text.toString())
        val result = view.challengeResult!!
        assertEquals(PenaltyType.PENALTY_CHALLENGE_MINUS, result.penalty)
        assertSame(bob, result.challenger)
        assertSame(ann, result.challengedPlayer)
        assertEquals(1, result.index)
        // Cancel, as its label says, calls the dialog off.
        val cancel = view.requireViewById<TextView>(R.id.cancel)
        assertEquals("Cancel", cancel.text.toString())
        // Called with one View argument, this is the shared tap helper, not the row-tapping
        // extension above.
        tap(cancel)
        assertTrue(cancelled)
    }

    @Test
    fun successfulChallengeForfeitsTheChallengedTurn() {
        val view = challenge("QI", "XZQ")
        val spinner = view.requireViewById<PenaltySpinner>(R.id.penalty_spinner)
        // Selecting XZQ marks it as challenged, but OK stays off until the word is judged.
        view.tap(1, R.id.word_selection)
        assertFalse(view.requireViewById<View>(R.id.ok).isEnabled) // challenged, not decided yet

        // Judging XZQ invalid turns OK on and narrows the spinner to CHALLENGED_PENALTY alone,
        // with the spinner disabled.
        view.tap(1, R.id.invalid_challenge_container)
        assertTrue(view.requireViewById<View>(R.id.ok).isEnabled)
        assertEquals(listOf(PenaltyType.CHALLENGED_PENALTY), spinner.penaltyAdapter!!.availablePenalties())
        assertFalse(spinner.isEnabled)
        assertEquals(PenaltyType.CHALLENGED_PENALTY, view.challengeResult!!.penalty)

        // A valid word challenged as well: the challenged player still forfeits, and the
        // challenger's penalty is chosen on top.
        view.tap(0, R.id.word_selection)
        // Now there is one valid word and one invalid word, and the combined penalty is both first
        // in the list and the result.
        view.tap(0, R.id.valid_challenge_container)
        assertEquals(PenaltyType.FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER,
            spinner.penaltyAdapter!!.availablePenalties().first())
        assertEquals(PenaltyType.FORFEIT_CHALLENGED_AND_NO_PENALTY_FOR_CHALLENGER, view.challengeResult!!.penalty)
    }

    @Test
    fun irregularDrawCostsThePenaltyForEachExtraLetter() {
        val view = IrregularDrawView(activity)
        // Bob's round with a tilesCount of 3 preselects Bob and 3 letters; with no preference set,
        // 3 × 10 gives -30, negative because the points are taken off.
        view.updateForRound(null, Round().apply { gamePlayer = bob; tilesCount = 3 })
        assertSame(bob, view.getSelectedGamePlayer())
        assertEquals(-30, view.getPenaltyValue()) // 10 points a letter by default
        // The chosen count and its penalty read apart.
        activity.setContentView(view)
        idle()
        // layout measures the views so isShown and the left and right edges hold real values;
        // first { it.isShown } skips cells that exist but are not on screen.
        val cell = views(layout(view.rootView)).filterIsInstance<IrregularDrawCell>().first { it.isShown }
        val (count, penalty) = listOf(R.id.time, R.id.penalty).map { seen(cell.requireViewById<TextView>(it)) as TextView }
        assertEquals(listOf("3 letters", "30 penalty points"), listOf(count.text.toString(), penalty.text.toString()))
        // The count ends left of where the penalty starts, so the two texts sit side by side
        // without overlapping.
        assertTrue(count.right < penalty.left)

        // With the preference at 5 a letter, 2 letters give -10; getPenaltyValue picks up the new
        // rate without the view being rebuilt.
        PreferenceManager.getDefaultSharedPreferences(activity).setIrregularDrawPenalty(activity.resources, 5)
        view.requireViewById<IrregularDrawSpinner>(R.id.tiles_count).value = 2
        assertEquals(-10, view.getPenaltyValue())
    }

    @Test
    fun wordCheckTellsWhichWordsAreNotInTheDictionary() {
        val app = activity.application
        // A two-word English list, CAT and DOG, is written to the app's files and imported, so CAT
        // is known and XZQ is not.
        val words = File(app.filesDir, "my_words.txt").apply { writeText("CAT\nDOG\n") }
        val store = DictionaryStore().apply { sharedPreferences = PreferenceManager.getDefaultSharedPreferences(app); this.app = app }
        DictionaryImporter(app, store).addDictionary(Language.EN, "my_words.txt", words, 2)

        val fragment = WordCheckFragment.newInstance(arrayOf("CAT", "XZQ"), Language.EN)
        fragment.show(activity.supportFragmentManager, "word_check_fragment")
        // A lambda, so each call reads the dialog's current text; it is empty while the dialog is
        // missing or has no result yet.
        val result = { fragment.dialog?.findViewById<TextView?>(R.id.result)?.text?.toString().orEmpty() }
        // Polls up to 200 times, idling and sleeping 10 ms while the text is empty, which gives
        // the check up to about two seconds of wall time; once text appears, the remaining rounds
        // do nothing.
        repeat(200) { if (result().isEmpty()) { idle(); Thread.sleep(10) } }

        assertEquals("The word XZQ is not in the dictionary.", result())
    }
}
