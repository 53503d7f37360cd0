/*
 * Fills the whole screen with a surface in the theme's background colour, holding an empty
 * placeholder; both are exposed as composable lambdas on the object.
 */
package app.navhost

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun backgroundBody() {
    val prediction = MaterialTheme.colors.background
    Surface(modifier = Modifier.fillMaxSize(), color = prediction, content = AppRootComposables.placeholderContent)
}

internal object AppRootComposables {
    val backgroundContent: @Composable () -> Unit = { backgroundBody() }

    val placeholderContent: @Composable () -> Unit = { placeholderBody() }
}

/**
 * Emits nothing, so the surface shows only its colour.
 */
@Composable
private fun placeholderBody() { }
