package emptystate

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.basic.EmptyStateIconTheme

/** The empty state of a list: its text and, when there is one, a subtitle under it. */
@Composable
fun secondaryEmptyState(
    text: String,
    subtitle: String?,
    modifier: Modifier = Modifier,
    icon: EmptyStateIconTheme = EmptyStateIconTheme.Neutral,
) {
    Column(modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text)
        if (!subtitle.isNullOrBlank()) Text(subtitle)
    }
}
