/*
 * Re-scores an edited turn and the turns after it. The edited round's tiles are lifted from the
 * board and the turn's tiles placed. Then, for each turn, the normal round with that number has
 * its words rebuilt. Where the words differ, old words are queued for deletion and new ones for
 * saving, and the round and its player's score are updated. All changes are then persisted in a
 * fixed order.
 */
package app.usecase

import app.jallalor.Tile
import app.jallalor.TurnInput
import app.game2.ScrabbleRound
import app.tiles2.RoundType
import io.reactivex.Single
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.data.models.RoundWord
import repository.PlayerScoreRepository
import repository.RoundRepository
import usecases.RoomSyncUseCase

class UpdateRoundsUseCase @Inject constructor() : RoomSyncUseCase<Any?, Any?>() {

    @Inject
    lateinit var roundRepository: RoundRepository

    @Inject
    lateinit var gameRepository: PlayerScoreRepository


    override fun createSingle(parameter: Any?): Single<Any?> {
        @Suppress("UNCHECKED_CAST")
        return updateRounds(parameter as RecycleTileInput) as Single<Any?>
    }

    /**
     * A null round skips the removal, but the turn's tiles are still placed.
     */
    private fun removeRoundTiles(game: Game, round: ScrabbleRound?, turn: TurnInput) {
        round?.tilesPositionList?.forEach { game.removeTile(it) }
        game.updateTiles(turn.tiles)
    }

    protected fun updateRounds(parameter: RecycleTileInput): Single<*> {
        // toList copies the collection, but score changes below mutate the same player objects the
        // game holds.
        val players = parameter.game.gamePlayers?.toList() ?: emptyList<GamePlayer>()
        val playerRounds = mutableListOf<Round>()
        val rounds = parameter.game.rounds.map { it as Round }
        // The edited turn comes first, then the following ones in the order given.
        val turns = arrayListOf<TurnInput>().apply {
            add(parameter.roundInputTurn)
            addAll(parameter.nextRoundInputTurns)
        }
        val roundToRemove = mutableListOf<Any>()
        val roundToAdd = mutableListOf<Any>()
        val game = parameter.game

        //remove tiles from current round from board
        run {
            // This matches by number only, for any round type. Only this edited turn's tiles are
            // moved on the board; later turns keep theirs.
            var round = rounds.firstOrNull { it.number == parameter.roundInputTurn.index }
            removeRoundTiles(game, round, parameter.roundInputTurn)
        }
        turns.forEach { turn ->
            val round = rounds.firstOrNull {
                it.number == turn.index && it.type == RoundType.NORMAL_ROUND.id
            }
            round?.let { currentRound ->
                val roundWordList = currentRound.roundWordList ?: emptyList<RoundWord>()
                val newWords = Tile.buildWords(
                        turn.words,
                        currentRound,
                        parameter.game.eScrabbleLanguage,
                        turn.orientation
                ) ?: emptyList<RoundWord>()
                // Rounds whose words are unchanged are left out of every list, so their scores and
                // rounds are not rewritten.
                if (!RoundWord.areEqual(roundWordList, newWords)) {
                    roundToRemove.addAll(roundWordList)
                    roundToAdd.addAll(newWords)
                    var score = RoundWord.sumScores(newWords)
                    // Using as many tiles as the game's tilesCount adds 50, so words worth 32
                    // become 82.
                    if (turn.tiles.size == parameter.game.tilesCount) {
                        score += 50
                    }

                    players
                            .firstOrNull { it.id == currentRound.gamePlayer?.id }
                            ?.let {
                                // The old round score is swapped for the new one: 120 with an old
                                // 30 and a new 82 becomes 172. If the round's player is not in the
                                // list, no player's score changes, but the round itself is still
                                // updated.
                                it.score = it.score - currentRound.score
                                it.score = it.score + score
                            }
                    // A null validity leaves the round type unchanged.
                    turn.validity?.let { validity ->
                        currentRound.type = validity.ordinal
                    }
                    currentRound.score = score
                    // Flag turns keep letter and others keep assignedLetter. Null letters are
                    // dropped while positions keep every tile, so the two lists can differ in
                    // size.
                    currentRound.tileList = turn.tiles.mapNotNull {
                        if (turn.isFlag) {
                            it.letter
                        } else it.assignedLetter
                    }
                    currentRound.tilesPositionList = turn.tiles.map { it.position }
                    playerRounds.add(currentRound)
                }
            }
        }
        // Each step starts only after the previous one emits, and any error stops the rest. The
        // final value is the first element of updateRounds' result, and an empty result makes the
        // Single error.
        return roundRepository.deleteRoundWords(roundToRemove)
                .flatMap { roundRepository.saveRoundWords(roundToAdd) }
                .flatMap { gameRepository.saveAllPlayers(players) }
                .flatMap { gameRepository.findAllBy(parameter.game) }
                .flatMap { roundRepository.updateRounds(playerRounds) }
                .flatMap { Single.just((it as List<*>)[0]) }
    }
}
