/*
 * Helpers to get the device vibrator and play a waveform on it. From Android S on, getVibrator
 * asks VibratorManager for its default vibrator, and before that the plain vibrator service,
 * returning null if the result is not a Vibrator.
 */
package app.util2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

fun Vibrator.vibrateWaveform(pattern: LongArray, amplitudes: IntArray? = null) {
    if (amplitudes != null) {
        // Repeat index -1 plays the pattern once without looping.
        vibrate(VibrationEffect.createWaveform(pattern, amplitudes, -1))
    } else {
        vibrate(VibrationEffect.createWaveform(pattern, -1))
    }
}

fun getVibrator(context: Context): Vibrator? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager = context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        context.getSystemService(Context.VIBRATOR_SERVICE)
    } as? Vibrator
