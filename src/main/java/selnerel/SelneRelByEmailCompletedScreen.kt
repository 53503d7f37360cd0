/*
 * Renders the confirmation page shown after a username or password was sent by e-mail, driven by a
 * SentCredentialState collected from the view model. Route reads that state with lifecycle-aware
 * collection, builds remembered callbacks for resending and for going to sign-in, and hands plain
 * values to Screen. Screen fills a scaffold's top bar, bottom bar and content slots, and one
 * ScrollState is shared by all three so the top bar divider and the bottom column see the
 * content's scroll position. The resend button is enabled only while not loading and canResend
 * holds, and a minutes:seconds countdown appears while resending is blocked. The sign-in button
 * exists only for the username variant.
 */
package selnerel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocalPostOffice
import androidx.compose.material.icons.filled.Timer
import androidx.compose.material3.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.onboarding.components.BottomBarColumn
import buttons.InvisibleStyle
import buttons.MediumButton
import buttons.TertiaryButtonStyle
import selnerel.SentCredentialState.SentPasswordState
import selnerel.SentCredentialState.SentUsernameState
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import app.navigation.screens.SignInNavGraph
import locals.LocalNavigator as LocalNavHandler
import core.navigation.Navigator
import app.theme2.TextColors
import com.torletor.app.features.authenticator.signin.selnerel.SelneRelByEmailCompletedViewModel
import app.navhost.NavHandler
import app.theme2.lightDarkColor
import app.R.string as StringResources
import app.ui.components.TruthScaffold as TruthSocialScaffold
import screens.BaseScreen
import app.theme2.AccentPalette
import app.theme2.GrayPalette
import app.theme2.bodyText
import app.theme2.heading
import app.theme2.secondaryText
import java.util.Locale

/** Screen shown once credential recovery by e-mail has completed. */
internal object SelneRelByEmailCompletedScreen : BaseScreen() {
    /** Entry point that wires the view model and navigation into [Screen]. */
    @Composable
    internal fun Route(
        fragment: SelneRelByEmailCompletedViewModel = hiltViewModel(),
    ) {
        // Read from the composition local and used as the remember key below, so the navigation
        // lambda is rebuilt only if a different navigator is provided.
        val navHandler = LocalNavHandler.current
        // Reading the collected State's value here makes Route recompose on every emission, and
        // lifecycle-aware collection pauses while the lifecycle is below STARTED.
        val uiState = collectUiState(state = fragment.uiState.collectAsStateWithLifecycle())
        // Keyed on the view model so the lambda keeps its identity across recompositions; the
        // trailing Unit fixes the lambda type to () -> Unit whatever resend returns.
        val onResend = remember(fragment) { {
            fragment.resend()
            Unit
        } }
        val navigateToSignIn = remember(navHandler) {
            { navigateToSignIn(navHandler) }
        }
        // Screen receives only values and callbacks, so it holds no view model or navigator
        // reference itself.
        Screen(
            uiState = uiState,
            onResend = onResend,
            navigateToSignIn = navigateToSignIn,
        )
    }

    /** Scaffold with top bar, bottom actions and the page content. */
    @Composable
    internal fun Screen(
        uiState: SentCredentialState,
        onResend: () -> Unit,
        navigateToSignIn: () -> Unit,
    ) {
        // Created once here and passed to all three slots so they observe the same scroll position
        // of the content column.
        val scrollState = rememberScrollState()
        TruthSocialScaffold(
            topBar = {
                TopBarContent(
                    scrollState = scrollState,
                    uiState = uiState,
                )
            },
            bottomBar = {
                BottomBarColumnContent(
                    uiState = uiState,
                    scrollState = scrollState,
                    onNavigate = { navigateToSignIn() },
                )
            },
            content = { paddingValues ->
                ScreenContent(
                    uiState = uiState,
                    scrollState = scrollState,
                    onResend = onResend,
                    paddingValues = paddingValues,
                )
            },
        )
    }

    /** Page content slot of the scaffold. */
    @Composable
    private fun ScreenContent(
        uiState: SentCredentialState,
        scrollState: ScrollState,
        onResend: () -> Unit,
        paddingValues: PaddingValues,
    ) {
        ScreenBody(
            uiState = uiState,
            scrollState = scrollState,
            onResend = onResend,
            paddingValues = paddingValues,
        )
    }

    /** Top bar slot of the scaffold. */
    @Composable
    private fun TopBarContent(
        scrollState: ScrollState,
        uiState: SentCredentialState,
    ) {
        TopBar(scrollState = scrollState, uiState = uiState)
    }

    /** Bottom actions, shown only after a username was sent. */
    @Composable
    private fun BottomBarColumnContent(
        uiState: SentCredentialState,
        scrollState: ScrollState,
        onNavigate: () -> Unit,
    ) {
        // For SentPasswordState nothing is placed in the bottom bar, so no sign-in button is
        // shown.
        if (uiState is SentUsernameState) {
            BottomBarColumn(
                scrollState = scrollState,
                padding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 36.dp),
            ) {
                // uiState is smart-cast to SentUsernameState inside this branch but is passed as
                // the base type.
                BottomBarButton(uiState = uiState, onNavigate = onNavigate)
            }
        }
    }

    /** Reads the current value of the collected UI state. */
    private fun collectUiState(
        state: State<SentCredentialState>,
    ): SentCredentialState = state.value

    /** Opens the login screen and removes the sign-in graph from the back stack. */
    private fun navigateToSignIn(navHandler: Navigator) {
        // Sends the user to the login route instead of popping back through the recovery flow.
        navHandler.navigateTo(SignInNavGraph.LoginDestination.LoginRoute) {
            // inclusive = true removes the sign-in graph's own entry together with everything
            // above it, so pressing back on the login screen does not return to this page.
            popUpTo(SignInNavGraph.SignInRoute.toString()) {
                inclusive = true
            }
        }
    }

    /** Screen's main content area (middle slot of the scaffold). */
    @Composable
    private fun ScreenBody(
        uiState: SentCredentialState,
        scrollState: ScrollState,
        onResend: () -> Unit,
        paddingValues: PaddingValues,
    ) {
        // The when is used as an expression, so it must cover every subtype; only the username
        // message takes the e-mail as a format argument, and resendText stays a resource id
        // resolved at the button.
        val (successMessage, resendText) = when (uiState) {
            is SentUsernameState -> stringResource(StringResources.usernameSentMessage, uiState.email) to StringResources.resendUsernameButton
            is SentPasswordState -> stringResource(StringResources.passwordSentMessage) to StringResources.resendPasswordButton
        }
        // padding(paddingValues) comes before verticalScroll, keeping the scaffold insets outside
        // the scrolling area, while the horizontal padding after it scrolls with the content.
        Column(
            modifier = Modifier
                .padding(paddingValues)
                .verticalScroll(scrollState)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // A 52dp circular accent background with the 32dp icon centered, leaving 10dp of ring
            // on each side.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .background(
                        color = lightDarkColor(AccentPalette.accentLow, AccentPalette.accentHigh),
                        shape = CircleShape,
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // contentDescription is null, so accessibility services skip this icon as
                // decorative.
                Icon(
                    imageVector = Icons.Filled.LocalPostOffice,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = lightDarkColor(AccentPalette.accent, AccentPalette.accent),
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(StringResources.emailSentTitle),
                modifier = Modifier.fillMaxWidth(),
                color = lightDarkColor(TextColors.primaryLight, TextColors.primaryDark),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.heading,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = successMessage,
                modifier = Modifier.fillMaxWidth(),
                color = MaterialTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyText,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // Example: with isLoading false and canResend false the button is disabled; it becomes
            // clickable only when both conditions allow it.
            MediumButton(
                text = stringResource(resendText),
                onClick = onResend,
                style = InvisibleStyle,
                enabled = !uiState.isLoading && uiState.canResend,
            )

            // Both conditions are required: when canResend is false but the countdown has reached
            // 0, the button stays disabled and no timer row is shown.
            if (!uiState.canResend && uiState.resendCountdownSeconds > 0) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                ) {
                    // Unlike the envelope icon, this icon carries a description because it is the
                    // only non-text cue for the countdown.
                    Icon(
                        imageVector = Icons.Filled.Timer,
                        contentDescription = stringResource(StringResources.resendTimerDescription),
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colors.secondaryText,
                    )
                    HorizontalSpacer(4.dp)
                    // Countdown formatted as minutes:seconds
                    val timeString = remember(uiState.resendCountdownSeconds) {
                        // Recomputed only when the seconds value changes; for example 125 seconds
                        // gives 2 minutes and 5 seconds.
                        val minutes = uiState.resendCountdownSeconds / 60
                        val seconds = uiState.resendCountdownSeconds % 60
                        // %02d pads the seconds to two digits, so 125 seconds renders as 2:05 and
                        // 60 seconds as 1:00, using the device's default locale.
                        String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
                    }
                    // The formatted time is inserted as the argument of the localized countdown
                    // message.
                    Text(
                        text = stringResource(StringResources.resendCountdownMessage, timeString),
                        color = MaterialTheme.colors.secondaryText,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyText,
                    )
                }
            }
        }
    }

    /** Top app bar for the screen. */
    @Composable
    private fun TopBar(
        scrollState: ScrollState,
        uiState: SentCredentialState,
    ) {
        // The divider shows only once the content is scrolled away from its top, and the loading
        // flag mirrors the state's isLoading.
        TruthTopAppBar(
            title = {},
            showDivider = scrollState.canScrollBackward,
            loading = uiState.isLoading,
        )
    }

    /** Primary call-to-action button. */
    @Composable
    private fun BottomBarButton(
        uiState: SentCredentialState,
        onNavigate: () -> Unit,
    ) {
        // Disabled while a request is loading, so the user cannot leave mid-resend through this
        // button.
        MediumButton(
            text = stringResource(StringResources.signInButton),
            onClick = onNavigate,
            style = TertiaryButtonStyle,
            enabled = !uiState.isLoading,
            fullWidth = true,
        )
    }

}
