/*
 * Keeps the gems leaderboard screen's fixed slot lambdas as stored values, so each one is created
 * once and the screen always passes the same instances. The top-bar actions draw nothing.
 */
package com.torletor.app.features.gems

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.gems.leaderboard.EmptyLeaderboardState
import app.gems.leaderboard.LoadingLeaderboard
import buttons.BackButton
import com.torletor.app.R

/** The fixed parts of the gems leaderboard screen: its top bar, its loading rows, its empty state. */
internal object GemsLeaderboardSlots {
    val topBarTitle: @Composable () -> Unit = { Text(stringResource(R.string.gems_leaderboard_title)) }

    val topBarNavigationIcon: @Composable () -> Unit = { BackButton() }

    val topBarActions: @Composable RowScope.() -> Unit = {}

    val loadingPlaceholder: @Composable () -> Unit = { LoadingLeaderboard() }

    /**
     * Typed as a LazyItemScope lambda so it can be placed directly as an item in the leaderboard's
     * lazy list.
     */
    val emptyItem: @Composable LazyItemScope.() -> Unit = { EmptyLeaderboardState() }
}
