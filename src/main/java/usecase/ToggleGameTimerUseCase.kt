package usecase

import app.game2.Game2
import io.reactivex.Single
import java.util.Date
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import repository.PlayerScoreRepository
import usecases.UseCase

/**
 * Stores a paused or resumed timer: on pause the time left is kept and the alarm time cleared, on
 * resume the alarm is set that far from now. The per-turn timer lives on the game, a chess clock
 * on the player at that position. Emits the game.
 */
class ToggleGameTimerUseCase @Inject constructor() : UseCase<ToggleGameTimerRequest, Game2>() {

    @Inject
    lateinit var gameRepository: PlayerScoreRepository

    override fun createSingle(parameter: ToggleGameTimerRequest): Single<Game2> {
        val game = parameter.game as Game
        val position = parameter.playerPosition
        val alarmTime = if (parameter.paused) null else Date(System.currentTimeMillis() + parameter.millisUntilFinished)
        if (position == null) {
            game.playerAlarmRemainingTimeOnPause = if (parameter.paused) parameter.millisUntilFinished else null
            game.nextPlayerAlarmTime = alarmTime
            return (gameRepository.findAllBy(game) as Single<*>).map<Game2> { game }
        }
        // Positions follow the order the scores tab shows the players in.
        val player = game.gamePlayerList?.sortedBy { it.position }?.getOrNull(position)
            ?: return Single.just(game)
        player.remainingTimeOnPause = parameter.millisUntilFinished
        player.alarmTime = alarmTime
        return (gameRepository.updatePlayer(player) as Single<*>).map<Game2> { game }
    }
}
