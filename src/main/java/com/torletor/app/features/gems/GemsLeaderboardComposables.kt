/*
 * Defines the Compose lambdas that make up the gems leaderboard: route content, sort sheet, top
 * bar, bottom navigation and fixed loading and empty views, plus private sample renderings built
 * from hard-coded data. The route and sheet lambdas take the navigation receiver and back stack
 * entry but pass nothing from them on. The sample lambdas each build their own
 * GemsLeaderboardState.Snapshot and render it through GemsLeaderboardScreen.Content with no-op
 * callbacks, so they share no state and need no particular call order. The other samples show a
 * single row, the progress bar at several fill levels and the sticky item.
 */
package com.torletor.app.features.gems

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import bottomnav.TruthBottomNav
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.GemProfile
import com.torletor.core.data.models.GemsLeaderboardEntry
import com.torletor.core.data.models.TruthBasicUser
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import app.gems.leaderboard.GemSortSheet
import leaderboard.GemsProgressBar
import leaderboard.StickyLeaderboardItem
import leaderboard.showEmptyLeaderboardState
import leaderboard.showLeaderboardItem
import leaderboard.showLoadingLeaderboardView
import resources.R
import theme.largeBoldTextStyle

// Composable lambdas shared by the gems leaderboard screen and its previews.
object GemsLeaderboardComposables {

    /**
     * This has the shape Navigation Compose uses for a destination's content. The
     * NavBackStackEntry is ignored and Route() is called with no arguments, so route arguments
     * never reach the screen through this lambda.
     */
    val routeContentComposable: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
        GemsLeaderboardScreen.Route()
    }

    /**
     * The back stack entry is ignored here as well. GemSortSheet.Content is called with no
     * arguments inside the sheet's ColumnScope.
     */
    val bottomSheetContentComposable: @Composable ColumnScope.(NavBackStackEntry) -> Unit = {
        GemSortSheet.Content()
    }

    /**
     * The style is read from the current MaterialTheme typography when composed, so the title
     * follows the theme in effect at the call site.
     */
    private val topBarTitleContent: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.gems_leaderboard_title),
            textAlign = TextAlign.Start,
            style = largeBoldTextStyle(MaterialTheme.typography)
        )
    }

    /**
     * Passes showBackButton = false, so this bar is built without a back button and its only
     * content is the private title slot above.
     */
    val topBarActionContent: @Composable () -> Unit = {
        TruthTopAppBar(
            title = topBarTitleContent,
            showBackButton = false
        )
    }

    /**
     * Passes null to TruthBottomNav, so what is drawn depends entirely on how TruthBottomNav
     * handles a null argument.
     */
    val placeholderComposableContent: @Composable () -> Unit = {
        TruthBottomNav(null)
    }

    /**
     * The body is empty, so invoking this slot emits no UI into the enclosing column.
     */
    val scaffoldContent: @Composable ColumnScope.() -> Unit = {
    }

    /**
     * Takes no data and always shows the loading view, whatever the real loading state is.
     */
    val headerContent: @Composable () -> Unit = {
        showLoadingLeaderboardView()
    }

    /**
     * Takes no data and always shows the empty state, even when entries exist.
     */
    val lazyItemContent: @Composable LazyItemScope.() -> Unit = {
        showEmptyLeaderboardState()
    }

    /**
     * This is a succeeded snapshot with both profile slots filled and two entries ordered by gems,
     * 1250 then 1100. The selected period is periods.first(), which is THIS_MONTH. The same
     * LoadingState fills both state slots. The two GemProfile values differ only in their first
     * string, "1250" versus "1265". The four {} arguments are no-op callbacks, so any interaction
     * in this sample does nothing.
     */
    private val leaderboardWithProfileComposable: @Composable () -> Unit = {
        val periods = listOf(
            GemsLeaderboardPeriod.THIS_MONTH,
            GemsLeaderboardPeriod.ALL_TIME
        )
        val loadingState = LoadingState.SUCCEEDED
        GemsLeaderboardScreen.Content(
            GemsLeaderboardState.Snapshot(
                loadingState,
                loadingState,
                GemProfile("1250", 5, 12500f, 75),
                GemProfile("1265", 5, 12500f, 75),
                listOf(
                    GemsLeaderboardEntry(
                        "1",
                        TruthBasicUser("1", "johndoe", "johndoe", "John Doe", "", "", false, true, false),
                        1250f
                    ),
                    GemsLeaderboardEntry(
                        "2",
                        TruthBasicUser("2", "janesmith", "janesmith", "Jane Smith", "", "", false, false, true),
                        1100f
                    )
                ),
                periods,
                periods.first(),
                null,
                "desc"
            ),
            {},
            {},
            {},
            {},
            TorleTorUser(
                id = "1",
                username = "testuser",
                acct = "testuser",
                avatar = "https://example.com/avatar.jpg",
                avatarStatic = "https://example.com/avatar.jpg"
            )
        )
    }

    /**
     * Differs from the succeeded and failed samples below only in the LoadingState it uses. All
     * three pass null profiles, an empty entry list, THIS_MONTH as the selected period, null and
     * "desc", so any visual difference between them comes from the loading state alone.
     */
    private val loadingLeaderboardComposable: @Composable () -> Unit = {
        val periods = listOf(
            GemsLeaderboardPeriod.THIS_MONTH,
            GemsLeaderboardPeriod.ALL_TIME
        )
        val loadingState = LoadingState.LOADING
        GemsLeaderboardScreen.Content(
            GemsLeaderboardState.Snapshot(
                loadingState,
                loadingState,
                null,
                null,
                emptyList(),
                periods,
                periods.first(),
                null,
                "desc"
            ),
            {},
            {},
            {},
            {},
            TorleTorUser(
                id = "1",
                username = "testuser",
                acct = "testuser",
                displayName = "Test User",
                avatar = "",
                avatarStatic = ""
            )
        )
    }

    /**
     * Pairs SUCCEEDED with no profiles and no entries. This is the case where loading finished but
     * returned nothing to list.
     */
    private val succeededLeaderboardComposable: @Composable () -> Unit = {
        val periods = listOf(
            GemsLeaderboardPeriod.THIS_MONTH,
            GemsLeaderboardPeriod.ALL_TIME
        )
        val loadingState = LoadingState.SUCCEEDED
        GemsLeaderboardScreen.Content(
            GemsLeaderboardState.Snapshot(
                loadingState,
                loadingState,
                null,
                null,
                emptyList(),
                periods,
                periods.first(),
                null,
                "desc"
            ),
            {},
            {},
            {},
            {},
            TorleTorUser(
                id = "1",
                username = "testuser",
                acct = "testuser",
                displayName = "Test User",
                avatar = "",
                avatarStatic = ""
            )
        )
    }

    /**
     * Uses FAILED for both loading-state slots, so neither slot reports success.
     */
    private val failedLeaderboardComposable: @Composable () -> Unit = {
        val periods = listOf(
            GemsLeaderboardPeriod.THIS_MONTH,
            GemsLeaderboardPeriod.ALL_TIME
        )
        val loadingState = LoadingState.FAILED
        GemsLeaderboardScreen.Content(
            GemsLeaderboardState.Snapshot(
                loadingState,
                loadingState,
                null,
                null,
                emptyList(),
                periods,
                periods.first(),
                null,
                "desc"
            ),
            {},
            {},
            {},
            {},
            TorleTorUser(
                id = "1",
                username = "testuser",
                acct = "testuser",
                displayName = "Test User",
                avatar = "",
                avatarStatic = ""
            )
        )
    }

    /**
     * Renders one row in isolation with rank "1", 1250f gems and a click handler that does
     * nothing.
     */
    private val userRowComposable: @Composable () -> Unit = {
        showLeaderboardItem(
            rank = "1",
            user = TruthBasicUser("1", "johndoe", "johndoe", "John Doe", "", "", false, true, false),
            gems = 1250f,
            onClick = {}
        )
    }

    /**
     * Shows four bars in one column, each followed by 16dp spacing, so the fill levels can be
     * compared side by side.
     */
    private val progressComposable: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The labels are hard-coded text rather than string resources. Each label is the bar's
            // progress fraction times 100; for example, 0.25f is shown as 25%.
            Text("0% Progress")
            GemsProgressBar(
                progress = 0f,
                modifier = Modifier.fillMaxWidth()
            )
            Text("25% Progress")
            GemsProgressBar(
                progress = 0.25f,
                modifier = Modifier.fillMaxWidth()
            )
            Text("75% Progress")
            GemsProgressBar(
                progress = 0.75f,
                modifier = Modifier.fillMaxWidth()
            )
            Text("100% Progress")
            // A progress value of 1f is the top of the 0f to 1f fraction range these calls use, so
            // this bar is the fully filled case.
            GemsProgressBar(
                progress = 1f,
                modifier = Modifier.fillMaxWidth()
            )
        }
    }

    /**
     * StickyLeaderboardItem takes a TorleTorUser, while showLeaderboardItem above takes a
     * TruthBasicUser. The rank is passed as a String and the gem count as a Float.
     */
    private val badgeComposable: @Composable () -> Unit = {
        StickyLeaderboardItem(
            rank = "1255",
            user = TorleTorUser(
                id = "1",
                username = "johndoe",
                acct = "johndoe",
                displayName = "John Doe",
                avatar = "",
                avatarStatic = "",
                verified = true,
                suspended = false
            ),
            gems = 12500f
        )
    }
}
