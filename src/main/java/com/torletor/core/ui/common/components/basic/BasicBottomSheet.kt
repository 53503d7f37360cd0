package com.torletor.core.ui.common.components.basic

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A bottom sheet's body: [content] with the sheet's padding; Back asks the sheet to close ([onDismissRequest]). */
@Composable
fun BasicBottomSheet(onDismissRequest: () -> Unit, content: @Composable () -> Unit) {
    BackHandler(onBack = onDismissRequest)
    Box(Modifier.fillMaxWidth().padding(16.dp)) { content() }
}

/** A row with optional [leadingContent] and [trailingContent] around its [content]. */
@Composable
fun HeaderRow(
    leadingContent: (@Composable () -> Unit)?,
    content: @Composable () -> Unit,
    trailingContent: (@Composable () -> Unit)?,
    modifier: Modifier = Modifier,
) {
    Row(modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        if (leadingContent != null) {
            leadingContent()
            HorizontalSpacer(12.dp)
        }
        Box(Modifier.weight(1f)) { content() }
        trailingContent?.invoke()
    }
}
