/*
 * Turns gyroscope readings into a stream of offsets measured from the first reading received.
 * startTracking registers this object with the system sensor service for the default gyroscope,
 * and stopTracking unregisters it. In between, onSensorChanged keeps the first reading as a
 * baseline and publishes each later reading's difference from it into the translation state flow.
 * The sensor service is fetched lazily on first use.
 */
package app.provider

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SensorTracker(context: Context) : SensorEventListener {
    private val sensorManagerLazy: Lazy<SensorManager> =
        lazy { obtainSensorManager(context) }
    val translation = MutableStateFlow(
        SensorData(0F, 0F)
    )

    /**
     * Never reset, so the baseline from the very first reading survives stop and restart.
     */
    private var initialized = false
    companion object {
        private fun obtainSensorManager(context: Context): SensorManager =
            context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    }

    private val sensorManager: SensorManager
        get() = sensorManagerLazy.value

    // First gyroscope reading; later readings are reported relative to it.
    private lateinit var initial: FloatArray
    fun startTracking() {
        val gyroscope = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE)
        sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun stopTracking() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val values = event?.values ?: return
        if (event.sensor.type == Sensor.TYPE_GYROSCOPE) {
            if (!initialized) {
                // Cloned because the platform may reuse an event's values array for later events.
                initial = event.values.clone()
                initialized = true
                return
            }
            translation.update {
                // The axes are swapped: the second value drives X and the first drives Y. For
                // example, baseline [0.1, 0.2] and reading [0.5, 0.3] give X about 0.1 and Y about
                // 0.4.
                val sensorValueX = values[1] - initial[1]
                val sensorValueY = values[0] - initial[0]
                it.copy(sensorValueX, sensorValueY)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }
}
