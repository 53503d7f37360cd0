package app.common.base

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/**
 * A navigation argument read as a delegated property by the property's name, or [default]'s value
 * when the saved state holds none.
 */
class StateDelegate<T>(private val savedStateHandle: SavedStateHandle, private val default: () -> T) {

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T =
        savedStateHandle.get<T>(property.name) ?: default()

    companion object {
        fun <T> create(savedStateHandle: SavedStateHandle, default: () -> T): StateDelegate<T> =
            StateDelegate(savedStateHandle, default)
    }
}
