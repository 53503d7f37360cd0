package app.common.savedstate

import androidx.lifecycle.SavedStateHandle
import kotlin.reflect.KProperty

/**
 * Reads a navigation argument as a delegated local or property: `val statusId: String? by
 * savedStateHandle` takes the value stored under the property's name (null when it is absent).
 */
@Suppress("UNCHECKED_CAST")
operator fun <T> SavedStateHandle.getValue(thisRef: Any?, property: KProperty<*>): T =
    get<Any?>(property.name) as T
