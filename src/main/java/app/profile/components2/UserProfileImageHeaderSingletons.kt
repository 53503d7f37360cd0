/*
 * Holds the verified and premium badge labels as fixed composable lambdas. Each shows a localized
 * text padded 8 dp horizontally and 4 dp vertically, so both badges have the same inner spacing.
 */
package app.profile.components2

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.basic.StringResources

// ============================================================
// UserProfileImageHeaderSingletons.kt — Compose lambda singletons
// ============================================================
internal object UserProfileImageHeaderSingletons {

    /**
     * The text color comes from whatever content color the enclosing Surface provides.
     */
    val lambda1: @Composable () -> Unit = { Text(stringResource(StringResources.verifiedLabel), modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) }

    val lambda2: @Composable () -> Unit = { Text(stringResource(StringResources.premiumLabel), modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp)) }

}
