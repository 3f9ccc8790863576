package usecase

import app.game2.Game2

/**
 * A timer of the scores tab was paused or resumed: the time left on it, and the position of the
 * player whose chess clock it is (null for the per-turn timer).
 */
class ToggleGameTimerRequest(
    val paused: Boolean,
    val millisUntilFinished: Long,
    val game: Game2,
    val playerPosition: Int?
)
