/*
 * Plays a whole three-player game through the app's own screens in Robolectric. `startGame` fills
 * the home form, takes the intent it starts and builds the scoreboard from it. `passTurns` then
 * records turns through the pass dialog, and `endGameWithTilesLeft` ends the game, entering
 * leftover tiles for two players. The `home` and `board` fields are set only by `startGame`, and
 * `game` reads the board presenter's round on each access, so every test must call `startGame`
 * before the other helpers, in that order. From there the tests check the turn timer's alarm, the
 * final scores, the summary, the chart, sharing and spoken text.
 */
package net.weltanex.belotescore.ui.activity.scoreboard

import android.app.AlarmManager
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import app.game2.GamePlayer2
import app.tiles2.GameStatus
import app.tiles2.Language
import app.tiles2.LetterFrequencyTables
import app.util2.getVibrator
import app.util2.setAnnouncements
import com.github.mikephil.charting.charts.LineChart
import java.io.File
import java.time.Duration
import net.weltanex.belotescore.business.provider.GenericFileProvider
import net.weltanex.belotescore.business.receiver.PlayerRoundTimer
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Player
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import net.weltanex.belotescore.forgetFileProviderFolders
import net.weltanex.belotescore.idle
import net.weltanex.belotescore.layout
import net.weltanex.belotescore.press
import net.weltanex.belotescore.seen
import net.weltanex.belotescore.tap
import net.weltanex.belotescore.type
import net.weltanex.belotescore.views
import net.weltanex.belotescore.texts
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.custom.PlayerNameInputView
import net.weltanex.belotescore.ui.custom.SimplePlayerSpinner
import net.weltanex.belotescore.ui.fragment.endgame.EndGameFragment
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowTextToSpeech

/**
 * From the start: a game created on the home screen's form, its scoreboard opened with the
 * intent the form starts, turns passed through the scoreboard's pass dialog, then the timer's alarm,
 * the end of the game, the summary, the chart, sharing and spoken scores through the app's screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h820dp-xhdpi")
class ScoreBoardEndOfGameTest {
    /**
     * The application context, used for resource strings, preferences and system services.
     */
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var home: GameManagementActivity
    private lateinit var board: ScoreBoardActivity

    /**
     * Pre-order depth-first search: the root itself is tested first, then each child subtree in
     * order, and the first match is returned, or null if none.
     */
    private fun find(view: View, test: (View) -> Boolean): View? {
        if (test(view)) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Exact match on the whole text, so a label contained in a longer text is not found.
     */
    private fun findText(view: View, text: String) = find(view) { it is TextView && it.text.toString() == text }

    /** The control that this label names (its own text, or the label beside it), once the label is seen. */
    private fun labelled(root: View, label: String): View {
        // The clickable view is searched for from the label's parent down, so it can be the parent
        // itself, the label, or a sibling of the label.
        val text = seen(findText(root, label)!!)
        return find(text.parent as View) { it.hasOnClickListeners() }!!
    }

    /**
     * Each read goes through the presenter again; before the round has loaded, the `!!` throws.
     */
    private val game get() = board.presenter.round!!

    /** The home screen's form: three names, the per-turn timer if asked; then the scoreboard it opens. */
    private fun startGame(timer: Boolean = false) {
        // The androidx startup provider is created with this authority before the activity, so the
        // app's startup initializers have already run.
        Robolectric.buildContentProvider(InitializationProvider::class.java)
            .create("net.weltanex.scrabbleassistant.androidx-startup")
        home = Robolectric.buildActivity(GameManagementActivity::class.java).setup().get()
        idle()
        // Only three inputs are filled; the fourth stays empty.
        val ids = listOf(R.id.player_1_input, R.id.player_2_input, R.id.player_3_input)
        listOf("Ann", "Bob", "Cid").forEachIndexed { i, name ->
            type(home.findViewById<PlayerNameInputView>(ids[i])!!.findViewById<TextView>(R.id.player)!!, name)
        }
        // The timer switch is tapped before confirm, so the game is created timed.
        if (timer) tap(home.findViewById<View>(R.id.per_turn_timer)!!)
        idle()
        tap(home.findViewById<View>(R.id.confirm)!!)
        // A timed game asks to confirm the order of play first, which it shows.
        ShadowDialog.getLatestDialog()?.takeIf { timer && it.isShowing }?.let {
            listOf(R.id.explanations, R.id.timer_warning_label).forEach { id -> seen(it.findViewById<View>(id)!!) }
            // The order of play shown must match the order the names were typed.
            assertEquals(listOf("Ann", "Bob", "Cid"), views(it.window!!.decorView).filter { v -> v.id == R.id.player_name }
                .map { v -> (seen(v) as TextView).text.toString() })
            press(it, app.getString(R.string.confirm))
        }
        // Wait until the start is recorded, then take it off the queue to read the intent.
        idle { shadowOf(home).peekNextStartedActivityForResult() != null }
        val intent = shadowOf(home).nextStartedActivityForResult.intent
        board = Robolectric.buildActivity(ScoreBoardActivity::class.java, intent).setup().get()
        layout(board.window.decorView)
        // Both conditions are needed: the round must be loaded for `game`, and the names must be
        // drawn for the later view checks.
        idle { board.presenter.round != null && listOf("Ann", "Bob", "Cid").all { it in texts(board.window.decorView) } }
        layout(board.window.decorView)
    }

    /** Each player in turn passes through the scoreboard's pass dialog. */
    private fun passTurns(count: Int) = repeat(count) { turn ->
        tap(board.findViewById<View>(R.id.action_pass_round)!!)
        // Before the order of play is known, the dialog asks who passes.
        val name = listOf("Ann", "Bob", "Cid")[turn % 3]
        // turn % 3 maps turns 0, 1, 2 to Ann, Bob and Cid. The spinner is used only when it is
        // shown; `first` throws if no entry carries that name.
        ShadowDialog.getLatestDialog().findViewById<SimplePlayerSpinner>(R.id.player_selector)?.takeIf { it.isShown }?.let { s ->
            s.setSelection((0 until s.count).first { (s.getItemAtPosition(it) as GamePlayer2).player?.name == name })
        }
        press(ShadowDialog.getLatestDialog(), app.getString(R.string.validate))
        // Each pass must be recorded before the next begins; for example, turn 2 waits until
        // roundCount is 3.
        idle { game.roundCount == turn + 1 }
        layout(board.window.decorView)
        idle()
    }

    /** The scoreboard's end-game action; Bob is left with Z and E, Cid with K, Ann went out. */
    private fun endGameWithTilesLeft() {
        // The end-game action opens a confirmation; pressing its button opens the end-game
        // fragment.
        tap(board.findViewById<View>(R.id.action_end_game)!!)
        press(ShadowDialog.getLatestDialog(), app.getString(R.string.end_the_game))
        idle { board.supportFragmentManager.findFragmentByTag("end_game")?.view != null }
        val endGame = board.supportFragmentManager.findFragmentByTag("end_game") as EndGameFragment
        // A letter's position among the English tile map's keys is used as the index of its tile
        // in the available-tiles grid.
        val letters = LetterFrequencyTables.tileMapFor(Language.EN).keys.toList()
        for ((name, hand) in listOf("Bob" to "ZE", "Cid" to "K")) {
            layout(endGame.requireView())
            val list = endGame.requireView().findViewById<RecyclerView>(R.id.player_remaining_tiles)!!
            var row = findText(list, name)!!
            // Climb from the name's TextView to the RecyclerView's direct child, which is the row
            // that gets tapped.
            while (row.parent !== list) row = row.parent as View
            tap(row)
            idle { board.supportFragmentManager.findFragmentByTag("remaining_tiles_selection")?.view != null }
            val selection = board.supportFragmentManager.findFragmentByTag("remaining_tiles_selection") as DialogFragment
            val available = selection.requireView().findViewById<ViewGroup>(R.id.available_tiles)!!
            idle { available.childCount > 0 }
            // One tap per letter in the hand, so "ZE" taps Z and then E.
            hand.forEach { tap(available.getChildAt(letters.indexOf(it.toString()))) }
            press(selection.requireDialog(), app.getString(R.string.confirm))
            // Waiting for the selection dialog to close keeps the next player's tap from reaching
            // a stale dialog.
            idle { board.supportFragmentManager.findFragmentByTag("remaining_tiles_selection") == null }
        }
        press(endGame.requireDialog(), app.getString(R.string.confirm))
        // Tiles are still in the bag: the app warns, and the user ends the game anyway.
        val warning = { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && findText(it.window!!.decorView, app.getString(R.string.end_the_game)) != null } }
        idle { warning() != null }
        press(warning()!!, app.getString(R.string.end_the_game))
        // Done once the summary's view exists and the round's status is FINISHED.
        idle { board.supportFragmentManager.findFragmentByTag("end_game_summary")?.view != null && game.status == GameStatus.FINISHED.ordinal }
    }

    @Test
    fun perTurnTimerRunsOutAndItsAlarmFiresForThePlayerToMove() {
        // Exact alarms are allowed before the game starts, so the timer can schedule one.
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        startGame(timer = true)
        passTurns(3)
        // Only the player to move has a timer: the others show no stale time.
        assertEquals(1, views(board.findViewById(R.id.scores)!!).count { it.isShown && it.id in listOf(R.id.arc_player_timer, R.id.horizontal_player_timer) })

        // Three players passed: Ann is to move again, and the game's alarm is set for the end of her turn.
        assertEquals("Ann", game.currentPlayerTurn()!!.player!!.name)
        // The next scheduled alarm is peeked without being removed, and it must exist.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The trigger lies between now and the time stored for the next player's alarm.
        assertTrue(alarm.triggerAtTime in System.currentTimeMillis()..game.nextPlayerAlarmTime!!.time)
        assertTrue(alarm.isAllowWhileIdle)

        // Her time runs out and the alarm goes off, vibrating.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(alarm.triggerAtTime - System.currentTimeMillis() + 100))
        // The pending intent's saved intent must target the PlayerRoundTimer receiver.
        val fired = shadowOf(alarm.operation!!).savedIntent
        assertEquals(PlayerRoundTimer::class.java.name, fired.component!!.className)
        // The operation is sent by hand, since the shadow alarm manager is only inspected here.
        alarm.operation!!.send()
        idle()
        assertTrue(shadowOf(getVibrator(app)!!).isVibrating)
    }

    @Test
    fun endingWithTilesLeftDeductsThemAndTheSummaryRanksWithMedalsAndSpeaks() {
        // The flags are the reverse of those in eachTurnIsSpokenWhenTheSettingIsOn: here the
        // ranking is spoken, not each turn.
        PreferenceManager.getDefaultSharedPreferences(app).setAnnouncements(app.resources, false, true)
        startGame()
        passTurns(3)
        // Untimed, no player has a timer ring; a pass reads as one, its score apart at the row's end.
        val scores = board.findViewById<View>(R.id.scores)!!
        assertTrue(views(scores).none { it.isShown && it.id == R.id.arc_player_timer })
        val pass = seen(views(scores).first { it.id == R.id.pass && it.isShown }) as TextView
        assertEquals(app.getString(R.string.pass_round_label), pass.text.toString())
        val row = pass.parent as View
        val score = row.findViewById<View>(R.id.round_score)!!
        // The pass label ends before the score starts, and the score sits flush against the row's
        // right padding.
        assertTrue(pass.right <= score.left && score.right == row.width - row.paddingRight)
        endGameWithTilesLeft()

        // Bob loses 11, Cid 5, Ann gains their 16.
        assertEquals(GameStatus.FINISHED.ordinal, game.status)
        // Sorted by position, so the list is Ann, Bob, Cid: Z 10 + E 1 = 11 and K = 5, and Ann's
        // 16 is 11 + 5.
        assertEquals(listOf(16, -11, -5), game.gamePlayerList!!.sortedBy { it.position }.map { it.score })
        val summary = board.supportFragmentManager.findFragmentByTag("end_game_summary")!!.requireView()
        // Ranked from highest score down: 16, then -5, then -11.
        assertEquals(listOf("Ann", "Cid", "Bob"), listOf(R.id.first_position_name, R.id.second_position_name, R.id.third_position_name)
            .map { (seen(summary.findViewById(it)!!) as TextView).text.toString() })
        assertEquals(listOf("16", "-5", "-11"), listOf(R.id.first_position_score, R.id.second_position_score, R.id.third_position_score)
            .map { (seen(summary.findViewById(it)!!) as TextView).text.toString() })
        assertNotNull(summary.findViewById<ImageView>(R.id.first_position_picture)!!.drawable)
        val speech = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Compared exactly, double spaces included.
        val ranking = "first  :  Ann : 16.  second  :  Cid : -5.  third  :  Bob : -11. "
        assertEquals(ranking, speech.lastSpokenText)
        // Spoken again from the summary's button.
        speech.clearLastSpokenText()
        tap(labelled(summary, app.getString(R.string.summary_speak_the_ranking)))
        assertEquals(ranking, speech.lastSpokenText)
        layout(board.window.decorView)
        assertTrue(texts(board.window.decorView).containsAll(listOf("16", "-11", "-5")))
        // Each player's row has its medal, and no timer ring.
        assertTrue(idle { layout(board.window.decorView); views(scores).count { it.id == R.id.medal && it.isShown } == 3 })
        views(scores).filter { it.id == R.id.medal }.forEach { seen(it) }
        assertTrue(views(scores).none { it.isShown && it.id == R.id.arc_player_timer })
    }

    @Test
    fun chartFromTheMenuHasOnePointPerRoundPerPlayer() {
        startGame()
        passTurns(3)
        endGameWithTilesLeft()

        // The menu item is clicked through the activity's shadow.
        shadowOf(board).clickMenuItem(R.id.menu_game_chart)
        idle { board.supportFragmentManager.findFragmentByTag("chart")?.view != null }

        val chart = board.supportFragmentManager.findFragmentByTag("chart")!!.requireView()
        val sets = chart.findViewById<LineChart>(R.id.game_line_chart)!!.data.dataSets
        // Each player has three values; the last is the final score and the others are zero, since
        // passes score nothing.
        assertEquals(mapOf("Ann" to listOf(0f, 0f, 16f), "Bob" to listOf(0f, 0f, -11f), "Cid" to listOf(0f, 0f, -5f)),
            sets.associate { set -> set.label to set.entries.map { it.y } })
    }

    @Test
    fun summarySharesTheScoreboardPictureThroughTheProvider() {
        forgetFileProviderFolders()
        startGame()
        passTurns(3)
        endGameWithTilesLeft()

        tap(labelled(board.supportFragmentManager.findFragmentByTag("end_game_summary")!!.requireView(), app.getString(R.string.share)))
        tap(labelled(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.share_as_picture)))
        idle { shadowOf(board).peekNextStartedActivityForResult() != null }

        val chooser = shadowOf(board).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // getParcelableExtra(String) is deprecated from API 33, hence the suppression.
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        @Suppress("DEPRECATION")
        val uri = send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The stream is served under the app's file provider authority.
        assertEquals("net.weltanex.scrabbleassistant.business.provider", uri.authority)
        // The picture is written to the board's cache folder and must not be empty.
        val file = File(board.cacheDir, "android_score_tracker.png")
        assertTrue(file.length() > 0)
        // The manifest's provider serves that file under the uri: its name and size.
        val declared = board.packageManager.resolveContentProvider(uri.authority!!, PackageManager.GET_META_DATA)!!
        Robolectric.buildContentProvider(GenericFileProvider::class.java).create(declared)
        // `use` closes the cursor; its first row must give the file's display name and size.
        board.contentResolver.query(uri, null, null, null, null)!!.use {
            assertTrue(it.moveToFirst())
            assertEquals(file.name, it.getString(it.getColumnIndexOrThrow(OpenableColumns.DISPLAY_NAME)))
            assertEquals(file.length(), it.getLong(it.getColumnIndexOrThrow(OpenableColumns.SIZE)))
        }

        // As a spreadsheet: the export module can't be installed here, and the scoreboard says so.
        tap(labelled(board.supportFragmentManager.findFragmentByTag("end_game_summary")!!.requireView(), app.getString(R.string.share)))
        tap(labelled(ShadowDialog.getLatestDialog().window!!.decorView, app.getString(R.string.share_as_spreadsheet)))
        val failure = app.getString(R.string.download_failure)
        // The result of idle is asserted, so the test fails if no showing dialog ever reports the
        // download failure.
        assertTrue(idle { ShadowDialog.getLatestDialog().let { it.isShowing && failure in texts(it.window!!.decorView) } })
    }

    @Test
    fun eachTurnIsSpokenWhenTheSettingIsOn() {
        PreferenceManager.getDefaultSharedPreferences(app).setAnnouncements(app.resources, true, false)
        startGame()
        // A round built by hand: Ann scores 24 with the words CAT and AT, each word stored as
        // single-letter strings.
        val round = Round().apply { gamePlayer = GamePlayer().apply { player = Player.create("Ann") }; score = 24 }
        val words = listOf("CAT", "AT").map { w -> RoundWord().apply { wordLetters = w.map { it.toString() } } }

        // As the new-round screen does when a turn is submitted.
        board.speakRound(round to words)

        // The spoken text is SSML, compared exactly, with a pause before each word and a longer
        // one before "and".
        assertEquals("<speak>Ann scores 24 points with <break time='75ms'/> CAT <break time='100ms'/> and <break time='75ms'/> AT</speak>",
            shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance()).lastSpokenText)
    }
}
