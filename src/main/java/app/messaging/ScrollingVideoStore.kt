/*
 * Holds one PlaybackState that is created when the object is first accessed and shared by all
 * callers, plus a default store that is null.
 */
package app.messaging

import androidx.compose.runtime.Composer
import app.compose.PlaybackState
import app.video.bottomsheet.SupplierDispatcher

object ScrollingVideoStore {

    private val sharedCache =
        PlaybackState(SupplierDispatcher(16))

    fun getSharedCache() = sharedCache
    fun defaultStore() = nullStore()
    private fun nullStore(): Function2<Composer, Int, Unit>? = null
}
