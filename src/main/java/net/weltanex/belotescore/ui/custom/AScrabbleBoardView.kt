/*
 * Draws a 15 by 15 board as one ScrabbleSquareView child per entry of tilesState.tiles, and
 * decides which way typed letters run from a tapped square. rebuildSquares must run after size and
 * ratio are set. It builds squareViews with the same indexes as tilesState.tiles, which
 * refreshSquare and refreshAllSquares rely on. Taps reach the subclass through onSquareTapped
 * unless readOnly is set. resolveOrientation may clear assigned letters, refresh those squares and
 * push the new letter list to every registered ListReceiverComponent.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.jallalor.BoardRenderer
import app.jallalor.Orientation
import app.jallalor.Tile
import app.board.BoardModel
import app.game2.Game2
import kotlin.math.roundToInt
import javax.inject.Inject

abstract class AScrabbleBoardView(context: Context, attrs: AttributeSet?, defStyleAttr : Int) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Board extent in pixels; rebuildSquares divides it by 15 to size each square, so squares have
     * zero size while it stays 0.0.
     */
    protected var size = 0.0
    var game: Game2? = null
    var onCaseSelection : ((Int) -> Unit)? = null
    var activePosition : Int? = null
    var orientation = Orientation.HORIZONTAL
    abstract val observer : ViewTreeObserver.OnGlobalLayoutListener
    val tilesState = BoardModel()
    private var squareViews = mutableListOf<ScrabbleSquareView>()
    private val listeners = mutableListOf<ListReceiverComponent>()
    var isRTL = false
    abstract var ratio : Double
    @Inject
    lateinit var sharedPreferences: SharedPreferences
    abstract var readOnly : Boolean

    init {
        // Clicks on the board itself are consumed without any action
        setOnClickListener { }
    }

    /**
     * Weights empty squares along a candidate direction by their lettered neighbours. For each i
     * below size it takes the i-th position from getNextActivePosition and, only if that square
     * holds no letter, adds size - i for each of the four offset neighbours that holds a letter,
     * so nearer squares count more. With size 3, an empty square at i = 0 touching two letters
     * adds 6, and one at i = 2 touching one letter adds 1. Neighbour indexes outside the tile list
     * add nothing.
     */
    private fun computeScore(gamePos: Int, orientation: Orientation, size : Int) : Int {
        var score = 0
        for (i in 0 until size) {
            val pos = orientation.getNextActivePosition(gamePos, false, i)
            val square = BoardRenderer.toPosition(pos)
            square.offsetIndex(0,0).takeIf { tilesState.tiles.getOrNull(it)?.letter == null }?.apply {
                tilesState.tiles.getOrNull(square.offsetIndex(1,0))?.letter?.apply {
                    score += size - i
                }
                tilesState.tiles.getOrNull(square.offsetIndex(-1,0))?.letter?.apply {
                    score += size - i
                }
                tilesState.tiles.getOrNull(square.offsetIndex(0,1))?.letter?.apply {
                    score += size - i
                }
                tilesState.tiles.getOrNull(square.offsetIndex(0,-1))?.letter?.apply {
                    score += size - i
                }
            }
        }
        return score
    }

    /**
     * Clears assignedLetter on every tile that has one, except the tile whose position equals the
     * given tile's, and refreshes each cleared square. Listeners are notified once, and only if at
     * least one letter was cleared.
     */
    private fun resetTiles(tile: Tile? = null) {
        var hasReset = false
        tilesState.tiles.forEachIndexed { w, l ->
            if (l.assignedLetter!= null && tile?.position != l.position) {
                l.assignedLetter = null
                refreshSquare(w)
                hasReset = true
            }
        }
        if (hasReset) {
            notifyListeners()
        }
    }

    fun addListener(listener: ListReceiverComponent) {
        listeners.add(listener)
    }

    /**
     * Picks the typing direction for a tap at gamePos. currentOrientation pairs the current
     * direction with the row (horizontal) or column (vertical) it runs along, and level is the
     * number of squares computeScore tests. Switching direction may clear assigned letters through
     * resetTiles.
     */
    protected fun resolveOrientation(currentOrientation: Pair<Orientation, Int>, gamePos : Int, level : Int, newTiles: List<Tile>) : Orientation {
        val pos = BoardRenderer.toPosition(gamePos)
        return when (currentOrientation.first) {
            Orientation.NO_ORIENTATION -> {
                // Column 14 is the rightmost column (index % 15 in rebuildSquares), so a tap there
                // always gets vertical.
                if (pos.column == 14) {
                    Orientation.VERTICAL
                } else {
                    val horizontalTest = computeScore(gamePos, Orientation.HORIZONTAL, level)
                    val verticalTest = computeScore(gamePos, Orientation.VERTICAL, level)
                    if (horizontalTest == 0 && verticalTest == 0) {
                        // When neither direction has lettered neighbours and no tile has both an
                        // assigned and a displayed letter, a tap in column 7 off row 7 goes
                        // vertical and any other tap goes horizontal.
                        if (tilesState.tiles.count { it.assignedLetter != null && it.displayLetter != null } == 0) {
                            if (pos.column == 7 && pos.row != 7) {
                                Orientation.VERTICAL
                            }
                            else {
                                Orientation.HORIZONTAL
                            }
                        }
                        else {
                            Orientation.HORIZONTAL
                        }
                    }
                    else {
                        // Vertical wins only with a positive score that is lower than the
                        // horizontal score, or when horizontal is 0. For example, h = 5 and v = 3
                        // gives vertical, h = 3 and v = 5 gives horizontal, and v = 0 always gives
                        // horizontal.
                        if (verticalTest > 0 && (horizontalTest == 0 || verticalTest < horizontalTest)) {
                            Orientation.VERTICAL
                        } else {
                            Orientation.HORIZONTAL
                        }
                    }
                }
            }
            Orientation.HORIZONTAL -> {
                // Tapping elsewhere on the same row keeps the direction.
                if (currentOrientation.second == pos.row) {
                    Orientation.HORIZONTAL
                } else {
                    // A single new tile in the tapped column turns the direction vertical and
                    // keeps its letter.
                    if (newTiles.size == 1 && pos.column == newTiles[0].column) {
                        Orientation.VERTICAL
                    }
                    else {
                        val firstNew = newTiles.minByOrNull { it.column }
                        // If the leftmost new tile sits directly above the tapped square, it keeps
                        // its letter and every other assigned letter is cleared. Otherwise all
                        // assigned letters are cleared.
                        if (firstNew?.row == pos.row-1 && firstNew.column == pos.column) {
                            resetTiles(firstNew)
                        } else {
                            resetTiles()
                        }
                        Orientation.VERTICAL
                    }
                }
            }
            Orientation.VERTICAL -> {
                if (currentOrientation.second == pos.column) {
                    Orientation.VERTICAL
                } else {
                    if (newTiles.size == 1 && pos.row == newTiles[0].row) {
                        Orientation.HORIZONTAL
                    }
                    else {
                        // Mirrors the horizontal case: the topmost new tile keeps its letter only
                        // when it sits directly left of the tapped square.
                        val firstNew = newTiles.minByOrNull { it.row }
                        if (firstNew?.column == pos.column-1 && firstNew.row == pos.row) {
                            resetTiles(firstNew)
                        } else {
                            resetTiles()
                        }
                        Orientation.HORIZONTAL
                    }
                }
            }
        }
    }

    abstract fun onSquareTapped(position: Int)

    fun removeLayoutListener() {
        // Also forgets the active position, so the board keeps no selected square once
        // unregistered.
        activePosition = null
        viewTreeObserver.removeOnGlobalLayoutListener(observer)
    }

    fun rebuildSquares() {
        // Discards every child and creates one square per tile, so all earlier square views are
        // replaced.
        removeAllViews()
        squareViews.clear()
        tilesState.tiles.forEachIndexed { index, tile ->
            val squareView = ScrabbleSquareView(context)
            squareView.bindTile(tile, index, this) {
                // Taps are ignored while readOnly is true; each square captures its own index.
                if (!readOnly) {
                    onSquareTapped(index)
                }
            }
            val column = index % 15
            val row = (index - column) / 15
            // LayoutParams takes totalHeight as width and totalWidth as height, and the margins
            // use the same pair. With size 600 and ratio 1.25, each square is 32 wide and 40 high,
            // index 16 (column 1, row 1) sits at left 32 and top 40, and its tile value is 14
            // high.
            val totalWidth = size / 15
            val totalHeight = totalWidth / ratio
            val layout = LayoutParams(
                totalHeight.roundToInt(),
                totalWidth.roundToInt()
            )
            layout.leftMargin = (column * totalHeight).roundToInt()
            layout.topMargin = (row * totalWidth).roundToInt()
            squareView.binding.tileValue.layoutParams.height = (0.35f * totalWidth).roundToInt()
            squareViews.add(squareView)
            addView(squareView, layout)
        }
    }

    protected fun refreshSquare(i : Int) {
        // Indexes outside either list are ignored, so calls made before rebuildSquares do nothing.
        if (tilesState.tiles.getOrNull(i) != null) {
            squareViews.getOrNull(i)?.apply {
                updateTile(tilesState.tiles[i], game)
            }
        }
    }

    protected fun refreshSquares(firstSelection : Int, secondSelection : Int) {
        refreshSquare(firstSelection)
        refreshSquare(secondSelection)
    }

    protected fun notifyListeners() {
        // Each listener receives the current letters from its own tilesState.getLetters() call.
        listeners.forEach {
            it.injectList(tilesState.getLetters())
        }
    }

    fun refreshAllSquares() {
        tilesState.tiles.forEachIndexed { k, _ ->
            val squareView = squareViews.getOrNull(k)
            if (squareView != null) {
                squareView.updateTile(tilesState.tiles[k], game)
            }
        }
    }

    fun removeListener(listener: ListReceiverComponent) {
        listeners.remove(listener)
    }
}
