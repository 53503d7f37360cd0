package app.feed.items

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

/**
 * An observable count that callers also read and write with get() and set(), as they do the
 * up- and downvote counts of a truth.
 */
class CountState(initial: Int) : MutableIntState by mutableIntStateOf(initial) {
    fun get(): Int = intValue

    fun set(value: Int) {
        intValue = value
    }
}
