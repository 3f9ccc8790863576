package net.weltanex.belotescore

import android.app.Dialog
import android.graphics.Rect
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView
import androidx.startup.InitializationProvider
import app.jallalor.Orientation
import net.weltanex.belotescore.ui.activity.gamemanagement.GameManagementActivity
import net.weltanex.belotescore.ui.activity.scoreboard.ScoreBoardActivity
import net.weltanex.belotescore.ui.custom.PlayerNameInputView
import net.weltanex.belotescore.ui.custom.keyboard.ControlKey
import net.weltanex.belotescore.ui.custom.keyboard.LetterKey
import net.weltanex.belotescore.ui.fragment.newround.ANewRoundFragment
import net.weltanex.scrabbleassistant.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// What the screen tests share: the app's start, the main looper, laid-out views and their texts,
// dialogs, and a game's turns on its scoreboard, all as a user reaches them.

/** Runs the main looper until the condition holds (use cases answer from a background thread). */
fun idle(condition: () -> Boolean = { true }): Boolean {
    repeat(1000) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return true
        Thread.sleep(20)
    }
    return false
}

/**
 * Lays the view out on a phone-sized screen (the tests' qualifiers: w411dp-h820dp-xhdpi); a window that
 * wraps its content (a dialog) gets at most the screen.
 */
fun layout(view: View): View {
    fun spec(size: Int, wanted: Int?) = View.MeasureSpec.makeMeasureSpec(size,
        if (wanted == ViewGroup.LayoutParams.WRAP_CONTENT) View.MeasureSpec.AT_MOST else View.MeasureSpec.EXACTLY)
    view.measure(spec(822, view.layoutParams?.width), spec(1640, view.layoutParams?.height))
    view.layout(0, 0, view.measuredWidth, view.measuredHeight)
    return view
}

/**
 * Fails unless a user can see the view: its window laid out at the phone size, the view is shown, has a
 * width and a height, and some of it is on the screen once its scrolling parents bring it in.
 */
fun seen(view: View): View {
    layout(view.rootView)
    view.requestRectangleOnScreen(Rect(0, 0, view.width, view.height), true)
    layout(view.rootView)
    val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
    assertTrue("$name can't be seen: shown ${view.isShown}, ${view.width}×${view.height}",
        view.isShown && view.width > 0 && view.height > 0 && view.getGlobalVisibleRect(Rect()))
    return view
}

/** A user's tap: only on a view that can be seen (see [seen]); a row of a list view picks its item. */
fun tap(view: View) {
    val list = seen(view).parent as? AdapterView<*>
    if (list == null) view.performClick()
    else list.getPositionForView(view).let { list.performItemClick(view, it, list.getItemIdAtPosition(it)) }
    idle()
}

/** A user's long press on a view that can be seen. */
fun longTap(view: View) {
    seen(view).performLongClick()
    idle()
}

/** A user's typing into a field that can be seen. */
fun type(field: TextView, text: String) {
    seen(field).requestFocus()
    field.setText(text)
}

fun views(view: View): List<View> =
    listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

/** The texts of the visible text views, in order. */
fun texts(view: View): List<String> =
    if (view.visibility != View.VISIBLE) emptyList()
    else listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }) +
        ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())

/** Clicks the button of the dialog that shows this text. */
fun press(dialog: Dialog, text: String) {
    var button = views(dialog.window!!.decorView).firstOrNull { it is TextView && it.text.toString() == text }
        ?: throw AssertionError("$text not in ${texts(dialog.window!!.decorView)}")
    seen(button)
    while (!button.hasOnClickListeners()) button = button.parent as View
    tap(button)
}

/**
 * FileProvider keeps each authority's folders in a static map; in one test process they would stay
 * those of the first test that shared a file. Forgotten here, as a new process would start without them.
 */
fun forgetFileProviderFolders() {
    (androidx.core.content.FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }
        .get(null) as MutableMap<*, *>).clear()
}

/** The app started as a device starts it: its initializers, then the home screen. */
fun startHome(): GameManagementActivity {
    forgetFileProviderFolders()
    Robolectric.buildContentProvider(InitializationProvider::class.java)
        .create("net.weltanex.scrabbleassistant.androidx-startup")
    return Robolectric.buildActivity(GameManagementActivity::class.java).setup().get().also { idle() }
}

/** A game with these players made on the home screen's form, and the scoreboard it opens. */
fun GameManagementActivity.newGame(vararg names: String): ScoreBoardActivity {
    val inputs = listOf(R.id.player_1_input, R.id.player_2_input, R.id.player_3_input, R.id.player_4_input)
    names.forEachIndexed { i, name ->
        type(findViewById<PlayerNameInputView>(inputs[i])!!.findViewById<TextView>(R.id.player)!!, name)
    }
    idle()
    tap(findViewById<View>(R.id.confirm)!!)
    idle { shadowOf(this).peekNextStartedActivityForResult() != null }
    val board = Robolectric.buildActivity(ScoreBoardActivity::class.java, shadowOf(this).nextStartedActivityForResult.intent)
        .setup().get()
    idle { board.presenter.round != null && names.all { it in texts(layout(board.window.decorView)) } }
    return board
}

/** The new-turn button, then, before the first turn, the button of the player who starts; returns the turn's screen. */
fun ScoreBoardActivity.newTurn(player: String): ANewRoundFragment<*> {
    val before = ShadowDialog.getLatestDialog()
    tap(findViewById<View>(R.id.new_round)!!)
    ShadowDialog.getLatestDialog()?.takeIf { it !== before && it.isShowing }?.let { press(it, getString(R.string.validate)) }
    fun named() = listOf(R.id.new_round_player_1, R.id.new_round_player_2, R.id.new_round_player_3, R.id.new_round_player_4)
        .flatMap { views(findViewById<View>(it)!!) }
        .firstOrNull { it.isShown && it is TextView && it.text == player && it.hasOnClickListeners() }
    fun screen() = supportFragmentManager.fragments.filterIsInstance<ANewRoundFragment<*>>().firstOrNull()
    idle { named() != null || screen() != null }
    named()?.let { tap(it) }
    idle { screen()?.view != null }
    layout(window.decorView)
    idle()
    return screen()!!
}

/** Taps a square, types the letters on the tile keyboard (down or across) and validates. */
fun ANewRoundFragment<*>.play(square: Int, letters: String, down: Boolean = false) {
    val boardView = getBoardView()!!
    // The keyboard gets its keys once the bag is counted for the game.
    idle { boardView.game != null && views(getKeyboardView()!!).any { it is LetterKey } }
    tap(boardView.getChildAt(square))
    // Tapping the same square again turns the typing direction.
    if (down != (boardView.orientation == Orientation.VERTICAL)) tap(boardView.getChildAt(square))
    val keys = views(getKeyboardView()!!)
    letters.forEach { c -> tap(keys.first { it is LetterKey && it.text == c.toString() }) }
    assertEquals(letters, boardView.tilesState.tiles.mapNotNull { it.assignedLetter }.joinToString(""))
    tap(keys.filterIsInstance<ControlKey>().last())
    idle { !isAdded }
}
