/*
 * Shows the screen that confirms an account was created, with one Next button that starts
 * switching to that account. Route takes its view model from Hilt, collects its uiState with
 * lifecycle awareness and hands that state plus the view model's switch action to Screen. Screen
 * turns the state's loading flag into two effects: a loading top bar and a disabled button. One
 * scroll state drives the scrolling column and both bars, so they react to the same scroll
 * position.
 */
package app.authenticator.createaccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Celebration
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import app.authenticator.createaccount.CreateAccountCompletedUiState.State
import screens.BaseScreen as Screen
import app.theme2.GrayPalette
import app.theme2.StatusPalette as Palette
import app.theme2.body
import app.theme2.heading as h3
import app.theme2.textSecondary
import app.onboarding.components.BottomBarColumn
import app.theme2.AppTheme
import app.theme2.themedColor
import app.ui.scaffold.TorleTorScaffold
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout

/**
 * Groups the route-level entry point and the stateless content for the account-created
 * destination.
 */
object CreateAccountCompletedScreen : Screen() {

    /**
     * Wires the Hilt view model into Screen; the view model is scoped by hiltViewModel to the
     * current navigation entry.
     */
    @Composable
    @ExperimentalMaterial3Api
    fun Route(vm: CreateAccountCompletedViewModel = hiltViewModel()) {
        // Collection stops while the lifecycle is below STARTED, and the last value is kept for
        // recomposition.
        val uiState by vm.uiState.collectAsStateWithLifecycle()
        // The Next action is a method reference, so the state change and the account switch both
        // happen in the view model.
        Screen(uiState,
            onNext = vm::checkAuthAndLoadAppropriateNavHost)
    }

    /**
     * Stateless rendering: all input arrives as state and a callback, so it can be shown with any
     * CreateAccountCompletedUiState.
     */
    @Composable
    @ExperimentalMaterial3Api
    fun Screen(
        uiState: CreateAccountCompletedUiState,
        onNext: () -> Unit,
    ) {
        // State is the only variant of the sealed interface, so this single branch covers every
        // value.
        when (uiState) {
            is State -> {
                // shared by the top bar, the bottom bar and the scrolling content
                val scrollState = rememberScrollState()
                // The top bar's header and navigation icon are left empty; it only reflects scroll
                // and loading.
                TorleTorScaffold(
                    topBar = {
                        TopAppBarLayout(
                            header = {
                            },
                            navigationIcon = {
                            },
                            isScrolled = scrollState.canScrollBackward,
                            loading = uiState.isLoading,
                        )
                    },
                    bottomBar = {
                        BottomBarColumn(scrollState = scrollState) {
                            // Disabling the button while loading stops a second tap from starting
                            // another account switch.
                            LargeButton(text = stringResource(id = R.string.next),
                                style = PrimaryStyle,
                                enabled = !uiState.isLoading,
                                onClick = onNext)
                        }
                    },
                ) { padding ->
                    Column(modifier = Modifier
                        .padding(padding)
                        .verticalScroll(scrollState)
                        .padding(horizontal = 24.dp),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        // The vertical rhythm is 16dp before the badge, 20dp before the title and
                        // 8dp before the message.
                        Spacer(modifier = Modifier.height(16.dp))
                        // The success-colored 52dp circle around a 32dp icon leaves a 10dp ring on
                        // every side.
                        Box(
                            modifier = Modifier.size(52.dp).background(
                                color = themedColor(
                                    Palette.success,
                                    Palette.successVariant),
                                shape = CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            // The icon has a null content description because the title text
                            // carries the meaning.
                            Icon(
                                modifier = Modifier.size(32.dp),
                                imageVector = Icons.Filled.Celebration,
                                tint = themedColor(GrayPalette.gray800, GrayPalette.gray800),
                                contentDescription = null
                            )
                        }
                        // Gives the 20dp gap between the badge and the title.
                        Spacer(modifier = Modifier.height(20.dp))
                        // The title takes the full width so TextAlign.Center centers it across the
                        // column, not just within its own text width.
                        Text(
                            text = stringResource(R.string.account_created_title),
                            modifier = Modifier.fillMaxWidth(),
                            color = themedColor(GrayPalette.gray50, GrayPalette.gray300),
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.h3
                        )
                        // The 8dp gap keeps the message visually grouped with the title.
                        Spacer(modifier = Modifier.height(8.dp))
                        // The message uses the theme's secondary text color, which sets it apart
                        // from the title's palette color.
                        Text(
                            text = stringResource(R.string.account_created_message),
                            modifier = Modifier.fillMaxWidth(),
                            color = AppTheme.colors.textSecondary,
                            textAlign = TextAlign.Center,
                            style = AppTheme.typography.body
                        )
                    }
                }
            }
        }
    }
}
