/*
 * Provides the composable pieces of the active sessions screen. A preview builds four sample
 * sessions, splits them by currentToken and renders ActiveSessionsScreen.Screen from a fixed,
 * already loaded ActiveSessionsUiState with callbacks that do nothing. Small private content
 * functions cover the destination, a loading row, an icon, the list header, the bottom bar and the
 * top bar. None of them keeps state.
 */
package activesessions

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import app.theme2.GrayPalette
import app.theme2.largeBoldTextStyle
import app.ui.basic.ShimmerLoadingRow
import buttons.BackButton
import com.torletor.app.R
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.activesessions.ActiveSession
import com.torletor.core.ui.common.components.basic.TopBarTitle
import navigation.AppBottomNav
import resources.StringResources
import strings.LocalizationStrings
import theming.themedColor
import org.joda.time.DateTime as Timestamp

/**
 * Composable content used by [ActiveSessionsScreen].
 */
object ActiveSessionsComposableSingletons {

    /**
     * Preview content of the active sessions screen with sample sessions.
     */
    @Composable
    fun ActiveSessionsList() {
        // Sample data covers the Android, iOS and Web platform strings, marks exactly one session
        // with currentToken = true, and puts the one-character device name "A" beside longer ones.
        val sampleList = listOf(
            ActiveSession(
                id = "1",
                lastUsed = Timestamp.from("2025-01-14T20:29:40.783Z"),
                platform = "Android",
                appName = "Example App - Android (Dev)",
                deviceName = "VGVzdGluZyAxMjMgUGl4ZWwgNmEg8J+SpQ==",
                location = "New York, NY",
                currentToken = false,
            ),
            ActiveSession(
                id = "2",
                lastUsed = Timestamp.from("2025-04-14T20:29:40.783Z"),
                platform = "iOS",
                appName = "Example App - iOS (Dev)",
                deviceName = "4pq+RW1vamlzIHRlc3Twn5qb8J+aiCDwn5Kl",
                location = "Memphis, TN",
                currentToken = false,
            ),
            ActiveSession(
                id = "3",
                lastUsed = Timestamp.from("2025-04-16T07:29:40.783Z"),
                platform = "Android",
                appName = "Example App - Android (Dev)",
                deviceName = "TG9uZ2VzdCBkZXZpY2UgbmFtZSBJIGNhbiBjcmVhdGU=",
                location = "Austin, TX",
                currentToken = true,
            ),
            ActiveSession(
                id = "4",
                lastUsed = Timestamp.from("2025-01-14T20:29:40.783Z"),
                platform = "Web",
                appName = "Example App - Web (Dev)",
                deviceName = "A",
                location = "Seattle, WA",
                currentToken = false,
            ),
        )
        // partition keeps the original order and puts sessions with currentToken true first. Here
        // session "3" becomes current, and "1", "2" and "4" become others. firstOrNull below
        // yields null if none is current and keeps only the first if several are.
        val (currentSessions, otherSessions) = sampleList.partition(ActiveSession::currentToken)
        // The state is built directly as SUCCEEDED, so the screen renders the lists instead of a
        // loading state. The revoke-all dialog stays hidden and the more button stays disabled.
        ActiveSessionsScreen.Screen(
            state = ActiveSessionsUiState(
                loadingState = LoadingState.SUCCEEDED,
                currentActiveSession = currentSessions.firstOrNull(),
                notCurrentSessions = otherSessions,
                showRevokeAllActiveSessionsDialog = false,
                moreButtonEnabled = false,
            ),
            onNavigateBack = ::noOpContent,
            onRevokeSession = ::ignoredString,
        )
    }

    /**
     * Empty callback used by the preview.
     */
    private fun noOpContent() {
    }

    /**
     * Callback used by the preview that ignores its arguments.
     */
    private fun ignoredString(transactionId: String, messageDetails: Boolean) {
    }

    /**
     * Navigation destination content showing the active sessions route.
     */
    @Composable
    private fun contentComposable(
        animatedContentScope: AnimatedContentScope,
        navBackStackEntry: NavBackStackEntry,
    ) {
        // The destination hands all of its content to ActiveSessionsScreen.Route.
        ActiveSessionsScreen.Route()
    }

    /**
     * Loading placeholder row content.
     */
    @Composable
    private fun snackbarContent() {
        ShimmerLoadingRow()
    }

    /**
     * Empty composable content.
     */
    @Composable
    private fun emptyContent() {
    }

    /**
     * Icon content.
     */
    @Composable
    private fun iconContent() {
        // A null contentDescription makes accessibility services treat the archive icon as
        // decorative. themedColor picks the tint from GrayPalette.gray50 and GrayPalette.white.
        Icon(
            painter = painterResource(R.drawable.ic_archive),
            contentDescription = null,
            tint = themedColor(GrayPalette.gray50, GrayPalette.white),
        )
    }

    /**
     * List header content.
     */
    @Composable
    private fun itemContent(item: LazyItemScope) {
        // The header gets 16 dp of space above its text and 8 dp below.
        Spacer(modifier = Modifier.height(16.dp))
        // The label comes from StringResources using the ACTIVE_SESSIONS_THIS_DEVICE key.
        Text(
            text = StringResources.getString(LocalizationStrings.ACTIVE_SESSIONS_THIS_DEVICE),
            style = MaterialTheme.typography.largeBoldTextStyle(),
        )
        Spacer(modifier = Modifier.height(8.dp))
    }

    /**
     * Bottom navigation bar content.
     */
    @Composable
    private fun fabContent() {
        AppBottomNav(null)
    }

    /**
     * Top bar title content.
     */
    @Composable
    private fun I.y_2.topBarTitleContent() {
        // As an extension on I.y_2, this can only be called with that receiver in scope. The title
        // uses the ACTIVE_SESSIONS key.
        TopBarTitle(
            title = StringResources.getString(LocalizationStrings.ACTIVE_SESSIONS)
        )
    }

    /**
     * Top bar navigation icon content.
     */
    @Composable
    private fun I.x0_2.topBarNavIconContent() {
        // This is likewise an extension on I.x0_2. It emits BackButton with default arguments, so
        // any back handling comes from BackButton itself.
        BackButton()
    }
}
