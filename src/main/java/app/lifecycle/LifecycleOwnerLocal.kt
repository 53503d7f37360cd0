package app.lifecycle

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.lifecycle.LifecycleOwner

/**
 * Compose-local access to the current [LifecycleOwner]. Reuses the local declared by
 * Compose UI when it is present and not deprecated, otherwise falls back to its own.
 */
@Suppress("UNCHECKED_CAST")
val localLifecycleOwner: ProvidableCompositionLocal<LifecycleOwner> =
    runCatching {
        // Any failure here, such as a missing class or method, is caught by runCatching and falls
        // back to the local defined below.
        val classLoader = LifecycleOwner::class.java.classLoader!!
        val method = classLoader
            .loadClass("androidx.compose.ui.platform.AndroidCompositionLocals_androidKt")
            .getMethod("getLocalLifecycleOwner")
        // A deprecated accessor is skipped, so the standalone local is used instead.
        if (method.annotations.none { it is Deprecated }) {
            // The getter is static, hence the null receiver.
            method.invoke(null) as? ProvidableCompositionLocal<LifecycleOwner>
        } else {
            null
        }
    }.getOrNull() ?: staticCompositionLocalOf<LifecycleOwner> { error("No LifecycleOwner provided") }
