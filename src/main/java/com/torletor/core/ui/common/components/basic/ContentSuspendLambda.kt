/*
 * Runs a suspending block from composition, restarting it whenever the content lambda changes.
 */
package com.torletor.core.ui.common.components.basic

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

@Composable
fun ContentSuspendLambda(content: suspend CoroutineScope.() -> Unit) {
    val scope = rememberCoroutineScope()
    // The block gets the remembered scope as receiver, so coroutines it launches there survive an
    // effect restart and stop only when composition is left.
    LaunchedEffect(content) {
        content(scope)
    }
}
