/*
 * Stacks an empty list's title over an optional explanation, both centred, with 24 dp above and
 * below and 8 dp between.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * An empty list's text: [title], with the explanation under it (named [body] or [message] by the
 * callers) when there is one.
 */
@Composable
fun primaryEmptyState(
    modifier: Modifier = Modifier,
    title: String,
    body: String? = null,
    message: String? = body,
) {
    Column(
        modifier.fillMaxWidth().padding(vertical = 24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        Text(title, style = MaterialTheme.typography.h6, textAlign = TextAlign.Center)
        // message defaults to body, so either name works; when both are passed, message is shown
        // and body is ignored. Only null hides the line; an empty string still adds the 8 dp gap.
        message?.let { Text(it, style = MaterialTheme.typography.body2, textAlign = TextAlign.Center) }
    }
}
