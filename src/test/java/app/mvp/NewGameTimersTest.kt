/*
 * Checks Game.setTimers in both timer modes on three named players, with the allowance given in
 * seconds and stored in milliseconds.
 */
package app.mvp

import app.tiles2.TimerMode
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test

/** Timers of a new game as NewGameFragment sets them: orders over the named players, then Game.setTimers. */
class NewGameTimersTest {
    /**
     * Seats 0, 2 and 3, with seat 1 empty, get consecutive orders 0, 1 and 2.
     */
    private fun namedPlayers() = listOf(0, 2, 3).map { GamePlayer().apply { position = it; name = "P$it" } }
        .onEachIndexed { index, player -> player.order = index }

    @Test
    fun chessStyleGivesEveryPlayerTheAllowanceAndStartsTheFirstClock() {
        val players = namedPlayers()
        val game = Game()

        game.setTimers(players, TimerMode.CHESS_STYLE, 90, 1500)

        // 1500 s × 1000 = 1 500 000 ms, which is also copied to each player's clock.
        assertEquals(1_500_000, game.timerValue)
        assertEquals(listOf(1_500_000L, 1_500_000L, 1_500_000L), players.map { it.remainingTimeOnPause })
        // Only the player of order 0 gets an alarm, so only the first clock runs.
        assertNotNull(players[0].alarmTime)
        assertNull(players[1].alarmTime)
        assertEquals(listOf(0, 2, 3), players.map { it.position })
    }

    @Test
    fun perTurnSetsTheGameTimerOnly() {
        val players = namedPlayers()
        val game = Game()

        game.setTimers(players, TimerMode.PER_TURN, 90, 1500)

        // 90 s per turn becomes 90 000 ms, and players get no clock of their own.
        assertEquals(90_000, game.timerValue)
        assertNotNull(game.nextPlayerAlarmTime)
        assertNull(players[0].remainingTimeOnPause)
    }
}
