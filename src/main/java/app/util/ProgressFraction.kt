package app.util

/** An upload's progress as a fraction from 0 to 1 for a progress bar. */
fun progressFraction(progress: Float): Float = progress.coerceIn(0f, 1f)
