/*
 * Thin composable wrappers that map the app's button call sites onto shared layouts and hold no
 * state. TruthButton feeds TruthButtonLayout with a large size and text that can switch to a
 * spinner. AppButton forwards to TruthButton, and the text and icon-text buttons forward to
 * MediumButton. IconActionButton goes through AppIconButton to TruthIconButton, and the size
 * parameters change names at each step. Defaults come from ButtonDefaults and MaterialTheme.
 */
package buttons

import androidx.compose.material.MaterialTheme
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The app's standard large button: [style] colors, text, and a spinner instead of the text while
 * [loading]. A loading button takes no clicks.
 */
@Composable
fun TruthButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // Loading clears enabled, so a tap during the spinner does nothing even when the caller passes
    // enabled = true. For example, enabled=true with loading=true gives enabled=false.
    TruthButtonLayout(
        style = style,
        size = ButtonSize.Large,
        enabled = enabled && !loading,
        fullWidth = fillMaxWidth,
        onClick = onClick,
        modifier = modifier,
    ) {
        // The content gets the loading flag itself to swap the text for the spinner, and it uses
        // the theme's button typography.
        LoadableTruthButtonContentLayout(
            loading = loading,
            text = text,
            style = MaterialTheme.typography.button,
        )
    }
}

/** Same as [TruthButton]. */
@Composable
fun AppButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = true,
    loading: Boolean = false,
    onClick: () -> Unit,
) {
    // The arguments are passed by position, so this order must match TruthButton's parameter
    // order. enabled, fillMaxWidth and loading are all Boolean, so reordering either signature
    // would silently swap them.
    TruthButton(text, style, modifier, enabled, fillMaxWidth, loading, onClick)
}

/** A button that is only its text: medium size, not full width, invisible style by default. */
@Composable
fun TruthTextButton(
    text: String,
    style: ButtonStyle = InvisibleStyle,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit,
) {
    // fullWidth is fixed to false, so a text button cannot be widened through this function.
    MediumButton(
        text = text,
        style = style,
        modifier = modifier,
        enabled = enabled,
        fullWidth = false,
        onClick = onClick,
    )
}

/** An icon button: [size] wide and [buttonHeight] high, the icon [iconSize]. */
@Composable
fun AppIconButton(
    onClick: () -> Unit,
    imageVector: androidx.compose.ui.graphics.vector.ImageVector,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Icon,
    enabled: Boolean = true,
    size: androidx.compose.ui.unit.Dp = androidx.compose.material.ButtonDefaults.MinHeight,
    iconSize: androidx.compose.ui.unit.Dp = androidx.compose.material.ButtonDefaults.IconSize,
    contentDescription: String? = null,
    buttonHeight: androidx.compose.ui.unit.Dp = size,
    shape: androidx.compose.ui.graphics.Shape = MaterialTheme.shapes.small,
) {
    // The names cross here: this function's size becomes TruthIconButton's width, and buttonHeight
    // becomes its size. buttonHeight defaults to size, so an unset height gives a square of
    // ButtonDefaults.MinHeight.
    TruthIconButton(
        onClick = onClick,
        imageVector = imageVector,
        modifier = modifier,
        style = style,
        enabled = enabled,
        size = buttonHeight,
        iconSize = iconSize,
        contentDescription = contentDescription,
        width = size,
        shape = shape,
    )
}

/** A square icon button of [size], the icon [iconSize]; [touchTargetSize] is its height. */
@Composable
fun IconActionButton(
    onClick: () -> Unit,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.Icon,
    enabled: Boolean = true,
    size: androidx.compose.ui.unit.Dp = androidx.compose.material.ButtonDefaults.MinHeight,
    iconSize: androidx.compose.ui.unit.Dp = androidx.compose.material.ButtonDefaults.IconSize,
    contentDescription: String? = null,
    touchTargetSize: androidx.compose.ui.unit.Dp = size,
    shape: androidx.compose.ui.graphics.Shape = MaterialTheme.shapes.small,
) {
    // touchTargetSize travels as the height and size as the width. For example, size=40.dp with
    // touchTargetSize=48.dp gives a button 40 wide and 48 high, and leaving both at their defaults
    // gives a square.
    AppIconButton(
        onClick = onClick,
        imageVector = icon,
        modifier = modifier,
        style = style,
        enabled = enabled,
        size = size,
        iconSize = iconSize,
        contentDescription = contentDescription,
        buttonHeight = touchTargetSize,
        shape = shape,
    )
}

/** A medium button with an icon before its text (or none when [icon] is null). */
@Composable
fun MediumButtonWithIcon(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    icon: androidx.compose.ui.graphics.vector.ImageVector? = null,
    iconTint: androidx.compose.ui.graphics.Color? = null,
    textStyle: androidx.compose.ui.text.TextStyle = MaterialTheme.typography.button,
    leadingIcon: Boolean = true,
    enabled: Boolean = true,
    fillMaxWidth: Boolean = false,
    onClick: () -> Unit,
) {
    // Full width is added by chaining fillMaxWidth after the caller's modifier. The icon goes to
    // exactly one slot: leadingIcon when leadingIcon is true, otherwise trailing content. The
    // trailing icon is tinted with iconTint, or with the current LocalContentColor when iconTint
    // is null.
    MediumButton(
        text = text,
        textStyle = textStyle,
        style = style,
        modifier = if (fillMaxWidth) modifier.then(androidx.compose.ui.Modifier.fillMaxWidth()) else modifier,
        enabled = enabled,
        leadingIcon = if (leadingIcon) icon else null,
        iconTint = iconTint,
        trailingContent = if (!leadingIcon && icon != null) {
            { androidx.compose.material.Icon(icon, contentDescription = null, tint = iconTint ?: androidx.compose.material.LocalContentColor.current) }
        } else {
            // There is no trailing content when the icon is leading or absent.
            null
        },
        onClick = onClick,
    )
}
