package app.provider

/**
 * One sensor reading per axis. Magnitudes below 0.01 count as no movement.
 */
data class SensorData(
    val translationX: Float,
    val translationY: Float
)
