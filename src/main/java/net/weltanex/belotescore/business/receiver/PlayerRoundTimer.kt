/*
 * Schedules and handles per-game "time is up" alarms for the two timer modes. scheduleForGame
 * chooses the trigger time and passes it to scheduleAlarm, which sets an exact wake-up alarm with
 * AlarmManager; cancelAlarm removes it. Every alarm targets this receiver and uses the game id as
 * its request code. The mode's ordinal travels in the "timer_type" extra, and onReceive reads it
 * back to play that mode's vibration and sound from SettingsStore.
 */
package net.weltanex.belotescore.business.receiver

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.media.MediaPlayer
import android.os.Build
import app.game2.Game2
import app.game2.GamePlayer2
import javax.inject.Inject
import app.tiles2.TimerMode
import app.util2.SettingsStore
import app.util2.getVibrator
import app.util2.vibrateWaveform

class PlayerRoundTimer : Hilt_PlayerRoundTimer() {

    companion object {

        /**
         * Returns without cancelling when AlarmManager is missing or exact alarms are not allowed
         * on Android 12+. The intent is rebuilt without the extra, but PendingIntent matching
         * ignores extras, so the same request code still finds the scheduled alarm.
         */
        fun cancelAlarm(context: Context, requestCode: Int) {
            val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
            if (alarmManager == null ||
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms())
            ) return

            alarmManager.cancel(
                createPendingIntent(
                    context = context,
                    reqCode = requestCode
                )
            )
        }

        fun scheduleForGame(
            context: Context,
            game: Game2,
            players: List<GamePlayer2?>?
        ) {
            // The game id becomes the request code, so each game holds at most one alarm and
            // scheduling again replaces the earlier one. A game without an id schedules nothing.
            val id = game.id?.toInt() ?: return
            when (game.timerType) {
                TimerMode.PER_TURN -> {
                    val time = game.nextPlayerAlarmTime?.time ?: return
                    scheduleAlarm(context = context, triggerAtMillis = time, reqCode = id, timerType = game.timerType)
                }

                TimerMode.CHESS_STYLE -> {
                    // The first player with a pending alarm decides when the timer fires
                    val time = players?.firstOrNull { it?.alarmTime != null }?.alarmTime?.time ?: return
                    scheduleAlarm(context = context, triggerAtMillis = time, reqCode = id, timerType = game.timerType)
                }

                else -> {}
            }
        }

        /**
         * Trigger times at or before now are dropped silently; a time one second in the past
         * leaves any earlier alarm for that code in place. Otherwise the same permission check as
         * cancelAlarm runs before an exact alarm that also fires in Doze is set.
         */
        fun scheduleAlarm(
            context: Context,
            triggerAtMillis: Long,
            reqCode: Int,
            timerType: TimerMode
        ) {
            if (triggerAtMillis > System.currentTimeMillis()) {
                val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as? AlarmManager
                if (alarmManager == null ||
                    (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && !alarmManager.canScheduleExactAlarms())
                ) return

                alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    triggerAtMillis,
                    createPendingIntent(context = context, reqCode = reqCode, timerType = timerType)
                )
            }
        }

        private fun createPendingIntent(
            context: Context,
            reqCode: Int,
            timerType: TimerMode? = null
        ): PendingIntent {
            val intent = Intent(context, PlayerRoundTimer::class.java)
            if (timerType != null) {
                // onReceive uses this ordinal as an index into TimerMode.entries, so the enum's
                // order must stay stable.
                intent.putExtra("timer_type", timerType.ordinal)
            }

            // FLAG_UPDATE_CURRENT refreshes the extra on an existing intent with the same code,
            // and FLAG_IMMUTABLE is required for PendingIntents on Android 12+.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE

            return PendingIntent.getBroadcast(
                context,
                reqCode,
                intent,
                flags
            )
        }

    }

    @Inject
    lateinit var sharedPreferences: SharedPreferences

    @Inject
    lateinit var resources: Resources

    override fun onReceive(context: Context, intent: Intent) {
        // Hilt injects the fields here, so this call must run before sharedPreferences and
        // resources are read.
        super.onReceive(context, intent)
        // An intent without the extra defaults to NONE and falls to the empty branch.
        val timerType = TimerMode.entries[intent.getIntExtra("timer_type", TimerMode.NONE.ordinal)]
        val vibrator = getVibrator(context)

        when (timerType) {
            TimerMode.PER_TURN -> {
                // Vibration runs only when a pattern is configured and the device exposes a
                // vibrator.
                SettingsStore
                    .getPerTurnVibrationDuration(sharedPreferences, resources)
                    .pattern.let {
                        if (it != null && vibrator != null) {
                            vibrator.vibrateWaveform(it)
                        }
                    }

                // The player releases itself once playback ends. A null raw resource means no
                // sound is played.
                SettingsStore
                    .getPerTurnTimeIsUpSound(sharedPreferences, resources)
                    .rawRes?.let { MediaPlayer.create(context, it.toInt()).apply { setOnCompletionListener { mp -> mp.release() } }.start() }
            }
            TimerMode.CHESS_STYLE -> {
                SettingsStore
                    .getPerGameVibrationDuration(sharedPreferences, resources)
                    .pattern.let {
                        if (it != null && vibrator != null) {
                            vibrator.vibrateWaveform(it)
                        }
                    }

                SettingsStore
                    .getPerGameTimeIsUpSound(sharedPreferences, resources)
                    .rawRes?.let { MediaPlayer.create(context, it.toInt()).apply { setOnCompletionListener { mp -> mp.release() } }.start() }
            }
            else -> { }
        }
    }
}
