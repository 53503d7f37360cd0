/*
 * Two overloads of EmptyStateLayout stack a centred heading over a centred explanation; the first
 * takes the explanation's style and gap from the caller, the second fixes them and may add an
 * action button below.
 */
package app.ui.basic

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/** A list's empty state: a [title] over a [message], [spacing] dp apart. */
@Composable
fun EmptyStateLayout(
    title: String,
    message: String,
    messageStyle: TextStyle,
    spacing: Int,
    modifier: Modifier = Modifier,
) {
    // Fills the width with 24 dp side padding and 48 dp top and bottom padding; spacing is read as
    // dp, so 16 gives a 16 dp gap.
    Column(
        modifier.fillMaxWidth().padding(horizontal = 24.dp, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(spacing.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(message, style = messageStyle, textAlign = TextAlign.Center)
    }
}

/**
 * An empty list's [message] over its [description], with an action button when
 * [actionButtonText] is given (the My groups tab's "Find groups").
 */
@Composable
fun EmptyStateLayout(
    message: String,
    description: String,
    modifier: Modifier = Modifier,
    actionButtonText: String? = null,
    onActionClicked: () -> Unit = {},
) {
    // No side padding here, unlike the first overload, and the gap is a fixed 8 dp.
    Column(
        modifier.fillMaxWidth().padding(vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(message, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        Text(description, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center)
        // Only null hides the button; an empty label still shows one, and a tap without
        // onActionClicked does nothing.
        if (actionButtonText != null) {
            buttons.AppButton(text = actionButtonText, style = buttons.ButtonStyle.Primary, fillMaxWidth = false, onClick = onActionClicked)
        }
    }
}
