/*
 * Shows a view where the user picks a player and a count of irregularly drawn tiles, and turns
 * that count into a negative score. updateForRound fills the player selector and presets the count
 * from the round. The configuration button opens a dialog that hosts a
 * PenaltyMalusBonusConfigurationView, and OK stores the new per-tile penalty through
 * SettingsStore. The injected sharedPreferences is lateinit, so it must be set before
 * getPenaltyValue or the dialog's OK handler runs, or they throw.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import app.ui.binding.IrregularDrawBinding
import app.game2.Game2
import app.game2.ScrabbleRound
import net.weltanex.belotescore.data.models.Round
import net.weltanex.scrabbleassistant.R
import app.util2.SettingsStore
import javax.inject.Inject

class IrregularDrawView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : IrregularDrawViewBase(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private val binding = IrregularDrawBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER

        binding.configurationButton.setOnClickListener {
            showConfigurationDialog(context, this, it)
        }
    }

    fun updateForRound(game: Game2?, round: ScrabbleRound?) {
        // The safe cast gives a null gamePlayer when round is null or is not a Round. In that case
        // the selector offers every player of the game, or none if game is also null.
        val gamePlayer = (round as? Round)?.gamePlayer

        if (gamePlayer == null) {
            binding.explanations.setText(R.string.choose_player_and_irregular_letters_count)
            binding.playerSelector.setPlayers(game?.gamePlayerList ?: emptyList())
            binding.playerSelector.isEnabled = true
        } else {
            binding.explanations.setText(R.string.choose_irregular_letters_count)
            binding.playerSelector.setPlayers(listOf(gamePlayer))
            // With a known player, the selector shows only that player and is disabled, so the
            // round's player cannot be changed here.
            binding.playerSelector.isEnabled = false
        }

        // A null round leaves the count at whatever value it already shows.
        if (round != null) {
            binding.tilesCount.value = round.tilesCount
        }
    }

    /**
     * The count is multiplied by the stored per-tile penalty and negated. Example: 3 tiles with a
     * stored penalty of 5 gives -15.
     */
    fun getPenaltyValue() =
        -binding.tilesCount.value * SettingsStore.getIrregularDrawPenalty(sharedPreferences, resources)

    fun getSelectedGamePlayer() = binding.playerSelector.selectedGamePlayer

    fun getTilesCount() = binding.tilesCount.value


    companion object {
        private fun showConfigurationDialog(
            context: Context, irregularDrawView: IrregularDrawView, view: View
        ) {
            val config = PenaltyMalusBonusConfigurationView(context).apply {
                setConfiguration(irregularDraw = true)
            }
            PictureDialogBuilder(context)
                .setViews(
                    R.drawable.ic_settings_24px,
                    R.string.configuration,
                    DialogIconSize.MINI,
                    config
                )
                .addButton(android.R.string.cancel)
                .addButton(android.R.string.ok, { onConfigurationConfirmed(irregularDrawView, config) })
                .build()
                .show()
        }

        private fun onConfigurationConfirmed(
            irregularDrawView: IrregularDrawView, config: PenaltyMalusBonusConfigurationView
        ) {
            with(irregularDrawView) {
                // getValue falls back to the stored setting when the text is not a number, so a
                // bad entry rewrites the same value.
                SettingsStore.setIrregularDrawPenalty(sharedPreferences, resources, config.getValue())
                // Refresh the displayed values so they reflect the new penalty
                binding.tilesCount.dataAdapter.notifyDataSetChanged()
            }
        }
    }
}
