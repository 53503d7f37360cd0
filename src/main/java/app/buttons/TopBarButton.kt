package app.buttons

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import buttons.ButtonSize
import buttons.ButtonStyle
import buttons.LoadableTruthButtonContentLayout
import buttons.PrimaryStyle
import buttons.TruthButtonContentLayout
import buttons.TruthButtonLayout

/** The styles of a top bar's button, each one of the app's button styles. */
enum class TopBarButtonStyle(val buttonStyle: ButtonStyle) {
    Primary(PrimaryStyle),
}

/**
 * A small button of a top bar: [text] in [style], an optional [leadingIcon] before it and
 * [trailingContent] after it. A [loading] button shows a spinner in place of its text and takes no
 * clicks.
 */
@Composable
fun TopBarButton(
    text: String,
    style: TopBarButtonStyle,
    modifier: Modifier = Modifier,
    leadingIcon: ImageVector? = null,
    fullWidth: Boolean = false,
    loading: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
    onClick: () -> Unit,
) {
    TruthButtonLayout(
        style = style.buttonStyle,
        size = ButtonSize.Small,
        enabled = !loading,
        fullWidth = fullWidth,
        onClick = onClick,
        modifier = modifier,
    ) {
        if (loading) LoadableTruthButtonContentLayout(loading = true, text = text, style = MaterialTheme.typography.button)
        else TruthButtonContentLayout(text = text, textStyle = MaterialTheme.typography.button, icon = leadingIcon, trailingContent = trailingContent)
    }
}
