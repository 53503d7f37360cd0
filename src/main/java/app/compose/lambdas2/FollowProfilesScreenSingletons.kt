/*
 * Keeps composable lambdas in object properties, so each is built once and every read returns the
 * same instance.
 */
package app.compose.lambdas2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import com.torletor.core.common.ui.loadingstate.UiLoadingState

internal object FollowProfilesScreenSingletons {
    val headerItem: @Composable LazyItemScope.() -> Unit = {
        FollowProfilesScreen.Header()
    }

    val dividerItem: @Composable LazyItemScope.() -> Unit = {
        Divider()
    }

    // screen in the failed state with empty data and no-op callbacks
    private val failedStatePreview: @Composable () -> Unit = {
        FollowProfilesScreen.Content(
            FollowProfilesUiState(
                profiles = emptySet(),
                userRelationships = emptyMap(),
                autoFollowAccounts = emptyMap(),
                loadingState = UiLoadingState.FAILED,
            ),
            {},
            {},
            {},
            {},
            { _, _ -> },
            {},
        )
    }
}
