/*
 * Renders one page of the create-account flow: a title, a description, two full message bubbles
 * and a third bubble cut off at its bottom and faded out, under a paged top bar and above a bottom
 * bar with a single next button. Route collects the view model's state and hands it to Screen with
 * the view model's step-advance function as the button callback. Screen draws nothing until that
 * state is AccountPageState.State. One scroll state drives the content column, the top bar's
 * scrolled look and the bottom bar column. The NavGraphBuilder extension at the end registers
 * Route under its destination.
 */
package app.authenticator.createaccount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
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
import banner.Banner
import app.progress.topBarIndicator
import app.res.DrawableResources
import app.R.string as StringResources
import screens.BaseScreen as ComposeConstants
import app.theme2.GrayPalette
import app.theme2.secondaryText as bodyColor
import app.theme2.mediumTextStyle
import app.theme2.displayTextStyle
import app.ui.scaffold.AppScaffold
import buttons.LargeButton
import buttons.PrimaryStyle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout as AppTopBar
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import app.ui.account.AvatarWithBorder
import app.ui.account.Size40Dp
import app.theme2.StatusPalette
import app.theme2.captionTextStyle
import app.theme2.smallTextStyle
import app.ui.modifier.coloredShadow
import app.ui.modifier.outlineBorder
import app.theme2.themed
import app.ui.theme.themedColor
import app.navhost.routes.composable as composableDestination
import app.navigation.screens.CreateAccountAppIntegrityDestination
import androidx.navigation.NavGraphBuilder

object CreateAccountAppIntegrityScreen : ComposeConstants() {

    /**
     * Entry point used by navigation; gets its view model from Hilt unless a caller passes one,
     * which lets Screen be driven with a different instance.
     */
    @Composable
    fun Route(viewModel: CreateAccountAppIntegrityViewModel = hiltViewModel()) {
        // Each new state value recomposes Screen; nothing is kept here beyond the latest value.
        val uiState by viewModel.uiState.collectAsState()
        // The button only forwards the click; advancing and any loading it causes belong to the
        // view model's continueToNextStep.
        Screen(uiState, viewModel::continueToNextStep)
    }

    @Composable
    fun Screen(
        uiState: AccountPageState,
        onNext: () -> Unit,
    ) {
        // Any state other than AccountPageState.State returns early, leaving the screen blank
        // rather than showing a partial layout.
        val state = uiState as? AccountPageState.State ?: return
        // Shared by the content column, the top bar's isScrolled flag and BottomBarColumn, so all
        // three react to the same scroll position.
        val scrollState = rememberScrollState()

        AppScaffold(
            topBar = {
                AppTopBar(
                    title = {
                        topBarIndicator(
                            current = state.pageOf.page,
                            total = state.pageOf.numberOfPages,
                        )
                    },
                    isScrolled = scrollState.canScrollBackward,
                    isLoading = state.isLoading,
                    centerTitle = true,
                )
            },
            bottomBar = {
                BottomBarColumn(scrollState = scrollState) {
                    Banner()
                    // While loading, the button is disabled and the top bar shows its loading
                    // state, so repeated taps cannot call onNext again until the state clears
                    // isLoading.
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
                    style = MaterialTheme.typography.displayTextStyle,
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = stringResource(StringResources.appIntegrityDescription),
                    modifier = Modifier.padding(horizontal = 16.dp),
                    color = MaterialTheme.colors.bodyColor,
                    style = MaterialTheme.typography.mediumTextStyle,
                )
                Spacer(modifier = Modifier.height(36.dp))

                Column(
                    modifier = Modifier.padding(horizontal = 20.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The first two bubbles show the full card with a message, and each fills the
                    // padded column width.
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

                // DstOut erases the layer where the gradient is opaque: at the top the stop is
                // transparent, so content stays fully visible; by 0.83 of the height it is black,
                // so content is gone. For a 120 px tall column, content is roughly half faded near
                // 50 px and fully removed from about 100 px down.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        // Offscreen layer so the gradient below can fade out the partially shown bubble.
                        .graphicsLayer { alpha = 0.99f }
                        .drawWithContent {
                            // The stops are read as fractions of the draw area's height, running
                            // from top to bottom.
                            val colorStops = arrayOf(
                                0.0f to Color.Transparent,
                                0.83f to Color.Black,
                            )
                            // Content must be drawn before the rectangle; drawing the rectangle
                            // first would give DstOut nothing to erase.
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
                    // This spacer sits inside the faded column, so it keeps the same 8 dp gap the
                    // earlier bubbles use between each other.
                    Spacer(modifier = Modifier.height(8.dp))
                    // No message is passed; with the fade above, only the header row of this card
                    // shows.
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

/**
 * Shared header for both bubble kinds: avatar, then a two-line column with the name above the
 * smaller subtext.
 */
@Composable
private fun UserRow(user: Any, name: String, subtext: String, modifier: Modifier = Modifier) {
    Row(
        modifier,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The user argument is passed through unchanged; both callers supply a drawable resource
        // id here.
        AvatarWithBorder(
            account = user,
            size = Size40Dp.Size40,
        )
        Spacer(Modifier.width(12.dp))
        Column {
            Text(
                name,
                color = themedColor(GrayPalette.gray50, GrayPalette.white),
                style = MaterialTheme.typography.mediumTextStyle
            )
            // No color is set, so the subtext takes whatever default color the surrounding Text
            // styling provides.
            Text(
                subtext,
                style = MaterialTheme.typography.smallTextStyle
            )
        }
    }
}

/**
 * Full card: header row, then the message in caption style, on a 24 dp rounded background with 20
 * dp inner padding on every side.
 */
@Composable
private fun userBubble(
    avatarRes: Int,
    name: String,
    username: String,
    message: String,
    modifier: Modifier = Modifier,
) {
    // Modifier order matters: the shadow and optional outline are applied before the background
    // and padding, so they follow the outer rounded shape while the padding only insets the
    // content.
    Box(
        modifier
            .coloredShadow(themedColor(StatusPalette.success.copy(alpha = 0.12f), Color.Black.copy(alpha = 0.12f)), 4)
            .then(
                themed(
                    Modifier,
                    Modifier.outlineBorder(1, GrayPalette.white.copy(alpha = 0.02f), RoundedCornerShape(24.dp))
                )
            )
            .background(themedColor(GrayPalette.white, GrayPalette.gray900), RoundedCornerShape(24.dp))
            .padding(20.dp),
    ) {
        Column {
            UserRow(avatarRes, name, username)
            Spacer(Modifier.height(8.dp))
            Text(
                message,
                color = themedColor(GrayPalette.gray50, GrayPalette.white),
                style = MaterialTheme.typography.captionTextStyle
            )
        }
    }
}

/**
 * Cut-off variant: same shadow, outline and colors as userBubble, but with no bottom padding and
 * no message, so it looks clipped once the parent's gradient fades its lower part.
 */
@Composable
private fun partialUserBubble(
    avatarRes: Int,
    name: String,
    username: String,
    modifier: Modifier = Modifier,
) {
    // Only the top corners are rounded
    Box(
        modifier
            .coloredShadow(themedColor(StatusPalette.success.copy(alpha = 0.12f), Color.Black.copy(alpha = 0.12f)), 4)
            .then(
                themed(
                    Modifier,
                    Modifier.outlineBorder(
                        1,
                        GrayPalette.white.copy(alpha = 0.02f),
                        RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
                    )
                )
            )
            .background(
                themedColor(GrayPalette.white, GrayPalette.gray900),
                RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp)
            )
            .padding(start = 20.dp, top = 20.dp, end = 20.dp),
    ) {
        // The header row is the only content, so the card's height is just its top padding plus
        // this row.
        UserRow(avatarRes, name, username)
    }
}

/**
 * Call this while building the nav graph to make the screen reachable through
 * CreateAccountAppIntegrityDestination.
 */
fun NavGraphBuilder.createAccountAppIntegrityScreen() {
    composableDestination(CreateAccountAppIntegrityDestination) {
        // Route is called with no arguments, so each visit gets its view model from hiltViewModel.
        CreateAccountAppIntegrityScreen.Route()
    }
}
