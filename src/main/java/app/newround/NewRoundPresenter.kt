/*
 * Drives the new-round screen. When a setting turns on blocking of unavailable letters, it loads
 * the per-letter tile counts still left for the game. It keeps them unchanged in letterTiles and
 * keeps an adjusted copy in currentTiles. Each showPlayers call subtracts the letters just placed
 * from the loaded counts. Adding or updating a round is handed to a use case, and the result is
 * passed to the attached view. Every view callback is skipped when no view is attached, and
 * showPlayers has nothing to adjust until the asynchronous load in setGame has succeeded.
 */
package app.newround

import android.app.Application
import android.content.SharedPreferences
import android.content.res.Resources
import app.jallalor.Orientation
import app.jallalor.Tile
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

class NewRoundPresenter @Inject constructor() : ViewPresenter<RecycleLetterView>(), NewRoundView {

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
	 * Counts as loaded for the game; they are never reduced, so each showPlayers call starts again
	 * from these and does not subtract twice.
	 */
	private var letterTiles: List<RemainingTile>? = null
	/**
	 * Counts after subtracting the letters currently placed, and what getPlayers returns; null
	 * until a load succeeds.
	 */
	private var currentTiles: List<RemainingTile>? = null
	private val recycleLetterView: RecycleLetterView?
		get() = this.view

	override fun setGame(game: Game) {
		// With the setting off no counts are fetched, and the view gets null instead of a list.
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
						if (letterView != null) {
							letterView.onLettersUpdated(letterTiles)
						}
					}
				})
		} else {
			val letterView: RecycleLetterView? = this.recycleLetterView
			if (letterView != null) {
				letterView.onLettersUpdated(null)
			}
		}
	}

	fun setCurrentTiles(tiles: List<RemainingTile>?) {
		this.currentTiles = tiles
	}

	override fun getPlayers(): List<RemainingTile>? = this.currentTiles

	override fun clearRound() {
		if (!SettingsStore.isNewRoundHelpDisplayed(sharedPreferences)) {
			val letterView: RecycleLetterView? = this.recycleLetterView
			if (letterView != null) {
				letterView.showHelpDelayed()
			}
			// The flag is written whether or not a view was attached, so the help is asked for at
			// most once while the stored flag stays set.
			SettingsStore.setNewRoundHelpDisplayed(sharedPreferences, true)
		}
	}

	override fun addRound(
		game: Game,
		gamePlayer: GamePlayer,
		roundType: RoundType,
		orientation: Orientation,
		tiles: List<Tile>?,
		words: List<List<Tile>>?,
		exchangedTilesCount: Int?,
		startTime: Long?
	) {
		// The time left on the player's clock when a clock runs for them (chess-style timer).
		val timeLeft = gamePlayer.alarmTime?.let { (it.time - System.currentTimeMillis()).coerceAtLeast(0L) }
		// Example for timeLeft: an alarm 5000 ms ahead gives 5000, an alarm already passed gives
		// 0, and no alarm gives null.
		val request =
			AddRoundRequest(game, gamePlayer, roundType, orientation, tiles, words, exchangedTilesCount, timeLeft)
		// A player without a position is placed after the already ordered players
		if (gamePlayer.order < 0) {
			val gamePlayers = game.gamePlayers
			// Example: players with orders 0, 1 and -1 count 2 ordered players, so this player
			// gets order 2; with no player list the order stays -1.
			gamePlayer.order = if (gamePlayers != null) gamePlayers.filter { it.order >= 0 }.size else -1
		}
		addRoundUseCase.execute(
			request,
			object : LoggingObserver<Pair<*, *>>() {
				public override fun onSuccess(t: Pair<*, *>) {
					val letterView: RecycleLetterView? = this@NewRoundPresenter.recycleLetterView
					if (letterView != null) {
						letterView.onRoundSubmitted(t)
					}
				}
			})
	}

	override fun updateRound(
		game: Game,
		gamePlayer: GamePlayer,
		roundInputTurn: TurnInput,
		nextRoundInputTurns: List<TurnInput>
	) {
		// Bundles the edited turn with the turns after it, so the use case can rework them
		// together.
		val request = RecycleTileInput(game, gamePlayer, roundInputTurn, nextRoundInputTurns)
		updatePlayerTurnUseCase.execute(
			request,
			object : LoggingObserver<Round>() {
				public override fun onSuccess(round: Round) {
					val letterView: RecycleLetterView? = this@NewRoundPresenter.recycleLetterView
					if (letterView != null) {
						letterView.onRoundDismissed(round)
					}
				}
			})
	}

	override fun showPlayers(newLetters: List<String>) {
		val tiles = this.letterTiles
		// Lower each tile's remaining count by the letters just placed, never below zero
		val arrayList: List<RemainingTile>? = tiles
			?.map {
				val letter: String? = it.langTile.letter
				var latter = 0
				// The empty check only skips the loop; an empty list leaves every count unchanged.
				if (!newLetters.isEmpty()) {
					val letterIterator = newLetters.iterator()
					while (letterIterator.hasNext()) {
						if (letterIterator.next() == letter) {
							latter++
						}
					}
				}
				val count: Int? = it.count
				// Example: a count of 3 with "A" placed twice gives 1, and with "A" placed four
				// times it gives 0; an unknown (null) count stays null.
				val atLeast: Int? =
					if (count != null) (count - latter).coerceAtLeast(0) else null
				RemainingTile(atLeast, it.langTile)
			}
		// If nothing was loaded, the tiles are null, so currentTiles becomes null and the keyboard
		// receives null.
		setCurrentTiles(arrayList)
		val letterView: RecycleLetterView? = this.recycleLetterView
		if (letterView != null) {
			letterView.updateKeyboard(arrayList)
		}
	}
}
