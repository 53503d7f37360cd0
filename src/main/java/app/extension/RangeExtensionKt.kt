package app.extension

/**
 * Compares a value against this range as a binary search expects: negative when the value lies
 * below the range, positive when above it, 0 when it lies within it.
 */
fun IntProgression.compareToRange(value: Int): Int = when {
    value < first -> -1
    value > last -> 1
    else -> 0
}
