/*
 * Draws rounded, optionally clickable card containers in Compose. AppCard, AppGradientCard and
 * AppImageCard each fill in a style and pass it to AppCardLayout. AppCardLayout builds one
 * modifier chain in a fixed order: the caller's modifier, then clip, background, border, the
 * optional click handling, and finally the inner padding. The content is placed in a Box, so
 * children stack on top of each other.
 */
package ui.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Indication
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import app.theme2.AppColors
import designsystem.AppPalette
import app.theme2.themed

/**
 * Gives an outlined card with no fill; the border colour follows the light or dark theme through
 * themed.
 */
@Composable
fun AppCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    shape: Shape = MaterialTheme.shapes.medium,
    border: BorderStroke? = BorderStroke(1.dp, themed(AppPalette.outlineLight, AppPalette.outlineDark)),
    content: @Composable BoxScope.() -> Unit
) = AppCardLayout(
    onClick = onClick,
    background = null,
    border = border,
    interactionSource = interactionSource,
    indication = indication,
    contentPadding = contentPadding,
    modifier = modifier,
    shape = shape,
    content = content
)

/**
 * Gives a card filled with the theme's gradient and no border. Here contentPadding must be passed,
 * and the shape is left to AppCardLayout's default.
 */
@Composable
fun AppGradientCard(
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues,
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    content: @Composable BoxScope.() -> Unit
) = AppCardLayout(
    onClick = onClick,
    background = AppColors.Components.gradientSurface,
    border = null,
    interactionSource = interactionSource,
    indication = indication,
    contentPadding = contentPadding,
    modifier = modifier,
    content = content
)

/**
 * Passes null padding to the layout so the image fills the card to its clipped edges;
 * contentPadding insets only the overlay content.
 */
@Composable
fun AppImageCard(
    model: Any?,
    modifier: Modifier,
    imageModifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(),
    onClick: (() -> Unit)? = null,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    indication: Indication? = LocalIndication.current,
    shape: Shape = MaterialTheme.shapes.medium,
    overlay: Brush = Brush.verticalGradient(listOf(Color.Transparent, Color.Black)),
    placeholder: @Composable () -> Unit = {},
    content: (@Composable BoxScope.() -> Unit)? = null
) {
    // The overlay brush is only drawn when there is content on top of the image
    val overlayModifier = if (content == null) Modifier else Modifier.background(overlay)
    AppCardLayout(
        onClick = onClick,
        background = null,
        border = null,
        interactionSource = interactionSource,
        indication = indication,
        contentPadding = null,
        modifier = modifier,
        shape = shape
    ) {
        // The image is drawn first, so the overlay Box that follows stacks above it.
        CardImage(model = model, modifier = imageModifier, placeholder = placeholder)
        if (content != null) {
            // matchParentSize gives the overlay the card's size without changing how the Box is
            // measured. The background comes before the padding, so the gradient covers the whole
            // image while the content stays inset.
            Box(modifier = overlayModifier.matchParentSize().padding(contentPadding)) {
                content()
            }
        }
    }
}

@Composable
fun AppCardLayout(
    onClick: (() -> Unit)?,
    background: Brush?,
    border: BorderStroke?,
    interactionSource: MutableInteractionSource,
    indication: Indication?,
    contentPadding: PaddingValues?,
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    content: @Composable BoxScope.() -> Unit
) {
    val backgroundModifier = if (background == null) Modifier else Modifier.background(background)
    val borderModifier = if (border != null) Modifier.border(border, shape) else Modifier
    // Clipping before the background and the click keeps the fill and the ripple inside the shape.
    // The caller's modifier stays outermost, so any size set there applies outside the clip.
    var cardModifier = modifier.clip(shape).then(backgroundModifier).then(borderModifier)
    // Without onClick the card has no click handling, and interactionSource and indication go
    // unused.
    if (onClick != null) {
        cardModifier = cardModifier.clickable(
            interactionSource = interactionSource,
            indication = indication,
            enabled = true,
            onClick = onClick
        )
    }
    // The padding comes after clickable, so the padded margin is clickable too; null padding
    // becomes zero.
    Box(
        modifier = cardModifier.padding(contentPadding ?: PaddingValues()),
        content = content
    )
}
