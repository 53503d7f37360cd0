package app.authenticator.createaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.color.themed
import app.onboarding.components.BottomBarColumn
import app.progress.topBarIndicator
import app.res.DrawableResources
import app.res.StringResources
import app.screens.ComposeConstants
import app.theme2.GrayPalette
import app.theme2.bodyColor
import app.theme2.bodyTextStyle
import app.theme2.displayTextStyle
import app.ui.scaffold.AppScaffold
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.core.ui.common.components.basic.AppTopBar

/**
 * Account-creation step that shows the app integrity message with sample user bubbles. Route wires
 * in the view model; Screen only takes state and a callback.
 */
object CreateAccountAppIntegrityScreen : ComposeConstants() {

    @Composable
    fun Route(viewModel: CreateAccountAppIntegrityViewModel = hiltViewModel()) {
        // Recomposes on every uiState emission.
        val uiState by viewModel.uiState.collectAsState()
        Screen(uiState, viewModel::continueToNextStep)
    }

    @Composable
    fun Screen(
        uiState: AccountPageState,
        onNext: () -> Unit,
    ) {
        // Any state other than AccountPageState.State renders nothing, not even the scaffold.
        val state = uiState as? AccountPageState.State ?: return
        // This one scroll state drives the column's scrolling and is also passed to the top and
        // bottom bars, so all three see the same scroll position.
        val scrollState = rememberScrollState()

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = {
                        topBarIndicator(
                            current = state.progress.current,
                            total = state.progress.total,
                        )
                    },
                    isScrolled = scrollState.b(),
                    isLoading = state.isLoading,
                    centerTitle = true,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    // The button is disabled while loading, so onNext cannot fire again until
                    // loading ends.
                    val enabled = !state.isLoading
                    LargeButton(
                        text = stringResource(StringResources.nextButton),
                        onClick = onNext,
                        enabled = enabled,
                        style = PrimaryStyle,
                    )
                }
            },
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Spacer(modifier = Modifier.height(16.dp))
                Text(
                    text = stringResource(StringResources.appIntegrityTitle),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = GrayPalette.gray50.themed(GrayPalette.gray800),
                    style = MaterialTheme.typography.displayTextStyle(),
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(StringResources.appIntegrityDescription),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colorScheme.bodyColor(),
                    style = MaterialTheme.typography.bodyTextStyle(),
                )
                Spacer(modifier = Modifier.height(36.dp))

                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    userBubble(
                        avatarRes = DrawableResources.firstTestimonialAvatar,
                        name = "Sam R. \uD83C\uDF35",
                        username = "@SamRivers",
                        message = stringResource(StringResources.firstTestimonialMessage),
                        modifier = Modifier.fillMaxWidth(),
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    userBubble(
                        avatarRes = DrawableResources.secondTestimonialAvatar,
                        name = "Lena T.",
                        username = "@LenaT",
                        message = stringResource(StringResources.secondTestimonialMessage),
                        modifier = Modifier.fillMaxWidth(),
                    )
                }

                // The graphics layer and the gradient are applied before the padding, so the fade
                // also covers the 20dp side margins.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Offscreen layer so the gradient below can fade out the partially shown bubble.
                        .graphicsLayer { alpha = 0.99f }
                        .drawWithContent {
                            // With DstOut, opaque parts of the brush erase what was drawn. Content
                            // stays fully visible at the top (Transparent), is fully erased from
                            // 83% of the column's height down, and fades between the two.
                            val colorStops = arrayOf(
                                0.0f to Color.Transparent,
                                0.83f to Color.Black,
                            )
                            // The content must be drawn before the rect. Otherwise DstOut has
                            // nothing to erase and the fade disappears.
                            drawContent()
                            drawRect(
                                brush = Brush.verticalGradient(*colorStops),
                                blendMode = BlendMode.DstOut,
                            )
                        }
                        .padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Spacer(modifier = Modifier.height(8.dp))
                    // This bubble has no message and is the only one inside the faded column, so
                    // it trails off at the bottom.
                    partialUserBubble(
                        avatarRes = DrawableResources.thirdTestimonialAvatar,
                        name = "Nora B.",
                        username = "@NoraBakes",
                        modifier = Modifier.fillMaxWidth(),
                    )
                }
            }
        }
    }
}
