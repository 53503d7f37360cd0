/*
 * Holds one immutable pair of float offsets, compared and copied by value.
 */
package app.provider

data class SensorData(val translationX: Float, val translationY: Float)
