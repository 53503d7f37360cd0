/*
 * Lays out the text-only sheet and registers it in the navigation graph. content fills the header,
 * footer and body slots of a bottom sheet layout with the private section composables. It passes
 * the header and footer as null when they have nothing to show. configureSheet maps the sheet's
 * destination to TextOnlyBottomSheet.route.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavGraphBuilder
import app.compose.content.BottomSheetLayout as bottomSheetLayout
import bottomsheet.BottomSheetTitle
import app.navhost.routes.addComposable
import app.navigation.routes.TextOnlyBottomSheetDestination
import app.theme2.textPrimary as contentPrimary
import app.theme2.largeTextStyle
import buttons.MediumButton
import buttons.TertiaryButtonStyle

@Composable
fun content(
    title: String?,
    content: String,
    buttonText: String?,
    onDismiss: () -> Unit,
    onBack: (() -> Unit)?,
    modifier: Modifier = Modifier,
) {
    // The title slot is present when there is a title or a back action
    val showTitle = remember(title, onBack == null) { title != null || onBack != null }
    bottomSheetLayout(
        modifier = modifier,
        padding = PaddingValues(bottom = 16.dp),
        header = if (showTitle) {
            { titleSection(title = title) }
        } else {
            null
        },
        footer = if (buttonText != null) { {
            // Here buttonText is smart-cast to non-null, so MediumButton never receives null text.
            buttonSection(buttonText = buttonText, onDismiss = onDismiss)
        } } else null,
        content = {
            textSection(content = content)
        },
    )
}

/**
 * Adds the destination while the nav graph is being built; the composable it registers reads its
 * own texts through the view model.
 */
internal fun NavGraphBuilder.configureSheet() {
    addComposable(
        navRoute = TextOnlyBottomSheetDestination,
        content = { TextOnlyBottomSheet.route() },
    )
}

@Composable
private fun titleSection(title: String?) {
    // A null title returns before BottomSheetTitle is called. For example, with title = null and
    // onBack non-null, showTitle is true, so a header slot is passed, but it draws nothing.
    BottomSheetTitle(title = title ?: return, leading = null)
}

@Composable
private fun buttonSection(buttonText: String, onDismiss: () -> Unit) =
    MediumButton(
        text = buttonText,
        modifier = Modifier
            .padding(horizontal = 24.dp),
        enabled = true,
        style = TertiaryButtonStyle,
        onClick = onDismiss,
    )

/**
 * The body text uses the same 24 dp horizontal inset as the footer button, with the theme's
 * primary text colour and large text style.
 */
@Composable
private fun textSection(content: String) = Text(
    modifier = Modifier
        .padding(horizontal = 24.dp),
    text = content,
    color = MaterialTheme.colors.contentPrimary,
    style = MaterialTheme.typography.largeTextStyle,
)
