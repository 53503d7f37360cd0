package app.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

/**
 * The timeline's debug flag (relationship details on each truth) for a screen's timeline. No
 * setting turns it on in this build, so it stays off.
 */
@Composable
fun rememberTimelineFlag(): Boolean = remember { false }
