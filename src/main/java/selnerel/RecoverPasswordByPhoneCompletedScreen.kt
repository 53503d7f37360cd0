/*
 * Shows the screen reached after password recovery by phone: a success check mark, a title, a
 * description, a resend button and, while resending is blocked, a timer line with the time left.
 * route collects the view model's UI state and hands it, with a callback that calls resend, to
 * screen, which builds the scaffold. One scroll state is shared by the top bar and the scrolling
 * column, and the loading flag both goes to the top bar and disables the button.
 */
package selnerel

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.theme2.adaptiveColor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Timer
import app.R.string as StringResources
import screens.BaseScreen
import app.theme2.StatusColors
import app.theme2.TextColors
import app.theme2.body
import app.theme2.heading
import app.theme2.secondaryText
import app.ui.scaffold.TorleTorScaffold
import buttons.TruthButton
import buttons.ButtonStyle.Companion as TruthButtonVariant
import app.theme2.AppTheme
import com.torletor.core.ui.common.components.basic.HorizontalSpacer
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as TruthTopAppBar
import com.torletor.app.features.authenticator.signin.selnerel.RecoverPasswordByPhoneCompletedViewModel
import java.util.Locale

object RecoverPasswordByPhoneCompletedScreen : BaseScreen() {

    @Composable
    fun route(
        viewModel: RecoverPasswordByPhoneCompletedViewModel = hiltViewModel(),
    ) {
        // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
        // the delegate always reads the latest value, so each new state recomposes the screen.
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        screen(
            uiState = uiState,
            onResend = { viewModel.resend() },
        )
    }

    @Composable
    fun screen(
        uiState: RecoverPasswordByPhoneCompletedUiState,
        onResend: () -> Unit,
    ) {
        // The scroll state is created here so that the top bar and the column share one instance,
        // and the bar can tell whether the column has been scrolled.
        val scrollState = rememberScrollState()
        TorleTorScaffold(
            topBar = {
                screenContent(scrollState, uiState)
            },
        ) { contentPadding ->
            contentImpl(
                scrollState = scrollState,
                uiState = uiState,
                onResend = onResend,
                contentPadding = contentPadding,
            )
        }
    }

    @Composable
    private fun screenContent(
        scrollState: ScrollState,
        uiState: RecoverPasswordByPhoneCompletedUiState,
    ) {
        // The actions come from a shared composable lambda, and isScrolled turns true as soon as
        // the column has moved away from its top.
        TruthTopAppBar(
            actions = RecoverPasswordByPhoneCompletedComposables.topBarLambda,
            isScrolled = scrollState.canScrollBackward,
            loading = uiState.isLoading,
        )
    }

    @Composable
    private fun contentImpl(
        scrollState: ScrollState,
        uiState: RecoverPasswordByPhoneCompletedUiState,
        onResend: () -> Unit,
        contentPadding: PaddingValues,
    ) {
        // The scaffold padding comes before verticalScroll, so the insets stay outside the
        // scrolling area, while the 24 dp side padding comes after it and moves with the content.
        Column(
            modifier = Modifier
                .padding(contentPadding)
                .verticalScroll(scrollState, enabled = true)
                .padding(horizontal = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top,
        ) {
            Spacer(modifier = Modifier.height(16.dp))
            // This draws a 52 dp circle filled with the success colour that adaptiveColor picks
            // from the light and dark values, with a 32 dp check mark centred in it. The icon has
            // no content description, so accessibility services skip it.
            Box(
                modifier = Modifier
                    .size(52.dp)
                    .background(adaptiveColor(StatusColors.successLight, StatusColors.successDark), CircleShape),
                contentAlignment = Alignment.Center,
            ) {
                Icon(
                    imageVector = Icons.Filled.Check,
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    tint = adaptiveColor(StatusColors.onSuccessLight, StatusColors.onSuccessDark),
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(StringResources.completedTitle),
                modifier = Modifier.fillMaxWidth(),
                color = adaptiveColor(TextColors.primaryLight, TextColors.primaryDark),
                textAlign = TextAlign.Center,
                style = AppTheme.typography.heading,
            )
            Spacer(modifier = Modifier.height(8.dp))
            Text(
                text = stringResource(StringResources.completedDescription),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.secondaryText,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body,
            )
            Spacer(modifier = Modifier.height(20.dp))
            // The button is enabled only when nothing is loading and canResend is set. For
            // example, isLoading false with canResend false still leaves it disabled.
            TruthButton(
                text = stringResource(StringResources.resend),
                style = TruthButtonVariant.Primary,
                enabled = !uiState.isLoading && uiState.canResend,
                onClick = onResend,
            )
            // The timer row appears only while resending is blocked and some seconds remain. If
            // canResend is false and the countdown is 0, the button stays disabled and no timer is
            // shown.
            if (!uiState.canResend && uiState.resendCountdownSeconds > 0) {
                Spacer(modifier = Modifier.height(16.dp))
                Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Filled.Timer,
                        contentDescription = stringResource(StringResources.resendCountdownIconDescription),
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.secondaryText,
                    )
                    HorizontalSpacer(4.dp)
                    val totalSeconds = uiState.resendCountdownSeconds
                    // Minutes and zero-padded seconds, recomputed only when the countdown changes
                    val countdown = remember(totalSeconds) {
                        // With 125 seconds this gives 2:05, because 125 / 60 = 2 and 125 % 60 = 5,
                        // padded to two digits. The default locale sets the digits used.
                        String.format(Locale.getDefault(), "%d:%02d", totalSeconds / 60, totalSeconds % 60)
                    }
                    Text(
                        text = stringResource(StringResources.resendCountdown, countdown),
                        color = AppTheme.colors.secondaryText,
                        textAlign = TextAlign.Center,
                        style = AppTheme.typography.body,
                    )
                }
            }
        }
    }
}
