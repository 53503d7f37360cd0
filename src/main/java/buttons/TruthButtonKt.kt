/*
 * Builds a family of Material buttons that all funnel into TruthButtonLayout. TruthButtonLayout
 * wraps a Material Button that takes elevation, border and colours from a ButtonStyle and content
 * padding from a ButtonSize. The public variants (medium, large, small, toggle and loading) pick
 * those two values and fill the button with a content layout: a text row with optional icon and
 * trailing slot, or a text/spinner pair. TruthIconButton, CloseButton, BackButton,
 * CancelableIconButton and LinkText build on Button, IconButton or a clickable Row directly.
 * CloseButton and BackButton read the Navigator from LocalNavigator during composition and hand it
 * to their click handler.
 */
package buttons

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.LocalMinimumInteractiveComponentEnforcement
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ProvideTextStyle
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import locals.LocalNavigator
import core.navigation.Navigator
import theme.ButtonFontFamily
import theme.LoadingIndicatorColor
import theme.LoadingIndicatorDarkColor
import theme.link
import app.theme2.themedColor
import util.animateTextStyleAsState
import util.rememberInteractionSource

/**
 * Shared default of CloseButton and BackButton: they leave the screen (or sheet) they sit on,
 * unless another handler is passed.
 */
private val defaultModifier: (Navigator) -> Unit = { it.navigateUp() }

/**
 * Overloads of MediumButton are told apart by their named arguments: this one takes loading and
 * has no style, so it always uses ButtonStyle.Default. fullWidth has no default here, unlike the
 * other overloads.
 */
@Composable
fun MediumButton(
    text: String,
    loading: Boolean,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean,
    onClick: () -> Unit,
) {
    TruthButtonLayout(
        style = ButtonStyle.Default,
        size = ButtonSize.Medium,
        // A loading button never accepts clicks.
        enabled = enabled && !loading,
        fullWidth = fullWidth,
        onClick = onClick,
        modifier = modifier,
    ) {
        // The label cross-fades to a spinner through AnimatedContent rather than being hidden by
        // alpha, so the button may resize between the two states.
        LoadableTruthButtonContentLayout(
            loading = loading,
            text = text,
            style = MaterialTheme.typography.button,
        )
    }
}

/**
 * enabled is passed through unchanged, so loading alone does not block clicks here; callers must
 * pass enabled = false themselves if they need that.
 */
@Composable
fun LargeLoadingButton(
    text: String,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    fullWidth: Boolean = true,
    loading: Boolean,
    loadingContent: @Composable () -> Unit = { CircularProgressIndicator() },
    onClick: () -> Unit,
) {
    TruthButtonLayout(
        style = ButtonStyle.Default,
        size = ButtonSize.Large,
        enabled = enabled,
        fullWidth = fullWidth,
        onClick = onClick,
        modifier = modifier,
    ) {
        // Full opacity when not loading. While loading, the text is hidden and loadingContent is
        // shown over it.
        Box(contentAlignment = Alignment.Center) {
            // loading is fixed to false so this layout never draws its own spinner. The text stays
            // measured at alpha 0, so the Box keeps the text's size and the button does not shrink
            // when loadingContent replaces it.
            TruthLoadingButtonContentLayout(
                text = text,
                textStyle = MaterialTheme.typography.button,
                alpha = if (loading) 0f else 1f,
                loading = false,
            )
            if (loading) {
                // loadingContent is centred in the Box on top of the invisible text. The default
                // spinner has no explicit size; DefaultButtonLoadingContent can be passed to set
                // one.
                loadingContent()
            }
        }
    }
}

/**
 * The plain Text inherits the text style and content colour that the Material Button provides to
 * its content.
 */
@Composable
fun LargeButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean = true,
    onClick: () -> Unit,
) {
    TruthButtonLayout(
        style = style,
        size = ButtonSize.Large,
        enabled = enabled,
        fullWidth = fullWidth,
        onClick = onClick,
        modifier = modifier,
    ) {
        Text(text = text)
    }
}

@Composable
fun MediumButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    // Passing textStyle selects the general overload below, so leadingIcon and iconTint stay null.
    MediumButton(
        text = text,
        textStyle = TextStyle(
            fontSize = 15.sp,
            fontWeight = FontWeight.SemiBold,
            fontFamily = ButtonFontFamily,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        ),
        style = style,
        modifier = modifier,
        enabled = enabled,
        fullWidth = fullWidth,
        trailingContent = trailingContent,
        onClick = onClick,
    )
}

/**
 * This is the only text variant that forwards a shape. Its default, CircleShape, matches
 * TruthButtonLayout's own default.
 */
@Composable
fun SmallButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    shape: RoundedCornerShape = CircleShape,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    icon: ImageVector? = null,
    onClick: () -> Unit,
) {
    TruthButtonLayout(
        style = style,
        size = ButtonSize.Small,
        enabled = enabled,
        fullWidth = fullWidth,
        onClick = onClick,
        shape = shape,
        modifier = modifier,
    ) {
        TruthButtonContentLayout(
            text = text,
            textStyle = MaterialTheme.typography.button,
            icon = icon,
            trailingContent = null,
        )
    }
}

/**
 * The Box fills whatever size its parent gives, and the indicator is centred at the requested
 * size. Its colour comes from themedColor, which chooses between the light and dark loading
 * colours.
 */
@Composable
fun DefaultButtonLoadingContent(
    size: Dp,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(size),
            color = themedColor(LoadingIndicatorColor, LoadingIndicatorDarkColor),
        )
    }
}

/**
 * This is the most general text-button overload. With iconTint null, the icon falls back to the
 * button's current content colour.
 */
@Composable
fun MediumButton(
    text: String,
    textStyle: TextStyle,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fullWidth: Boolean = false,
    leadingIcon: ImageVector? = null,
    iconTint: Color? = null,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    TruthButtonLayout(
        style = style,
        size = ButtonSize.Medium,
        enabled = enabled,
        fullWidth = fullWidth,
        onClick = onClick,
        modifier = modifier,
    ) {
        TruthButtonContentLayout(
            text = text,
            textStyle = textStyle,
            icon = leadingIcon,
            iconTint = iconTint,
            trailingContent = trailingContent,
        )
    }
}

@Composable
fun TruthButtonContentLayout(
    text: String,
    textStyle: TextStyle,
    icon: ImageVector?,
    iconTint: Color? = null,
    trailingContent: (@Composable () -> Unit)?,
) {
    // The text style goes through animateTextStyleAsState instead of being applied directly, so a
    // changed textStyle argument does not take effect in a single frame.
    val animatedTextStyle by animateTextStyleAsState(textStyle)
    // Space between icon and text only when an icon is shown.
    val iconSpacing by animateDpAsState(targetValue = if (icon == null) 0.dp else 8.dp)
    ProvideTextStyle(animatedTextStyle) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                Icon(
                    imageVector = icon,
                    contentDescription = null,
                    tint = iconTint ?: LocalContentColor.current,
                )
            }
            // The Spacer is always composed. When the icon is removed, its width animates from 8dp
            // down to 0dp, so the text slides over instead of jumping.
            Spacer(Modifier.width(iconSpacing))
            Text(text = text)
            // Trailing content follows the text with no spacer, so callers supply any gap
            // themselves.
            trailingContent?.invoke()
        }
    }
}

/**
 * When loading is true the row is hidden whatever alpha is, and a centred spinner is drawn. For
 * example, loading = false with alpha = 0.5 shows the text at half opacity, while loading = true
 * shows opacity 0 plus the spinner.
 */
@Composable
fun TruthLoadingButtonContentLayout(
    text: String,
    textStyle: TextStyle,
    alpha: Float,
    loading: Boolean,
) {
    val animatedTextStyle by animateTextStyleAsState(textStyle)
    // The target is the constant 0.dp, so the Spacer below always has zero width.
    val iconSpacing by animateDpAsState(targetValue = 0.dp)
    ProvideTextStyle(animatedTextStyle) {
        Box(contentAlignment = Alignment.Center) {
            // The row is hidden with alpha instead of being removed, so it keeps its measured size
            // and the Box does not collapse to the spinner's size.
            Row(
                modifier = Modifier.alpha(if (loading) 0f else alpha),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Spacer(Modifier.width(iconSpacing))
                Text(text = text)
            }
            if (loading) {
                CircularProgressIndicator()
            }
        }
    }
}

/**
 * onClick receives the requested new state, not the current one. Text, icon and style all switch
 * on checked.
 */
@Composable
fun SmallButton(
    checked: Boolean,
    checkedText: String,
    uncheckedText: String,
    modifier: Modifier = Modifier,
    checkedIcon: ImageVector? = null,
    uncheckedIcon: ImageVector? = null,
    checkedStyle: ButtonStyle = ButtonStyle.Checked,
    uncheckedStyle: ButtonStyle = ButtonStyle.Default,
    enabled: Boolean = true,
    onClick: (checked: Boolean) -> Unit,
) {
    TruthToggleButtonLayout(
        checked = checked,
        checkedText = checkedText,
        uncheckedText = uncheckedText,
        checkedIcon = checkedIcon,
        uncheckedIcon = uncheckedIcon,
        checkedStyle = checkedStyle,
        uncheckedStyle = uncheckedStyle,
        enabled = enabled,
        onClick = onClick,
        modifier = modifier,
    )
}

@Composable
fun TruthToggleButtonLayout(
    checked: Boolean,
    checkedText: String,
    uncheckedText: String,
    checkedIcon: ImageVector?,
    uncheckedIcon: ImageVector?,
    checkedStyle: ButtonStyle,
    uncheckedStyle: ButtonStyle,
    enabled: Boolean,
    onClick: (checked: Boolean) -> Unit,
    modifier: Modifier,
) {
    // Keying on all three values makes a change to checked or to either style argument pick the
    // style again.
    val style = remember(checked, checkedStyle, uncheckedStyle) {
        if (checked) checkedStyle else uncheckedStyle
    }
    // The lambda captures the current checked value. With checked = true, a click calls
    // onClick(false); the caller must pass the updated checked for the next click to flip it back.
    val onToggle = remember(onClick, checked) { { onClick(!checked) } }
    TruthButtonLayout(
        style = style,
        size = ButtonSize.Small,
        enabled = enabled,
        fullWidth = false,
        onClick = onToggle,
        modifier = modifier,
    ) {
        // The two branches are separate call sites, so toggling replaces the content and starts
        // its animation state afresh rather than animating between the two.
        if (checked) {
            TruthToggleCheckedContent(checkedText, checkedIcon)
        } else {
            TruthToggleUncheckedContent(uncheckedText, uncheckedIcon)
        }
    }
}

@Composable
fun TruthToggleCheckedContent(
    text: String,
    icon: ImageVector?,
) {
    // fontFamily is left unset, so when ProvideTextStyle merges this style into the surrounding
    // one, the surrounding font family is kept.
    TruthButtonContentLayout(
        text = text,
        textStyle = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        ),
        icon = icon,
        trailingContent = null,
    )
}

@Composable
fun TruthToggleUncheckedContent(
    text: String,
    icon: ImageVector?,
) {
    // Same 13sp SemiBold style as the checked content, so toggling changes only the text, the icon
    // and the button style.
    TruthButtonContentLayout(
        text = text,
        textStyle = TextStyle(
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center,
            lineHeight = 20.sp,
        ),
        icon = icon,
        trailingContent = null,
    )
}

/**
 * Unlike TruthButtonLayout, this Button does not switch off minimum interactive size enforcement.
 * Its height is size and its width is width, and the icon is drawn at iconSize inside.
 */
@Composable
fun TruthIconButton(
    onClick: () -> Unit,
    painter: Painter,
    modifier: Modifier,
    style: ButtonStyle,
    enabled: Boolean,
    size: Dp,
    iconSize: Dp,
    contentDescription: String?,
    contentPadding: PaddingValues,
    interactionSource: MutableInteractionSource,
    width: Dp,
    shape: Shape,
) {
    // This throws IllegalArgumentException when the icon is taller than the button, for example
    // size 36dp with iconSize 40dp. width is not checked against iconSize.
    require(size >= iconSize)
    val elevation = style.elevation()
    val colors = style.colors()
    Button(
        onClick = onClick,
        modifier = modifier.size(width = width, height = size),
        enabled = enabled,
        interactionSource = interactionSource,
        elevation = elevation,
        shape = shape,
        border = style.border(),
        colors = colors,
        contentPadding = contentPadding,
    ) {
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
        )
    }
}

/**
 * The defaults give a square button (width = size = ButtonDefaults.MinHeight) with an 18dp
 * ButtonDefaults.IconSize icon. Zero content padding keeps Button's default padding from squeezing
 * the icon.
 */
@Composable
fun TruthIconButton(
    onClick: () -> Unit,
    imageVector: ImageVector,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Icon,
    enabled: Boolean = true,
    size: Dp = ButtonDefaults.MinHeight,
    iconSize: Dp = ButtonDefaults.IconSize,
    contentDescription: String? = null,
    contentPadding: PaddingValues = PaddingValues(horizontal = 0.dp, vertical = 0.dp),
    interactionSource: MutableInteractionSource = rememberInteractionSource(),
    width: Dp = size,
    shape: Shape = MaterialTheme.shapes.small,
) {
    TruthIconButton(
        onClick = onClick,
        painter = rememberVectorPainter(imageVector),
        modifier = modifier,
        style = style,
        enabled = enabled,
        size = size,
        iconSize = iconSize,
        contentDescription = contentDescription,
        contentPadding = contentPadding,
        interactionSource = interactionSource,
        width = width,
        shape = shape,
    )
}

/**
 * Every text button variant in this file goes through this layout. shape defaults to CircleShape,
 * and only SmallButton forwards a different one.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TruthButtonLayout(
    style: ButtonStyle,
    size: ButtonSize,
    enabled: Boolean,
    fullWidth: Boolean,
    onClick: () -> Unit,
    shape: RoundedCornerShape = CircleShape,
    modifier: Modifier,
    content: @Composable () -> Unit,
) {
    // With enforcement off, Material does not enlarge the touch target to the platform minimum, so
    // small ButtonSize paddings keep the button compact. The setting also reaches the content
    // slot.
    CompositionLocalProvider(LocalMinimumInteractiveComponentEnforcement provides false) {
        // fillMaxWidth is appended after the caller's modifier, so any padding the caller set is
        // applied first and the button fills the rest.
        Button(
            onClick = onClick,
            modifier = if (fullWidth) modifier.fillMaxWidth() else modifier,
            enabled = enabled,
            elevation = style.elevation(),
            shape = shape,
            border = style.border(),
            colors = style.colors(),
            contentPadding = size.padding,
        ) {
            // The content runs inside Button's row, so it inherits the colour from style.colors()
            // for the current enabled state.
            content()
        }
    }
}

@Composable
fun LinkText(
    text: String,
    modifier: Modifier = Modifier,
    style: TextStyle = MaterialTheme.typography.link,
    color: Color = MaterialTheme.colors.primary,
    onClick: () -> Unit,
) {
    // Clipping comes before clickable so the ripple is bounded by the small shape. Padding comes
    // after clickable so the 6dp margin is also part of the touch area.
    Row(
        modifier = modifier
            .clip(MaterialTheme.shapes.small)
            .clickable(onClick = onClick)
            .padding(6.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = text, color = color, style = style)
    }
}

@Composable
fun CloseButton(
    modifier: Modifier = Modifier,
    onClick: (Navigator) -> Unit = defaultModifier,
) {
    // The navigator is read during composition and passed to the handler at click time, so a
    // custom handler can still navigate.
    val navigator = LocalNavigator.current
    // Keying on both the handler and the navigator builds a fresh lambda when either one changes,
    // instead of calling a stale one.
    IconButton(
        onClick = remember(onClick, navigator) { { onClick(navigator) } },
        modifier = modifier,
    ) {
        Icon(imageVector = Icons.Default.Close, contentDescription = null)
    }
}

@Composable
fun CancelableIconButton(
    icon: Int,
    modifier: Modifier = Modifier,
    cancelIcon: Int = 2131231120,
    padding: Int = 0,
    tint: Color = LocalContentColor.current,
    enabled: Boolean = true,
    onClick: () -> Unit = {},
    onCancel: () -> Unit = {},
    onAnimationComplete: () -> Unit,
) {
    // Icon's default tint reads LocalContentColor, so providing tint here colours the icon.
    // IconButton still lowers its alpha when disabled.
    CompositionLocalProvider(LocalContentColor provides tint) {
        // padding is an Int in dp, added outside the IconButton; for example, 4 adds 4dp on every
        // side.
        IconButton(
            onClick = onClick,
            modifier = modifier.padding(padding.dp),
            enabled = enabled,
        ) {
            // icon is a drawable resource id, loaded through painterResource.
            Icon(painter = painterResource(icon), contentDescription = null)
        }
    }
}

@Composable
fun BackButton(
    modifier: Modifier = Modifier,
    onBackClick: (Navigator) -> Unit = defaultModifier,
) {
    // Same pattern as CloseButton: the handler gets the composition's navigator and defaults to
    // navigating up.
    val navigator = LocalNavigator.current
    IconButton(
        onClick = remember(onBackClick, navigator) { { onBackClick(navigator) } },
        modifier = modifier,
    ) {
        Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
    }
}

@Composable
fun LoadableTruthButtonContentLayout(
    loading: Boolean,
    text: String,
    style: TextStyle
) {
    // The surrounding button's content colour (its style's, enabled or not): a text-only style's
    // text is not drawn in the filled style's white.
    val contentColor = rememberUpdatedState(LocalContentColor.current)
    // AnimatedContent switches on loading and, by default, fades between the two states while
    // animating the size change.
    AnimatedContent(
        targetState = loading,
        contentAlignment = Alignment.Center,
    ) { isLoading ->
        if (isLoading) {
            // The spinner is tinted with the captured content colour, not the indicator's own
            // default colour.
            CircularProgressIndicator(color = contentColor.value)
        } else {
            // The captured colour is passed explicitly, so the text matches the spinner's colour.
            Text(text = text, color = contentColor.value, style = style)
        }
    }
}
