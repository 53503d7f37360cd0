/*
 * Keeps one composable lambda, created once and reused, that places the AllForNowText message
 * inside a Box.
 */
package app.profile

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.lazy.AllForNowText

internal object MediaTabGridSingletons {
    val `lambda-1`: @Composable L.i_2.() -> Unit =
        {
            Box(
                modifier = androidx.compose.foundation.layout.d_2.f(Modifier, 1.0f),
                contentAlignment = I0.c_2.e,
            ) {
                // The only child of the Box, so the Box's alignment applies to it alone.
                AllForNowText()
            }
        }
}
