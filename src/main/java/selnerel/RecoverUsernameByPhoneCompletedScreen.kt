/*
 * Shows the screen reached after a username is recovered by phone. It has a check badge, a title,
 * a description with the phone number in bold, a resend button with an m:ss countdown, and a
 * button that returns to sign-in. Route connects the Hilt view model's state flow and resend
 * action to the stateless Screen, and supplies the navigation back to the login route. Screen
 * reads only uiState and its two callbacks, so it can be shown with any state value without a view
 * model. The NavGraphBuilder extension at the end registers Route under its sign-in graph
 * destination.
 */
package selnerel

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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import screens.BaseScreen as ComposeConstants
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Timer
import app.onboarding.components.BottomBarColumn
import buttons.PrimaryStyle as PrimaryButtonStyle
import buttons.TertiaryButtonStyle
import buttons.TruthButton
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import androidx.compose.ui.res.stringResource
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.body
import app.theme2.headline
import app.theme2.secondaryText
import locals.LocalNavigator as LocalNavHandler
import app.navhost.routes.composable as composableScreen
import app.theme2.adaptiveColor
import resources.R
import app.navigation.screens.SignInNavGraph
import app.ui.components.TruthScaffold as TruthSocialScaffold
import app.theme2.AppTheme
import java.util.Locale

@Suppress("unused")
object RecoverUsernameByPhoneCompletedScreen : ComposeConstants() {

    /**
     * Collecting uiState with collectAsState makes every new state the view model emits recompose
     * Screen. Resend is passed as a method reference, so Screen never touches the view model.
     */
    @Composable
    fun Route(
        viewModel: RecoverUsernameByPhoneCompletedViewModel = hiltViewModel<RecoverUsernameByPhoneCompletedViewModel>(),
    ) {
        val navHandler = LocalNavHandler.current
        Screen(
            uiState = viewModel.uiState.collectAsState().value,
            onResend = viewModel::resend,
            navigateToSignIn = {
                navHandler.navigateTo(SignInNavGraph.LoginDestination.LoginRoute) {
                    // Inclusive popUpTo removes the sign-in graph root and everything above it
                    // from the back stack. Pressing back from login therefore cannot return to
                    // this screen or to earlier recovery steps.
                    popUpTo(SignInNavGraph.SignInRoute.toString()) { inclusive = true }
                }
            },
        )
    }

    @Composable
    fun Screen(
        uiState: RecoverUsernameByPhoneCompletedUiState,
        onResend: () -> Unit,
        navigateToSignIn: () -> Unit,
    ) {
        // The context is captured here because the description is built with getString inside
        // remember, whose calculation cannot call composable functions such as stringResource.
        val context = LocalContext.current
        // One scroll state is shared by the content column, the top bar's divider flag and the
        // bottom bar, so both bars follow the content's scroll position.
        val scrollState = rememberScrollState()
        TruthSocialScaffold(
            topBar = @Composable {
                // The divider shows only once the content has scrolled away from the top, because
                // canScrollBackward is false at offset zero.
                TruthTopAppBar(
                    title = {},
                    showDivider = scrollState.canScrollBackward,
                    isLoading = uiState.isLoading,
                )
            },
            bottomBar = @Composable {
                BottomBarColumn(
                    scrollState = scrollState,
                    padding = PaddingValues(start = 24.dp, top = 16.dp, end = 24.dp, bottom = 36.dp),
                ) {
                    // Back to sign-in is disabled only while loading. It does not wait for the
                    // resend countdown.
                    TruthButton(
                        text = stringResource(R.string.back_to_sign_in),
                        style = PrimaryButtonStyle,
                        enabled = !uiState.isLoading,
                        fillMaxWidth = true,
                        onClick = navigateToSignIn,
                    )
                }
            },
            content = @Composable { paddingValues ->
                Column(
                    modifier = Modifier.padding(paddingValues).verticalScroll(scrollState).padding(horizontal = 24.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Spacer(Modifier.height(16.dp))
                    // A 52dp circle with a 32dp check icon centred inside it. The colour pairs
                    // come from adaptiveColor, which picks one of two palette entries.
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .background(
                                color = adaptiveColor(StatusPalette.neutralBackground, StatusPalette.neutralBackgroundVariant),
                                shape = CircleShape,
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = null,
                            modifier = Modifier.size(32.dp),
                            tint = adaptiveColor(StatusPalette.success, StatusPalette.successVariantDark),
                        )
                    }
                    Spacer(Modifier.height(20.dp))
                    Text(
                        text = stringResource(R.string.authentication_recover_credential_method_phone_title),
                        modifier = Modifier.fillMaxWidth(),
                        color = adaptiveColor(GrayPalette.dark, GrayPalette.light),
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.headline,
                    )
                    Spacer(Modifier.height(8.dp))
                    val highlightColor = adaptiveColor(GrayPalette.dark, GrayPalette.light)
                    // The phone number inside the description is shown in bold
                    val description = remember(uiState.phone) {
                        // The cached string is rebuilt only when the phone value changes. Other
                        // inputs read inside, such as highlightColor, do not trigger a rebuild.
                        val phoneNumber = uiState.phone
                        val text = context.getString(
                            R.string.authentication_recover_credential_method_phone_description,
                            phoneNumber,
                        )
                        // indexOf finds the first place the number appears in the formatted text.
                        // If the text does not contain it verbatim, the result is -1, no span is
                        // made and the description stays plain. For example, a number of length 8
                        // found at index 30 gets bold on characters 30 until 38.
                        val spanStyles = text.indexOf(phoneNumber)
                            .takeIf { it >= 0 }
                            ?.let { start ->
                                listOf(
                                    AnnotatedString.Range(
                                        SpanStyle(color = highlightColor, fontWeight = FontWeight.Bold),
                                        start,
                                        start + phoneNumber.length,
                                    ),
                                )
                            }
                        // A null span list, meaning the number was not found, falls back to an
                        // empty list.
                        AnnotatedString(text = text, spanStyles = spanStyles ?: emptyList())
                    }
                    Text(
                        text = description,
                        modifier = Modifier.fillMaxWidth(),
                        color = AppTheme.colors.secondaryText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                    Spacer(Modifier.height(16.dp))
                    // Resend needs both conditions: no request in flight and canResend from the
                    // state. Either one alone keeps it disabled.
                    TruthButton(
                        text = stringResource(R.string.re_send),
                        style = TertiaryButtonStyle,
                        enabled = !uiState.isLoading && uiState.canResend,
                        onClick = onResend,
                    )
                    // The timer row appears only while resend is blocked and seconds remain. When
                    // the count reaches zero or canResend turns true, the row is removed.
                    if (!uiState.canResend && uiState.resendCountdownSeconds > 0) {
                        Spacer(Modifier.height(8.dp))
                        Row(modifier = Modifier.align(Alignment.CenterHorizontally)) {
                            Icon(
                                imageVector = Icons.Filled.Timer,
                                contentDescription = stringResource(R.string.resend_timer),
                                modifier = Modifier.size(20.dp),
                                tint = AppTheme.colors.secondaryText,
                            )
                            Spacer(Modifier.width(4.dp))
                            // Remaining time formatted as m:ss
                            val remainingTime = remember(uiState.resendCountdownSeconds) {
                                // Integer division gives minutes and the remainder gives seconds,
                                // with seconds padded to two digits. For example, 125 becomes 2
                                // and 5, printed as 2:05, and 600 becomes 10:00 because minutes
                                // are not padded. Locale.getDefault makes digit formatting follow
                                // the device locale.
                                String.format(
                                    Locale.getDefault(),
                                    "%d:%02d",
                                    uiState.resendCountdownSeconds / 60,
                                    uiState.resendCountdownSeconds % 60,
                                )
                            }
                            // The formatted time is passed as the argument of the
                            // resend_available_in string, so the surrounding wording comes from
                            // resources.
                            Text(
                                text = stringResource(R.string.resend_available_in, remainingTime),
                                color = AppTheme.colors.secondaryText,
                                textAlign = TextAlign.Center,
                                style = AppTheme.typography.body,
                            )
                        }
                    }
                }
            },
        )
    }
}

/**
 * Registers this screen under its sign-in graph destination. Nothing is passed from the graph,
 * because Route obtains its own view model through hiltViewModel.
 */
fun NavGraphBuilder.recoverUsernameByPhoneCompletedScreen() {
    composableScreen(route = SignInNavGraph.RecoverUsernameByPhoneCompletedDestination) {
        RecoverUsernameByPhoneCompletedScreen.Route()
    }
}
