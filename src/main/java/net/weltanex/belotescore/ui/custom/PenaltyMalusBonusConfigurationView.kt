/*
 * Edits one integer setting: the challenge bonus, the challenge penalty or the irregular draw
 * penalty. setConfiguration records which one and prefills the field and the explanation from
 * SettingsStore. getValue parses the field and, on text that is not a number, returns the stored
 * value of that same setting. This view never writes settings; callers store what getValue
 * returns.
 */
package net.weltanex.belotescore.ui.custom

import android.content.Context
import android.content.SharedPreferences
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import app.ui.binding.PenaltyBonusConfigBinding
import net.weltanex.scrabbleassistant.R
import penalty.PenaltyType
import app.util2.SettingsStore
import javax.inject.Inject

class PenaltyMalusBonusConfigurationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : PenaltyMalusBonusConfigurationViewBase(context, attrs, defStyleAttr) {

    @Inject
    lateinit var sharedPreferences: SharedPreferences
    private var penaltyType: PenaltyType? = null
    private var irregularDrawEnabled = false
    private val binding = PenaltyBonusConfigBinding.inflate(LayoutInflater.from(context), this)

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
    }

    @JvmOverloads
    fun setConfiguration(
        penaltyType: PenaltyType? = null,
        irregularDraw: Boolean = false
    ) {
        this.penaltyType = penaltyType
        irregularDrawEnabled = irregularDraw

        // penaltyType is checked before irregularDraw, so a challenge type wins even when
        // irregularDraw is true. With neither, the field and the explanation keep their layout
        // defaults.
        if (penaltyType == PenaltyType.PENALTY_CHALLENGE_PLUS) {
            binding.value.setText(SettingsStore.getChallengeBonus(sharedPreferences, resources).toString())
            binding.explanations.setText(R.string.bonus_configuration_explanations)
        } else if (penaltyType == PenaltyType.PENALTY_CHALLENGE_MINUS) {
            binding.value.setText(SettingsStore.getChallengePenalty(sharedPreferences, resources).toString())
            binding.explanations.setText(R.string.penalty_configuration_explanations)
        } else if (irregularDraw) {
            binding.value.setText(SettingsStore.getIrregularDrawPenalty(sharedPreferences, resources).toString())
            binding.explanations.setText(R.string.irregular_draw_configuration_explanations)
        }
    }

    fun getValue() = try {
        // Example: "12" gives 12 and "-3" gives -3. An empty field or "abc" throws
        // NumberFormatException and falls through to the branch below.
        binding.value.text.toString().toInt()
    } catch (e: NumberFormatException) {
        // Fall back to the stored setting when the input is not a number
        when {
            penaltyType == PenaltyType.PENALTY_CHALLENGE_PLUS -> SettingsStore.getChallengeBonus(sharedPreferences, resources)
            penaltyType == PenaltyType.PENALTY_CHALLENGE_MINUS -> SettingsStore.getChallengePenalty(sharedPreferences, resources)
            // The order matches setConfiguration, so the fallback comes from the same setting that
            // prefilled the field. With no setting chosen, 5 is returned.
            irregularDrawEnabled -> SettingsStore.getIrregularDrawPenalty(sharedPreferences, resources)
            else -> 5
        }
    }
}
