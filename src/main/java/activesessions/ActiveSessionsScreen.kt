/*
 * Shows the user's signed-in sessions and lets them revoke one session or all of them. Route reads
 * the view model's state flow and passes it, with the view model's callbacks, to the stateless
 * Screen. Screen shows a first-load spinner, an error with retry, or the list. The list puts the
 * current session first under its own header, then the other sessions; each row is built from
 * DeviceIcon, SessionDetails and RevokeButton. Revoking the current session goes through a confirm
 * dialog held in Screen's local state, while another session's row calls back at once.
 */
package activesessions

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Tv
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.compose.ComposeConstants
import buttons.BackButton
import buttons.ErrorSolidButtonStyle
import buttons.SmallButton
import chips.LabelChip
import com.torletor.app.features.activesessions.ActiveSessionsPlatform
import com.torletor.app.features.discover.LoadingStateContent
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.collectAsState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.activesessions.ActiveSession
import com.torletor.core.ui.common.components.basic.BoxWithRefresh
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import designsystem.SurfaceDark
import designsystem.SurfaceLight
import designsystem.TextPrimaryDark
import designsystem.TextPrimaryLight
import designsystem.TextSecondaryDark
import designsystem.TextSecondaryLight
import designsystem.badgeStyle
import designsystem.captionStyle
import designsystem.headerStyle
import designsystem.titleStyle
import dialogs.SessionDialogs
import app.lazy.StandardGenericError
import app.scroll.InfiniteListHandler
import app.res.DrawableResources
import resources.StringResources
import app.ui.scaffold.AppScaffold as ScaffoldContent
import infobar.InfoBarHost
import theme.themedColor
import app.time.rememberRelativeTime as rememberTimeAgo
import theme.appTypography

// The session as the rows read it: its name, whether it is this device's, the more button.
private val ActiveSession.displayName: String get() = platformName()
/**
 * currentToken marks the session as this device's; SessionDetails uses it to show the
 * current-device chip and to hide the last-used line.
 */
private val ActiveSession.isCurrent: Boolean get() = currentToken
/**
 * Gates the top-bar more button; while false the button is drawn but cannot be clicked.
 */
private val ActiveSessionsUiState.isMoreOptionsEnabled: Boolean get() = moreButtonEnabled

/** A device name as the app sends it (Base64 of its UTF-8 bytes); a plain name is shown as it is. */
private fun formatDeviceName(name: String): String = name.safeDecodeBase64()

/**
 * Only Route touches the view model; Screen and the row composables take plain state and
 * callbacks, so they can be driven directly.
 */
internal object ActiveSessionsScreen : ComposeConstants() {
    // collectAsState turns the view model's state into Compose state, so each new emission
    // recomposes the screen. While showRevokeAllActiveSessionsDialog is set, the revoke-all dialog
    // is shown. Both confirm and dismiss call setSpinnerVisible(false), and only confirm goes on
    // to revokeAllActiveSessions. Refresh, the more button and per-row revoke are handed to Screen
    // as method references.
    @Composable
    fun Route(viewModel: ActiveSessionsViewModel = hiltViewModel()) {
        val sessionsState by viewModel.uiState.collectAsState()
        if (sessionsState.showRevokeAllActiveSessionsDialog) {
            SessionDialogs.SaveDialog(
                onConfirm = {
                    viewModel.setSpinnerVisible(visible = false)
                    viewModel.revokeAllActiveSessions()
                },
                onDismiss = {
                    viewModel.setSpinnerVisible(visible = false)
                }
            )
        }

        Screen(
            uiState = sessionsState,
            onRefresh = viewModel::getActiveSessions,
            onMoreOptionsClicked = viewModel::navigateToActiveSessionsBottomSheet,
            onRevokeClicked = viewModel::revokeActiveSession
        )
    }


    // The Boolean passed to onRevokeClicked is true when the revoked session is the current one,
    // after the user confirms the dialog. It is false for any other row, which is revoked without
    // asking.
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    fun Screen(
        uiState: ActiveSessionsUiState,
        onRefresh: (Boolean) -> Unit = {},
        onMoreOptionsClicked: () -> Unit,
        onRevokeClicked: (String, Boolean) -> Unit
    ) {
        // At most one of these flags is true for a given loadingState. A state other than these
        // three leaves all of them false, and the session list is shown.
        val isRefreshing = uiState.loadingState == LoadingState.REFRESHING
        val isLoadingFirstTime = uiState.loadingState == LoadingState.LOADING
        val isError = uiState.loadingState == LoadingState.FAILED

        // The confirm dialog and the id it targets live here rather than in the view model. An
        // empty id means no session is selected, and confirm then only closes the dialog.
        var showDialog by remember { mutableStateOf(false) }
        var selectedSessionId by remember { mutableStateOf("") }

        if (showDialog) {
            SessionDialogs.ConfirmDialog(
                onConfirm = {
                    if (selectedSessionId.isNotEmpty()) {
                        onRevokeClicked(selectedSessionId, true)
                    }
                    showDialog = false
                },
                onDismiss = {
                    selectedSessionId = ""
                    showDialog = false
                }
            )
        }

        val listState = rememberLazyListState()

        // Pull-to-refresh and the error retry both call onRefresh(true). The scaffold's isLoading
        // follows only the first load, not a refresh.
        ScaffoldContent(
            topBar = {
                TruthTopAppBar(
                    title = {
                        Text(text = stringResource(id = StringResources.active_sessions))
                    },
                    navigationIcon = {
                        BackButton()
                    },
                    actions = {
                        IconButton(
                            onClick = onMoreOptionsClicked,
                            enabled = uiState.isMoreOptionsEnabled
                        ) {
                            // The description names the revoke-all action that the more button
                            // leads to.
                            Icon(imageVector = Icons.Filled.MoreVert, contentDescription = stringResource(id = StringResources.active_sessions_remove_all))
                        }
                    },
                    showDivider = false,
                    elevation = 7.dp
                )
            },
            bottomBar = {},
            snackbarHost = { InfoBarHost() },
            isLoading = isLoadingFirstTime
        ) { paddingValues ->
            BoxWithRefresh(
                refreshing = isRefreshing,
                onRefresh = { onRefresh(true) },
                contentPadding = paddingValues
            ) {
                // isEmpty is fixed at false, so emptyContent is never used. An empty result still
                // shows the list with its current-session header.
                LoadingStateContent(
                    isError = isError,
                    isEmpty = false,
                    errorContent = {
                        StandardGenericError(
                            modifier = Modifier
                                .padding(paddingValues)
                                .padding(horizontal = 16.dp),
                            onRetry = { onRefresh(true) }
                        )
                    },
                    emptyContent = {},
                    modifier = Modifier.fillMaxSize(),
                    isLoading = isLoadingFirstTime,
                    loadingContent = {
                        Box(modifier = Modifier.fillMaxSize()) {
                            CircularProgressIndicator(
                                modifier = Modifier.align(Alignment.Center)
                            )
                        }
                    }
                ) {
                    // Besides the scaffold padding, the list is inset above the navigation bar and
                    // padded 16dp on every side.
                    LazyColumn(
                        modifier = Modifier
                            .fillMaxSize()
                            .windowInsetsPadding(WindowInsets.navigationBars)
                            .padding(16.dp),
                        state = listState,
                        contentPadding = paddingValues
                    ) {
                        // The current-session header is always emitted. The row under it appears
                        // only when currentActiveSession is non-null.
                        item {
                            Text(
                                text = stringResource(
                                    id = StringResources.current_session
                                ),
                                modifier = Modifier.padding(bottom = 8.dp),
                                style = MaterialTheme.typography.headerStyle
                            )

                            // This row does not call back directly. It records the session id and
                            // opens the confirm dialog, whose confirm button passes the id on with
                            // true.
                            uiState.currentActiveSession?.let { currentSession ->
                                SessionRow(
                                    session = currentSession,
                                    onRevokeClicked = {
                                        selectedSessionId = currentSession.id
                                        showDialog = true
                                    }
                                )
                            }
                        }

                        // The other-sessions header and rows are left out when there are none, so
                        // no empty section heading is shown.
                        if (uiState.notCurrentSessions.isNotEmpty()) {
                            item {
                                SessionsHeader()
                            }

                            // Each of these rows revokes at once with false and skips the confirm
                            // dialog.
                            items(uiState.notCurrentSessions) { session ->
                                SessionRow(
                                    session = session,
                                    onRevokeClicked = {
                                        onRevokeClicked(
                                            session.id,
                                            false
                                        )
                                    },
                                    modifier = Modifier.animateItem()
                                )
                            }
                        }
                    }

                    InfiniteListHandler(listState, 3) {}
                }
            }
        }
    }


    // One row per session: the icon, the details and the revoke button sit in a single inner row.
    // The caller supplies the revoke lambda, so the same row serves the current session (dialog
    // first) and the others (immediate).
    @Composable
    fun SessionRow(
        session: ActiveSession,
        onRevokeClicked: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // SessionDetails takes weight(1f) in this row, so it gets the width the 40dp icon and
            // the button leave over. A long name is then cut short instead of pushing the button
            // out.
            Row(verticalAlignment = Alignment.CenterVertically) {
                DeviceIcon(session)

                SessionDetails(session = session)

                RevokeButton(onClick = onRevokeClicked)
            }
        }
    }

    // Stacks the name line (with the chip on the current device), an optional last-used line and
    // an optional location line. The 12dp start padding separates it from the icon.
    @Composable
    private fun RowScope.SessionDetails(session: ActiveSession) {
        Column(
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f)
        ) {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f, fill = false) caps the name at the width left beside the chip without
                // forcing it to fill that width. A long name therefore ends in an ellipsis while
                // the chip stays visible.
                Column(modifier = Modifier.weight(1f, fill = false)) {
                    // A non-null deviceName goes through formatDeviceName; without one, the
                    // platform name from platformName() is shown.
                    Text(
                        text = session.deviceName?.let { formatDeviceName(it) } ?: session.displayName,
                        modifier = Modifier.padding(end = 6.dp),
                        color = themedColor(TextPrimaryLight, TextPrimaryDark),
                        fontWeight = FontWeight.SemiBold,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = appTypography().titleStyle
                    )
                }

                // Only the session flagged as current gets the chip.
                if (session.isCurrent) {
                    Column {
                        // The chip is at least 52dp wide, and wider when its label needs it.
                        LabelChip(
                            Modifier.widthIn(min = 52.dp),
                            themedColor(SurfaceLight, SurfaceDark),
                            themedColor(TextPrimaryLight, TextPrimaryDark),
                            appTypography().badgeStyle,
                            StringResources.current_device,
                            8.dp
                        )
                    }
                }
            }

            // The last-used line is left out for the current session and whenever lastUsedAt is
            // null. rememberTimeAgo turns the timestamp into relative text, which fills the
            // last_used string.
            if (!session.isCurrent) {
                session.lastUsedAt?.let {
                    Text(
                        text = stringResource(id = StringResources.last_used, rememberTimeAgo(it).value),
                        modifier = Modifier.padding(top = 4.dp),
                        color = themedColor(TextSecondaryLight, TextSecondaryDark),
                        style = appTypography().captionStyle
                    )
                }
            }

            // Location is shown for any session that has one, current or not.
            session.location?.let {
                Text(
                    text = it,
                    modifier = Modifier.padding(top = 4.dp),
                    color = themedColor(TextSecondaryLight, TextSecondaryDark),
                    style = appTypography().captionStyle
                )
            }
        }
    }

    // Wraps SmallButton in the error style, 12dp from the details. It takes only a click lambda,
    // so the caller's closure decides which session is revoked.
    @Composable
    private fun RevokeButton(onClick: () -> Unit) {
        Column(
            modifier = Modifier.padding(start = 12.dp),
            horizontalAlignment = Alignment.End
        ) {
            SmallButton(
                text = stringResource(id = StringResources.revoke),
                style = ErrorSolidButtonStyle,
                onClick = { onClick() }
            )
        }
    }

    // Draws a 40dp circle in the themed surface colour; RoundedCornerShape(100) means 100 percent
    // corners. A platform glyph is centred in it, tinted TextSecondaryDark in both themes and
    // described by the platform name.
    @Composable
    private fun DeviceIcon(session: ActiveSession) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .background(themedColor(SurfaceLight, SurfaceDark), RoundedCornerShape(100)),
            contentAlignment = Alignment.Center
        ) {
            // iOS and Android share the same device drawable, and Web uses the Tv vector.
            when (session.platformOf()) {
                ActiveSessionsPlatform.iOS -> {
                    Icon(
                        painter = painterResource(id = DrawableResources.ic_device),
                        contentDescription = session.displayName,
                        tint = TextSecondaryDark
                    )
                }

                ActiveSessionsPlatform.Android -> {
                    Icon(
                        painter = painterResource(id = DrawableResources.ic_device),
                        contentDescription = session.displayName,
                        tint = TextSecondaryDark
                    )
                }

                ActiveSessionsPlatform.Web -> {
                    Icon(
                        imageVector = Icons.Filled.Tv,
                        contentDescription = session.displayName,
                        tint = TextSecondaryDark
                    )
                }

                // Other draws no glyph, so the row keeps the empty 40dp circle and its alignment.
                ActiveSessionsPlatform.Other -> {
                }
            }
        }
    }


}
