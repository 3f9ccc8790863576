package screens

/**
 * An activity that hosts the scoreboard's tabs (the scores and the board of one game).
 */
interface ScoreBoardHost
