/*
 * Lists the leading icons a large button can carry and builds full-width primary and secondary
 * buttons from them. Both go through one private IconTypeButton and differ only in the ButtonStyle
 * passed. That helper wraps TruthButtonLayout, always at Large size and full width, and puts an
 * optional icon before the text content.
 */
package buttons

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

/** The leading icon of a large button, by what the button does. */
enum class ButtonIcon(val icon: ImageVector?) {
    /**
     * None carries no vector, so the button draws neither an icon nor its spacer.
     */
    None(null),
    Verify(Icons.Filled.Check),
    Resend(Icons.Filled.Refresh),
}

/** A full-width large primary button with the [iconType] icon before its text. */
@Composable
fun PrimaryButton(
    text: String,
    iconType: ButtonIcon,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconTypeButton(text, iconType, ButtonStyle.Primary, enabled, modifier, onClick)
}

/** A full-width large secondary button with the [iconType] icon before its text. */
@Composable
fun SecondaryButton(
    text: String,
    iconType: ButtonIcon,
    enabled: Boolean = true,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    IconTypeButton(text, iconType, ButtonStyle.Secondary, enabled, modifier, onClick)
}

@Composable
private fun IconTypeButton(
    text: String,
    iconType: ButtonIcon,
    style: ButtonStyle,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // Size and fullWidth are fixed here, so callers of PrimaryButton and SecondaryButton cannot
    // change them.
    TruthButtonLayout(
        style = style,
        size = ButtonSize.Large,
        enabled = enabled,
        fullWidth = true,
        onClick = onClick,
        modifier = modifier,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Read into a local so the null check smart-casts it for Icon.
            val icon = iconType.icon
            if (icon != null) {
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(20.dp))
                // The 8dp gap comes only with an icon, so a None button has its text without a
                // leading gap.
                Spacer(Modifier.width(8.dp))
            }
            // loading is always false and alpha always 1 here, so these buttons never show the
            // loading content.
            TruthLoadingButtonContentLayout(
                text = text,
                textStyle = MaterialTheme.typography.button,
                alpha = 1f,
                loading = false,
            )
        }
    }
}
