/*
 * Renders a scrollable page with a title, a description, a highlighted note, the recovery codes in
 * a fading scroll box with a copy button, and a primary set-up button. Route gets
 * Enable2FAStartViewModel through Hilt and collects its uiState. It then passes the current
 * Enable2FAStartUiState and setup2FA to Screen, which reads nothing but those two arguments. The
 * two loading flags drive the top bar's progress indicator and enable or disable both buttons. The
 * recovery code text is both displayed and copied to the clipboard.
 */
package app.twofactor.enable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import screens.BaseScreen as ComposeConstants
import buttons.LargeButton
import buttons.PrimaryStyle
import buttons.SecondaryStyle
import buttons.TruthButton
import ui.card.AppCard as TruthCard
import app.theme2.adaptiveColor
import com.torletor.core.ui.common.components.basic.TruthTopAppBar
import designsystem.ThemeDefaults
import modifiers.buttonSize
import app.R.string as StringResources
import app.ui.scaffold.TorleTorScaffold as TruthSocialScaffold
import app.theme2.AppTheme
import app.theme2.ColorDefaults
import app.theme2.GrayPalette
import utils.copyToClipboard

internal object Enable2FAStartScreen : ComposeConstants() {
    @Composable
    fun Route(viewModel: Enable2FAStartViewModel = hiltViewModel()) {
        // Because this is delegated with by, each new state the view model emits recomposes Route
        // and passes a fresh snapshot into Screen.
        val uiState by viewModel.uiState.collectAsState()
        Screen(
            uiState = uiState,
            onSetUp2FA = viewModel::setup2FA,
        )
    }

    /**
     * Screen is stateless. All data arrives in uiState and the only action leaves through
     * onSetUp2FA, so it can run without a view model.
     */
    @Composable
    fun Screen(uiState: Enable2FAStartUiState, onSetUp2FA: () -> Unit) {
        // The Context is captured here because the note text and the copy callback need it outside
        // stringResource.
        val context = LocalContext.current
        // The top bar shows progress while either loading flag is true. In the content Column, the
        // scaffold padding and system insets come before verticalScroll, so they shrink the scroll
        // viewport. The 16dp horizontal padding comes after it, so it pads the scrolled content
        // itself.
        TruthSocialScaffold(
            topBar = {
                TruthTopAppBar(
                    title = {
                        Text(text = stringResource(id = StringResources.enable2faStartTitle))
                    },
                    showDivider = false,
                    isLoading = uiState.isLoadingRecoveryCodes || uiState.isLoadingSetUp,
                )
            },
            content = f@{ paddingValues ->
                Column(
                    modifier = Modifier
                        .padding(paddingValues = paddingValues)
                        .navigationBarsPadding()
                        .imePadding()
                        .verticalScroll(rememberScrollState())
                        .padding(horizontal = 16.dp),
                ) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text(
                        text = stringResource(id = StringResources.enable2faStartTitle),
                        color = adaptiveColor(GrayPalette.gray900, GrayPalette.white),
                        style = AppTheme.displayTextStyle(typography = ThemeDefaults.typography),
                    )
                    Spacer(modifier = Modifier.height(12.dp))
                    Text(
                        text = stringResource(id = StringResources.enable2faStartDescription),
                        color = ColorDefaults.secondaryTextColor(colors = ThemeDefaults.colors),
                        style = AppTheme.mediumTextStyle(typography = ThemeDefaults.typography),
                    )
                    Spacer(modifier = Modifier.height(24.dp))
                    // Bold label followed by the regular note text
                    val note = remember {
                        // remember has no keys, so this string is built once while the Column
                        // stays in composition. The text comes from context.getString because
                        // stringResource is composable and cannot be called inside the remember
                        // lambda.
                        buildAnnotatedString {
                            withStyle(style = SpanStyle(fontWeight = FontWeight.Bold)) {
                                append(context.getString(StringResources.enable2faStartNoteLabel))
                            }
                            append(context.getString(StringResources.enable2faStartNote))
                        }
                    }
                    // The gray rounded background is set through the modifier, and border = null
                    // leaves the note card without an outline.
                    TruthCard(
                        modifier = Modifier.background(
                            color = adaptiveColor(GrayPalette.gray700, GrayPalette.gray100),
                            shape = RoundedCornerShape(size = 8.dp),
                        ),
                        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
                        shape = RoundedCornerShape(size = 8.dp),
                        border = null,
                    ) {
                        Text(
                            text = note,
                            color = adaptiveColor(GrayPalette.gray900, GrayPalette.white),
                            style = AppTheme.bodyTextStyle(typography = MaterialTheme.typography),
                        )
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    Text(
                        text = stringResource(id = StringResources.enable2faStartRecoveryCodesLabel),
                        color = GrayPalette.gray300,
                        style = AppTheme.smallBoldTextStyle(typography = ThemeDefaults.typography),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    TruthCard(
                        contentPadding = PaddingValues(vertical = 24.dp),
                        shape = RoundedCornerShape(size = 8.dp),
                    ) {
                        Column(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally,
                        ) {
                            // This is a fixed 122dp viewport holding a single item with all the
                            // codes. The 80dp bottom content padding lets the last lines scroll up
                            // out of the faded area.
                            LazyColumn(
                                modifier = Modifier
                                    .height(122.dp)
                                    // Offscreen layer so the blend mode below only affects this list
                                    .graphicsLayer { alpha = 0.99f }
                                    // Fades out the lower part of the recovery codes
                                    .drawWithContent {
                                        drawContent()
                                        // The gradient runs from transparent at the top to opaque
                                        // black at 70% of the height, and DstOut erases list
                                        // pixels in proportion to the gradient's alpha. With the
                                        // 122dp height, the codes are fully visible at the top,
                                        // about half transparent near 43dp and gone from about
                                        // 85dp down. Alpha 0.99 instead of 1 is what makes Compose
                                        // draw the layer offscreen.
                                        drawRect(
                                            brush = Brush.verticalGradient(
                                                0f to Color.Transparent,
                                                0.7f to Color.Black,
                                            ),
                                            blendMode = BlendMode.DstOut,
                                        )
                                    },
                                contentPadding = PaddingValues(bottom = 80.dp),
                            ) {
                                // All codes are one Text, so the line breaks inside recoverCodes
                                // decide the layout. An empty string leaves the box blank.
                                item {
                                    Text(
                                        text = uiState.recoverCodes,
                                        color = adaptiveColor(GrayPalette.gray900, GrayPalette.white),
                                        textAlign = TextAlign.Center,
                                        style = AppTheme.codeTextStyle(typography = MaterialTheme.typography),
                                    )
                                }
                            }
                            // The copy button is disabled only while codes load. Otherwise it
                            // copies whatever recoverCodes holds in this composition, even an
                            // empty string.
                            TruthButton(
                                text = stringResource(id = StringResources.enable2faStartCopyCodes),
                                style = SecondaryStyle,
                                modifier = Modifier.buttonSize(),
                                enabled = uiState.isLoadingRecoveryCodes.not(),
                                onClick = {
                                    context.copyToClipboard(text = uiState.recoverCodes)
                                },
                            )
                        }
                    }
                    Spacer(modifier = Modifier.height(24.dp))
                    // The set-up button is disabled while codes load or setup runs, so setup
                    // cannot start before the codes finish loading or be triggered again while it
                    // is in progress.
                    LargeButton(
                        text = stringResource(id = StringResources.enable2faStartSetUp),
                        style = PrimaryStyle,
                        enabled = uiState.isLoadingRecoveryCodes.not() && uiState.isLoadingSetUp.not(),
                        onClick = onSetUp2FA,
                    )
                    Spacer(modifier = Modifier.height(16.dp))
                }
            },
        )
    }
}
