/*
 * Timer modes with stored ids, where each mode reads SharedPreferences to report whether its
 * time-up alert would vibrate or play a sound; NONE never does.
 */
package app.tiles2

import android.content.SharedPreferences
import android.content.res.Resources
import androidx.annotation.StringRes
import app.util2.SettingsStore
import net.weltanex.scrabbleassistant.R

enum class TimerMode(val id: Int, @param:StringRes val labelRes: Int) {
    NONE(0, R.string.none) {
        override fun isActive(
            preferences: SharedPreferences,
            resources: Resources
        ) = false
    },
    /**
     * Active when either the per-game vibration or the per-game time-is-up sound is not NONE; with
     * both set to NONE there is no alert.
     */
    CHESS_STYLE(1, R.string.chess_style_timer_short) {
        override fun isActive(
            preferences: SharedPreferences,
            resources: Resources
        ) =
            SettingsStore.getPerGameVibrationDuration(preferences, resources) != VibrationPattern.NONE
                    || SettingsStore.getPerGameTimeIsUpSound(preferences, resources) != BellSound.NONE
    },
    /**
     * Same rule as CHESS_STYLE but reads the per-turn settings, so each mode's activity depends
     * only on its own pair of settings.
     */
    PER_TURN(2, R.string.per_turn_timer_short) {
        override fun isActive(preferences: SharedPreferences, resources: Resources) : Boolean =
            SettingsStore.getPerTurnVibrationDuration(preferences, resources) != VibrationPattern.NONE ||
                    SettingsStore.getPerTurnTimeIsUpSound(preferences, resources) != BellSound.NONE
    };


    companion object lookup {
        private  val byId: Map<Int, TimerMode> by lazy {
            entries.associateBy { it.id }
        }

        /**
         * Null and unknown ids both resolve to NONE.
         */
        fun fromId(id: Int?): TimerMode = byId[id ?: NONE.id] ?: NONE
    }

    abstract fun isActive(preferences: SharedPreferences, resources: Resources): Boolean
}
