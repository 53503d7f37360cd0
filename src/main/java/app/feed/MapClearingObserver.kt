/*
 * Disposal hook that empties the given map when its effect leaves composition.
 */
package app.feed

import androidx.compose.runtime.DisposableEffectResult

class MapClearingObserver(private val map: HashMap<*, *>) : DisposableEffectResult {
    override fun dispose() {
        map.clear()
    }
}
