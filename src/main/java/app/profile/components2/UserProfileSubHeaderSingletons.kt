/*
 * Keeps three fixed composable lambdas. One shows placeholder lines as a single text, one draws
 * nothing, and one shows a shimmer loading row.
 */
package app.profile.components2

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import app.ui.basic.ShimmerLoadingRow
import app.profile.components.ProfileDimens
import app.utils.ComposeHelpers

// ============================================================
// UserProfileSubHeaderSingletons.kt — Compose lambda singletons
// ============================================================
internal object UserProfileSubHeaderSingletons {

    /**
     * Each entry from placeholderLines is joined with newlines, so every entry starts its own line
     * within one Text.
     */
    val lambda1: @Composable () -> Unit = { Text((ComposeHelpers.join("\n", (ProfileDimens.placeholderLines())))) }

    /**
     * Emits no UI, so any slot given this lambda stays empty.
     */
    val lambda2: @Composable () -> Unit = { }

    val lambda3: @Composable () -> Unit = { ShimmerLoadingRow() }

}
