/*
 * Turns the board into an editable grid. A tap chooses the active square and typing direction,
 * placeLetter stores a letter and advances the cursor, and eraseAndMoveBack clears squares and
 * steps back. loadRounds rebuilds the squares from a game's rounds, and squares whose placedRound
 * equals editedRoundNumber stay writable while letters from other rounds are kept. Assigned-letter
 * changes end in notifyListeners, and the board size tracks layout passes through a global layout
 * listener.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.view.ViewTreeObserver
import app.jallalor.BoardRenderer
import app.jallalor.Orientation
import app.util2.isLanguageRtl
import app.tiles2.RemainingTile
import app.tiles2.RoundType
import net.weltanex.belotescore.data.models.Game
import net.weltanex.scrabbleassistant.R
import text.toDisplayLetter

class EditableScrabbleBoardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : EditableScrabbleBoardViewBase(context, attrs, defStyleAttr) {

    /**
     * This is set after a space is typed on an empty square. The next letter is then stored
     * wrapped and skips the remaining-tile check. A tap, an erase, or any other typed letter
     * clears it.
     */
    private var blankPending = false
    override var readOnly = false
    override var ratio = 1.0
    var editedRoundNumber: Int = -1

    override val observer = ViewTreeObserver.OnGlobalLayoutListener {
        updateBoardSize(this)
    }

    init {
        viewTreeObserver.addOnGlobalLayoutListener(observer)
    }

    /**
     * Takes the smaller of width and height minus a margin on each side; for example, 1080×1500
     * with a 4px margin gives 1072. Squares are rebuilt only when the size differs, so layout
     * passes at an unchanged size do nothing.
     */
    private fun updateBoardSize(view: EditableScrabbleBoardView) {
        val margin = view.resources.getDimensionPixelSize(R.dimen.contextual_very_very_very_small_margin)
        val newSize = (view.measuredWidth.takeIf { it < view.measuredHeight } ?: view.measuredHeight) - 2.0 * margin
        if (newSize != view.size) {
            view.size = newSize
            view.rebuildSquares()
        }
    }

    /**
     * onCaseSelection fires on every tap. Tapping the already active square while no letters are
     * assigned only cycles the orientation. Otherwise the tapped square becomes active, and the
     * orientation is resolved from the orientation detected in the assigned letters, the position
     * and tilesCount.
     */
    private fun selectPosition(position: Int, tilesCount: Int) {
        onCaseSelection?.invoke(position)
        val placedLetters = tilesState.tiles.filter { it.assignedLetter != null }
        if (activePosition != null && activePosition == position && placedLetters.isEmpty()) {
            orientation = orientation.next()
            return
        }
        activePosition = position
        orientation = resolveOrientation(
            Orientation.detectOrientation(placedLetters),
            position,
            tilesCount,
            placedLetters
        )
    }

    fun getTileLetters(game: Game): Array<String> {
        return tilesState.buildBoardState(game, editedRoundNumber).getWordStrings()
    }

    fun refreshActiveTile() {
        activePosition?.let {
            refreshSquare(it)
        }
    }

    /**
     * A letter is stored only on an empty square or on one placed in the edited round. Listeners
     * are notified only when the stored value actually changed.
     */
    fun placeLetter(letter: String, move: Boolean, remainingTiles: List<RemainingTile>?) {
        var needsBroadcast = false
        activePosition?.let { active ->
            val tile = tilesState.tiles.getOrNull(active) ?: return@let

            if (tile.letter == null || tile.placedRound == editedRoundNumber) {
                val storedLetter = if (blankPending) BoardRenderer.wrap(letter) else letter
                val changed = tile.assignedLetter != storedLetter
                needsBroadcast = changed
                // For an unwrapped letter that changes the square, a remaining count of zero or
                // less refuses the entry. A letter absent from the list counts as Int.MAX_VALUE,
                // so it is never refused.
                if (remainingTiles != null && changed && !blankPending) {
                    val remaining = RemainingTile.countFor(remainingTiles, letter.toDisplayLetter())
                        ?: Int.MAX_VALUE

                    // Returning here exits placeLetter entirely, so the cursor, the square and the
                    // listeners stay untouched.
                    if (remaining <= 0) return
                }
                tile.assignedLetter = storedLetter
            }


            // A space on an empty square keeps the cursor there so the next letter is stored as a blank
            val rawTarget = if (letter == " " && tile.letter == null) {
                blankPending = true
                active
            } else {
                blankPending = false
                orientation.getNextActivePosition(active, mirror = isRTL)
            }

            // When move is set, the cursor walks past squares that already hold a letter. If the
            // walk stops where getNextActivePosition no longer advances and that square is still
            // filled, the cursor stays on the current square.
            val normalizedTarget = if (move) {
                var walkingTarget = rawTarget
                while (tilesState.tiles[walkingTarget].letter != null) {
                    val next = orientation.getNextActivePosition(walkingTarget, mirror = isRTL)
                    if (next == walkingTarget) break
                    walkingTarget = next
                }
                if (tilesState.tiles[walkingTarget].letter != null) active else walkingTarget
            } else {
                rawTarget
            }

            activePosition = normalizedTarget
            // Both the old and new squares are redrawn so the cursor highlight moves.
            refreshSquares(active, normalizedTarget)
        }
        if (needsBroadcast) {
            notifyListeners()
        }

    }

    /**
     * Taps are ignored until a game is set. Any pending blank is cancelled before the new position
     * is chosen.
     */
    override fun onSquareTapped(position: Int) {
        game?.let { game ->
            val previous = activePosition
            blankPending = false
            selectPosition(position, game.tilesCount)

            previous?.let { refreshSquare(it) }
            refreshSquare(position)
        }
    }

    fun hasLetters(): Boolean {
        return tilesState.tiles.any { it.assignedLetter != null }
    }

    /**
     * Clears the assigned letter on the active square and on the square one step back, and also
     * the placed letter where placedRound matches the edited round. Letters from other rounds
     * stay. The cursor then moves back one step.
     */
    fun eraseAndMoveBack() {
        var needsBroadcast = false
        blankPending = false
        activePosition?.let {
            val backward = orientation.getNextActivePosition(it, reverse = true, mirror = isRTL)

            tilesState.tiles.getOrNull(it)?.apply {
                if (assignedLetter != null) needsBroadcast = true
                assignedLetter = null
                if (placedRound == editedRoundNumber) {
                    this.letter = null
                }
            }
            tilesState.tiles.getOrNull(backward)?.apply {
                if (assignedLetter != null) needsBroadcast = true
                assignedLetter = null
                if (placedRound == editedRoundNumber) {
                    this.letter = null
                }
            }

            activePosition = backward
            refreshSquares(it, backward)
        }
        if (needsBroadcast) {
            notifyListeners()
        }
    }

    /**
     * Resets every square, then replays the rounds in list order, skipping rounds numbered
     * maxRound or higher and successful challenges. Tiles from the edited round go through assign
     * and the others through place, and tiles from selectedRound are highlighted. RTL comes from
     * preferences and is false without a game or language. Returns the view itself.
     */
    fun loadRounds(game: Game?, maxRound: Int = Int.MAX_VALUE, selectedRound: Int = -1): AScrabbleBoardView {
        isRTL = game?.eScrabbleLanguage?.let { language ->
            sharedPreferences.isLanguageRtl(resources, language)
        } ?: false

        tilesState.tiles.forEach {
            it.assignedLetter = null
            it.letter = null
        }

        game?.rounds?.forEach { round ->
            if (round.number >= maxRound || round.type == RoundType.SUCCESSFUL_CHALLENGE.id) {
                return@forEach
            }
            round.tilesPositionList
                ?.forEachIndexed { index, position ->
                    val letter = round.tileList?.get(index)
                    tilesState.tiles[position].apply {
                        if (round.number == editedRoundNumber)
                            assign(
                                letter,
                                placedRound = round.number,
                                highlighted = round.number == selectedRound
                            )
                        else
                            place(
                                letter = letter,
                                placedRound = round.number,
                                highlighted = round.number == selectedRound
                            )
                    }
                }
        }

        return this
    }
}
