/*
 * Unlocks a Mutex only while it is locked, so a repeated release does not throw.
 */
package app.data

import kotlinx.coroutines.sync.Mutex

fun Mutex.releaseMutex() {
    unlockIfLocked(this)
}

private fun unlockIfLocked(mutex: Mutex) {
    if (mutex.isLocked)
        mutex.unlock()
}
