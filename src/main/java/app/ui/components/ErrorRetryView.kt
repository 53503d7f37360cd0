package app.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.R

/** A failed load's message with a button that tries again. */
@Composable
fun ErrorRetryView(modifier: Modifier = Modifier, onRetry: () -> Unit) {
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(stringResource(R.string.error_retry_message))
        TextButton(onClick = onRetry) { Text(stringResource(R.string.error_retry)) }
    }
}

/** Height of the host's bottom navigation bar, which lists leave free below their last item. */
val LocalBottomNavHeight = compositionLocalOf<Dp> { 0.dp }
