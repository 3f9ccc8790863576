package app.newround

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import app.jallalor.Orientation
import app.jallalor.TurnInput
import app.observer.LoggingObserver
import app.tiles2.RemainingTile
import app.tiles2.RoundType
import app.usecase.AddRoundRequest
import app.usecase.AddRoundUseCase
import app.usecase.RecycleTileInput
import app.usecase.RoundRequest
import app.usecase.RoundsForGameUseCase
import app.usecase.UpdateRoundsUseCase
import app.util2.SettingsStore
import app.view.ViewPresenter
import javax.inject.Inject
import net.weltanex.belotescore.data.models.Game
import net.weltanex.belotescore.data.models.GamePlayer
import net.weltanex.belotescore.data.models.Round
import net.weltanex.belotescore.ui.fragment.newround.NewRoundView

class NewRoundPresenter() : ViewPresenter(), NewRoundView {

	@Inject
	lateinit var application: Application

	@Inject
	lateinit var sharedPreferences: SharedPreferences

	@Inject
	lateinit var resources: Resources

	@Inject
	lateinit var addRoundUseCase: AddRoundUseCase

	@Inject
	lateinit var updatePlayerTurnUseCase: UpdateRoundsUseCase

	@Inject
	lateinit var getRemainingTilesUseCase: RoundsForGameUseCase
	/**
	 * Holds the counts as loaded. showPlayers always subtracts from these, so repeated calls do
	 * not compound.
	 */
	private var letterTiles: List<RemainingTile>? = null
	private var currentTiles: List<RemainingTile>? = null
	private val recycleLetterView: RecycleLetterView?
		get() = this.view as RecycleLetterView?

	override fun setGame(game: Game) {
		// When this setting is off, no tiles are loaded and letterTiles stays null, so showPlayers
		// then yields null.
		if (SettingsStore.isBlockUnavailableLettersInput(this.sharedPreferences, this.resources)) {
			getRemainingTilesUseCase.execute(
				RoundRequest(game),
				object : LoggingObserver<List<RemainingTile>>() {
					public override fun onSuccess(
						letterTiles: List<RemainingTile>
					) {
						this@NewRoundPresenter.letterTiles = letterTiles
						this@NewRoundPresenter.setCurrentTiles(letterTiles)
						val letterView: RecycleLetterView? = this@NewRoundPresenter.recycleLetterView
						// The view may be null. The tiles are still stored for later use.
						if (letterView != null) {
							letterView.showLetterTiles(letterTiles)
						}
					}
				})
		} else {
			val letterView: RecycleLetterView? = this.recycleLetterView
			if (letterView != null) {
				letterView.showAddRoundError()
			}
		}
	}

	fun setCurrentTiles(tiles: List<RemainingTile>?) {
		this.currentTiles = tiles
	}

	override val players: List<RemainingTile?>?
		get() = this.currentTiles

	override fun clearRound() {
		// The help is shown at most once. The flag is set even when no view is attached, so in
		// that case the help is skipped for good.
		if (!SettingsStore.isNewRoundHelpDisplayed(sharedPreferences)) {
			val letterView: RecycleLetterView? = this.recycleLetterView
			if (letterView != null) {
				letterView.showNewRoundHelp()
			}
			SettingsStore.setNewRoundHelpDisplayed(sharedPreferences, true)
		}
	}

	override fun addRound(
		game: Game,
		gamePlayer: GamePlayer,
		roundType: RoundType,
		orientation: Orientation,
		hand: List<String?>?,
		taken: MutableList<Boolean?>?,
		confirmed: Boolean,
		score: Int?,
		time: Long?
	) {
		val request =
			AddRoundRequest(game, gamePlayer, roundType, orientation, hand, taken, 0, time, score)
		// A player without a position is placed after the already ordered players
		if (gamePlayer.order < 0) {
			val gamePlayers = game.gamePlayers
			// Orders 0, 1 and -1 give a new order of 2. With no gamePlayers the order stays -1.
			gamePlayer.order = if (gamePlayers != null) gamePlayers.filter { it.order >= 0 }.size else -1
		}
		addRoundUseCase.execute(
			request,
			object : LoggingObserver<bh.q<*, *>>() {
				public override fun onSuccess(t: bh.q<*, *>) {
					val letterView: RecycleLetterView? = this@NewRoundPresenter.recycleLetterView
					if (letterView != null) {
						letterView.showRound(t)
					}
				}
			})
	}

	override fun updateRound(
		game: Game,
		gamePlayer: GamePlayer,
		roundInputTurn: TurnInput,
		nextRoundInputTurns: List<TurnInput?>
	) {
		val request = RecycleTileInput(game, gamePlayer, roundInputTurn, nextRoundInputTurns)
		updatePlayerTurnUseCase.execute(
			request,
			object : LoggingObserver<Round>() {
				public override fun onSuccess(round: Round) {
					val letterView: RecycleLetterView? = this@NewRoundPresenter.recycleLetterView
					if (letterView != null) {
						letterView.showUpdatedRound(round)
					}
				}
			})
	}

	override fun showPlayers(newLetters: MutableList<String?>) {
		val tiles = this.letterTiles
		// Lower each tile's remaining count by the letters just placed, never below zero
		val arrayList: List<RemainingTile>? = tiles
			?.map {
				val letter: String? = it.tile.letter
				var latter = 0
				// Counts exact matches of this tile's letter, so case matters. Four "A"s against a
				// count of 3 give 0.
				if (!newLetters.isEmpty()) {
					val letterIterator = newLetters.iterator()
					while (letterIterator.hasNext()) {
						if (letterIterator.next() == letter) {
							latter++
						}
					}
				}
				val count: Int? = it.count
				val atLeast: Int? =
					if (count != null) (count - latter).coerceAtLeast(0) else null
				RemainingTile(atLeast, it.tile)
			}
		setCurrentTiles(arrayList)
		val letterView: RecycleLetterView? = this.recycleLetterView
		if (letterView != null) {
			letterView.showRemainingTiles(arrayList)
		}
	}
}
