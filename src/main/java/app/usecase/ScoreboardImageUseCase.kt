/*
 * Builds a shareable scoreboard on a 540 by 668 white bitmap. A light gray header shows each
 * player's name in their position colour, with their score below it. The board is drawn beneath
 * the header, and a text part ranks players from highest score. All work is deferred until
 * subscription, and a game without a player list ends in an error.
 */
package app.usecase

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import app.jallalor.BoardRenderer
import app.game2.Game2
import app.game2.GamePlayer2
import app.model2.ScoreBoardImage
import app.tiles2.BoardType
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import usecases.UseCase

class ScoreboardImageUseCase @Inject constructor() : UseCase<Game2, ScoreBoardImage?>() {

    @Inject
    lateinit var fourPlayersColors: List<Int>

    override fun createSingle(parameter: Game2): Single<ScoreBoardImage?> {
        return shareGame(parameter)
    }

    private fun renderBitmap(game: Game2): Bitmap? {
        // A null player list returns null, which buildShareContent turns into an exception.
        val players = game.gamePlayerList ?: return null
        val width = 540
        val bottomLine = 128

        val bitmap = Bitmap.createBitmap(width, 668, Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        val canvas = Canvas(bitmap)
        canvas.drawRect(Rect(0, 0, canvas.width, bottomLine), PaintCache.getLIGHT_GRAY())
        // Columns start at width/(2n) and step by width/n, using integer division. For example, 4
        // players give 67, 202, 337 and 472. An empty player list divides by zero here.
        var position = (canvas.width / (players.size * 2)).toFloat()
        players
                .forEach {
                    it.name?.let { name ->
                        PaintCache.getBLACK_BOLD_27().apply {
                            color = fourPlayersColors.getOrNull(it.position) ?: Color.BLACK
                        }
                        canvas.drawText(name, position, 48.toFloat(), PaintCache.getBLACK_BOLD_27())
                    }
                    // This stays outside the name check, so a player with no name still takes up a
                    // column.
                    position += (canvas.width / players.size).toFloat()
                }
        // Scores use the same columns at a lower baseline, so position is reset to the first
        // column.
        position = (canvas.width / (players.size * 2)).toFloat()
        players.forEach {
            canvas.drawText(it.score.toString(), position, 100.toFloat(), PaintCache.getBLACK_BOLD_32())
            position += (canvas.width / players.size).toFloat()
        }
        // Draws the board into the same bitmap, given the header height and the player colours.
        BoardRenderer.renderBoard(
                36,
                game,
                BoardType.lookup.fromId(game.boardType),
                bitmap,
                bottomLine,
                fourPlayersColors
        )

        return bitmap
    }

    private fun buildShareContent(game: Game2): ScoreBoardImage? {
        val bitmap = renderBitmap(game)
        // Lines read like "1. name   score"; a null name prints as null.
        val text = game.gamePlayerList
                ?.sortedWith(ScoreComparator())
                ?.mapIndexed { index, it ->
                    "${index + 1}. ${it.name}   ${it.score}         "
                }
                ?.joinToString("\n")
        // Either part missing throws. Because this runs inside Single.defer, the exception becomes
        // the Single's error.
        if (text == null || bitmap == null) {
            throw Exception()
        }
        return ScoreBoardImage(text, bitmap)
    }

    protected fun shareGame(parameter: Game2): Single<ScoreBoardImage?> {
        // defer runs rendering anew for each subscriber rather than once at call time.
        return Single.defer { createScoreboard(this, parameter) }
    }

    private fun createScoreboard(useCase: ScoreboardImageUseCase, game: Game2): SingleSource<ScoreBoardImage?> {
        return Single.just(useCase.buildShareContent(game))
    }

    companion object

    // highest score first
    private class ScoreComparator : Comparator<Any> {
        override fun compare(o1: Any, o2: Any): Int {
            // Negating both scores sorts highest first. sortedWith is stable, so tied players keep
            // their list order.
            return compareValues(-(o1 as GamePlayer2).score, -(o2 as GamePlayer2).score)
        }
    }
}
