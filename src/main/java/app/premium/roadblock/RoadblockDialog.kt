/*
 * Draws the premium roadblock dialog. Route collects view model state and hands it to Screen,
 * which lays out a rounded surface with a tinted gradient, a faded background image, and a column
 * holding an optional feature icon, title, message and two buttons. The image fades out because a
 * DstOut gradient is drawn over it inside an offscreen graphics layer.
 */
package app.premium.roadblock

import app.theme2.themedColor
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.R
import locals.LocalNavHandler
import app.navigation.routes.PremiumGetStartedDestination.PremiumGetStartedRoute as PremiumGetStartedDestination
import app.theme2.DarkPalette
import app.theme2.GrayPalette
import app.theme2.displayTextStyle
import app.theme2.mediumTextStyle
import screens.BaseScreen
import buttons.InvisibleStyle
import buttons.MediumButton
import buttons.PrimaryStyle
import com.torletor.core.data.models.Feature
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Schedule

object RoadblockDialog : BaseScreen() {

    /**
     * Erases the drawn image along a diagonal. Brush.linearGradient runs by default from the
     * top-left corner to the bottom-right, so the top-left is fully cleared and the bottom-right
     * fully kept. Halfway along, the black has alpha 0.5, which leaves the content at half its
     * alpha.
     */
    private fun ContentDrawScope.drawFadeGradient() {
        val colorStops =
            arrayOf(
                0f to Color.Black,
                1f to Color.Transparent
            )
        // Content must be drawn first so that it is the destination DstOut removes; drawing the
        // rectangle first would leave nothing to erase.
        drawContent()
        drawRect(
            brush = Brush.linearGradient(*colorStops),
            // `BlendMode.DstOut` clears the content where the gradient is opaque
            blendMode = BlendMode.DstOut
        )
    }

    //Needed for the DstOut blend mode to work.
    private fun GraphicsLayerScope.applyGraphicsAlpha() {
        // Any alpha below 1 makes the layer render offscreen, so DstOut clears only this image's
        // pixels and not the surface beneath it.
        this.alpha = 0.99f
    }

    /**
     * Collects the view model's state while the lifecycle is at least started, and passes each new
     * value to Screen.
     */
    @Composable
    fun Route(
        viewModel: PremiumFeatureRoadblockDialogViewModel = hiltViewModel(),
    ) {
        val uiState by viewModel.uiState.collectAsStateWithLifecycle()
        Screen(uiState)
    }

    /**
     * Depends only on uiState and the local navigation handler. A null featureMetadata gives no
     * icon, title or message, and the buttons use their default labels.
     */
    @Composable
    fun Screen(
        uiState: PremiumFeatureRoadblockDialogUiState
    ) {
        val navHandler = LocalNavHandler.current
        val title = uiState.featureMetadata?.title
        // The background and content colors come from the same themedColor pair, so default text
        // colors match the surface.
        Surface(
            shape = RoundedCornerShape(16.dp),
            color = themedColor(GrayPalette.white, GrayPalette.gray50),
            contentColor = contentColorFor(themedColor(GrayPalette.white, GrayPalette.gray50))
        ) {
            // The tint starts at the top-left corner as half-alpha surfaceVariant and becomes
            // transparent halfway along the diagonal, leaving the rest clear.
            Box(
                modifier = Modifier
                    .background(
                        brush = Brush.linearGradient(
                            0.0f to DarkPalette.surfaceVariant.copy(alpha = 0.5f),
                            0.5f to Color.Transparent
                        )
                    ),
                contentAlignment = Alignment.TopStart
            ) {
                // Pinned to the top end and shifted 132dp right and 26dp down, so at most 156dp of
                // its 288dp width stays inside the box. Surface clips the overflow to its rounded
                // shape.
                Image(
                    painter = painterResource(R.drawable.premium_roadblock_background),
                    contentDescription = stringResource(R.string.premium_roadblock_image_description),
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .size(288.dp)
                        .offset(132.dp, 26.dp)
                        .alpha(0.75f)
                        .graphicsLayer {
                            applyGraphicsAlpha()
                        }
                        .drawWithContent {
                            drawFadeGradient()
                        },
                )
                // Declared after the image, so the text and buttons draw on top of it.
                Column(
                    modifier = Modifier
                        .padding(24.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    // Only EDITS, SCHEDULE and GEMS show an icon. The gem is a 24dp image rather
                    // than a 40dp tinted vector.
                    uiState.featureMetadata?.feature?.let {
                        when (it) {
                            Feature.EDITS -> Icon(
                                imageVector = Icons.Outlined.Edit,
                                contentDescription = null,
                                modifier = Modifier.size(40.dp),
                                tint = themedColor(GrayPalette.gray50, GrayPalette.white),
                            )

                            Feature.SCHEDULE -> Icon(
                                imageVector = Icons.Outlined.Schedule,
                                contentDescription = null,
                                modifier = Modifier.size(40.dp),
                                tint = themedColor(GrayPalette.gray50, GrayPalette.white)
                            )

                            Feature.GEMS -> Image(
                                painter = painterResource(R.drawable.ic_gem),
                                contentDescription = "Gem",
                                modifier = Modifier.size(24.dp)
                            )

                            else -> {
                                //No icon shown.
                            }
                        }
                    }

                    // The spacer is inside the let, so the 16dp gap exists only when there is a
                    // title, and it appears even if no icon sits above.
                    title?.let {
                        Spacer(modifier = Modifier.height(16.dp))
                        Text(
                            text = title,
                            color = themedColor(GrayPalette.gray50, GrayPalette.white),
                            style = MaterialTheme.typography.displayTextStyle(),
                        )
                    }

                    // Same pattern as the title: without a message there is no 8dp gap.
                    uiState.featureMetadata?.message?.let {
                        Spacer(modifier = Modifier.height(8.dp))
                        Text(
                            text = it,
                            color = themedColor(GrayPalette.gray100, GrayPalette.gray700),
                            style = MaterialTheme.typography.mediumTextStyle(),
                        )
                    }
                    // This 24dp gap is always present, so the buttons keep their spacing even when
                    // all metadata is missing.
                    Spacer(modifier = Modifier.height(24.dp))
                    // The label falls back to the string resource when the metadata or its cta is
                    // null. Clicking opens the premium get-started destination.
                    MediumButton(
                        uiState.featureMetadata?.cta ?: stringResource(R.string.premium_roadblock_cta),
                        style = PrimaryStyle,
                        fullWidth = true,
                        trailingContent = RoadblockComposables.iconLambda,
                        onClick = { navHandler.navigate(PremiumGetStartedDestination) }
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Centered on its own despite the column's Start alignment. Clicking navigates
                    // up from the dialog.
                    MediumButton(
                        uiState.featureMetadata?.cancelButtonTitle
                            ?: stringResource(R.string.premium_roadblock_cancel),
                        style = InvisibleStyle,
                        modifier = Modifier.align(Alignment.CenterHorizontally),
                        onClick = navHandler::navigateUp
                    )
                }
            }
        }
    }
}
