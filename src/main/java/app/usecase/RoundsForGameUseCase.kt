/*
 * Computes the tiles still unplayed in a game. Rounds of the requested types come from the round
 * repository (looked up by id) for a Game, or straight from an FSGame. TileCountMapper then sums
 * letters over those rounds and turns each entry of the language's frequency table into a
 * RemainingTile. Any other game type throws.
 */
package app.usecase

import app.game2.ScrabbleRound
import app.text.TileTextUtils
import app.tiles2.LetterFrequencyTables
import app.tiles2.RemainingTile
import app.tiles2.RoundType
import io.reactivex.Single
import io.reactivex.SingleSource
import javax.inject.Inject
import io.reactivex.functions.Function
import net.weltanex.belotescore.data.firestore.FSGame
import net.weltanex.belotescore.data.models.Game
import repository.RoundRepository
import usecases.UseCase

class RoundsForGameUseCase @Inject constructor() : UseCase<RoundRequest, List<RemainingTile>>() {

    @Inject
    lateinit var roundRepository: RoundRepository

    override fun createSingle(parameter: RoundRequest): Single<List<RemainingTile>> {
        return loadRounds(parameter)
    }

    @Suppress("UNCHECKED_CAST")
    protected fun loadRounds(parameter: RoundRequest): Single<List<RemainingTile>> {
        return (when (val game = parameter.game) {
            is Game -> {
                roundRepository.findRoundsByTypes(game.id, parameter.roundTypes) as Single<List<ScrabbleRound>>
            }
            is FSGame -> {
                Single.just(game.getRoundsForGame(parameter.roundTypes) as List<ScrabbleRound>)
            }
            else -> {
                // This is thrown while the Single is being built, not emitted through it, so the
                // caller of createSingle receives it directly.
                throw Exception()
            }
        }).flatMap(TileCountMapper(parameter))
    }

    private class TileCountMapper constructor(private val request: RoundRequest) : Function<List<ScrabbleRound>, SingleSource<List<RemainingTile>>> {

        fun computeLetterScores(rounds: List<ScrabbleRound>): SingleSource<List<RemainingTile>> {
            // Each tile contributes +1 under its display letter, and each recycle-tile round adds
            // one -1 under a space. Rounds with no tileList add nothing. For example, a recycle
            // round with tiles A and B yields (1,A), (1,B) and (-1," ").
            val letters = rounds.mapNotNull { round ->
                val tiles = round.tileList?.map { 1 to TileTextUtils.toDisplayLetter(it) }?.toMutableList()
                if (round.type == RoundType.RECYCLE_TILE.id && tiles != null) {
                    tiles.add(-1 to " ")
                }
                tiles
            }.flatten()

            // sum the counts per letter
            val tileMap = letters.groupingBy { it.second }.aggregate { _, count: Int?, element, _ ->
                (count ?: 0) + element.first
            }
            // There is one RemainingTile per table entry, and a letter no round used gets a null
            // count. For example, three A tiles played give remainingAfter(3) for A.
            return Single.just(LetterFrequencyTables.tileMapFor(request.game.eScrabbleLanguage)
                    .map { it.value.remainingAfter(tileMap[it.value.letter]) }
            )
        }

        override fun apply(t: List<ScrabbleRound>): SingleSource<List<RemainingTile>> {
            return computeLetterScores(t)
        }
    }
}
