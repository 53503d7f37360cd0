/*
 * Holds three large-button entry points: two forward to LargeButton, and the loading-aware
 * PrimaryButton builds its own TruthButtonLayout row. That row places an optional icon, then the
 * text or spinner from TruthLoadingButtonContentLayout, then an optional trailing icon, and it
 * drops both icons while loading.
 */
package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** A full-width large button in [style]. */
@Composable
fun PrimaryButton(
    text: String,
    style: ButtonStyle,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    LargeButton(text = text, style = style, modifier = modifier, onClick = onClick)
}

/**
 * A full-width large primary (or [destructive]) button with an optional leading [icon] and
 * [trailingIcon]. While [loading] it shows a spinner instead of the text and takes no clicks.
 */
@Composable
fun PrimaryButton(
    text: String,
    loading: Boolean,
    icon: ImageVector?,
    destructive: Boolean,
    enabled: Boolean,
    onClick: () -> Unit,
    trailingIcon: ImageVector? = null,
) {
    // Loading forces the button disabled whatever enabled says, so onClick cannot fire while
    // loading. Setting destructive swaps ButtonStyle.Primary for DestructiveButtonStyle, and the
    // layout always gets a plain Modifier, so this overload takes none from callers.
    TruthButtonLayout(
        style = if (destructive) DestructiveButtonStyle else ButtonStyle.Primary,
        size = ButtonSize.Large,
        enabled = enabled && !loading,
        fullWidth = true,
        onClick = onClick,
        modifier = Modifier,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Each icon is paired with an 8dp spacer on the side facing the text, and both are
            // skipped while loading. For example, loading with an icon and a trailing icon renders
            // only the loading content.
            if (icon != null && !loading) {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
                Spacer(Modifier.width(8.dp))
            }
            TruthLoadingButtonContentLayout(
                text = text,
                textStyle = MaterialTheme.typography.button,
                alpha = 1f,
                loading = loading,
            )
            if (trailingIcon != null && !loading) {
                Spacer(Modifier.width(8.dp))
                Icon(imageVector = trailingIcon, contentDescription = null, modifier = Modifier.size(20.dp))
            }
        }
    }
}

/** A full-width (unless [fullWidth] is false) large button in [style]. */
@Composable
fun StyledButton(
    text: String,
    style: ButtonStyle,
    enabled: Boolean = true,
    fullWidth: Boolean = true,
    onClick: () -> Unit,
) {
    LargeButton(text = text, style = style, enabled = enabled, fullWidth = fullWidth, onClick = onClick)
}
