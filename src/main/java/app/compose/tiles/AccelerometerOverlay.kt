/*
 * Draws four thin tinted bars along the screen edges while the capture state is WaitingCapture,
 * colored by how far the device tilts on its x and y axes. Accelerometer readings arrive through a
 * remembered listener into three state holders, and because composition reads them, each new
 * reading recomposes the bars. The listener is registered only while waiting with no readings
 * held. It is unregistered, and the readings cleared, once the state index reaches 4 or more, and
 * again when the composable leaves composition.
 */
package app.compose.tiles

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlin.math.abs
import app.camera.CaptureState

@Composable
fun AccelerometerOverlay(state: CaptureState?) {
    val context = LocalContext.current
    // The sensor service and the default accelerometer are looked up once and kept across
    // recompositions; getDefaultSensor can return null on a device without an accelerometer.
    val sensorManager = remember {
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }
    val sensor = remember {
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    }
    // Null means no reading has arrived yet; the all-null check below is what allows registration,
    // so once a reading exists the listener is not registered again until the readings are
    // cleared.
    val x = remember { mutableStateOf<Float?>(null) }
    val y = remember { mutableStateOf<Float?>(null) }
    val z = remember { mutableStateOf<Float?>(null) }
    // Tilt intensity from the x/y acceleration, capped at 255
    fun magnitude(valX: Float, valY: Float): Float {
        // Worked numbers: x = 2, y = -1.5 gives (2 + 1.5) * 32 = 112; x = 5, y = 4 gives 288,
        // capped to 255, so a tilt summing to about 8 on both axes already saturates.
        return ((abs(valX) + abs(valY)) * 32).coerceAtMost(255f)
    }
    val sensorListener = remember {
        object : SensorEventListener {
            override fun onSensorChanged(event: SensorEvent?) {
                // A null event is ignored; indexes 0 to 2 are the x, y and z axes, and each write
                // to a state holder schedules recomposition.
                event?.values?.let {
                    x.value = it[0]
                    y.value = it[1]
                    z.value = it[2]
                }
            }

            override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

            }
        }
    }
    // Keyed on Unit, so it is set up once; its only job is unregistering on leaving composition,
    // which covers the case where the state never reaches index 4.
    DisposableEffect(Unit) {
        onDispose { sensorManager.unregisterListener(sensorListener) }
    }
    // This runs during composition, so it repeats on every recomposition that meets the condition
    // until the first reading fills the holders.
    if (state is CaptureState.WaitingCapture && x.value == null && y.value == null && z.value == null) {
        sensorManager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_UI)
    }
    // Relies on CaptureState indexes: index 4 or higher stops the sensor and clears
    // the readings, so the next WaitingCapture registers again. A null state maps to -1 and leaves
    // the listener alone.
    if ((state?.index ?: -1) >= 4) {
        sensorManager.unregisterListener(sensorListener)
        x.value = null
        y.value = null
        z.value = null
    }
    if (state is CaptureState.WaitingCapture) {

        // Bars appear only once both x and y have readings; z is stored but never used for the
        // color.
        x.value?.let { valX ->
            y.value?.let { valY ->
                val magnitude = magnitude(valX, valY)

                // Each bar's color is red = 4/5 of magnitude, green = 4/5 of (255 - magnitude),
                // alpha = magnitude. Magnitude 112 gives red 89, green 114 and alpha 112; 0 gives
                // a fully transparent bar; 255 gives opaque red 204 with green 0.
                Box(modifier = Modifier.fillMaxSize()) {
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .background(
                                color = Color(
                                    (4 * magnitude / 5).toInt().coerceAtMost(255),
                                    ((255 - magnitude) * 4 / 5).toInt().coerceAtMost(255),
                                    0,
                                    magnitude.toInt()
                                )
                            )
                            .align(Alignment.TopCenter)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(4.dp)
                            .background(
                                color = Color(
                                    (4 * magnitude / 5).toInt().coerceAtMost(255),
                                    ((255 - magnitude) * 4 / 5).toInt().coerceAtMost(255),
                                    0,
                                    magnitude.toInt()
                                )
                            )
                            .align(Alignment.BottomCenter)
                    )
                    // The side bars are padded 4dp vertically, so they stop at the 4dp top and
                    // bottom bars instead of drawing over the corners.
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(4.dp)
                            .padding(vertical = 4.dp)
                            .background(
                                color = Color(
                                    (4 * magnitude / 5).toInt().coerceAtMost(255),
                                    ((255 - magnitude) * 4 / 5).toInt().coerceAtMost(255),
                                    0,
                                    magnitude.toInt()
                                )
                            )
                            .align(Alignment.CenterStart)
                    )
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(4.dp)
                            .padding(vertical = 4.dp)
                            .background(
                                color = Color(
                                    (4 * magnitude / 5).toInt().coerceAtMost(255),
                                    ((255 - magnitude) * 4 / 5).toInt().coerceAtMost(255),
                                    0,
                                    magnitude.toInt()
                                )
                            )
                            .align(Alignment.CenterEnd)
                    )
                }
            }
        }
    }
}
