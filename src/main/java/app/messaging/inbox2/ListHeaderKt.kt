/*
 * Appends a header row to a lazy list: the text comes from a string resource, styled as heading2
 * in the primary text color, with optional trailing content pushed to the far end. Because it
 * extends LazyListScope, it is called inside a lazy list's content builder.
 */
package app.messaging.inbox2

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import designsystem.heading2
import app.theme2.primaryText

/**
 * Adds a list item showing the header text, followed by [endContent] when one is given.
 */
fun LazyListScope.addListHeader(
    @StringRes
    stringRes: Int,
    modifier: Modifier = Modifier,
    endContent: (@Composable () -> Unit)? = null
) {
    // Each call adds exactly one unkeyed item.
    item {
        // The caller's modifier comes first, then full width and 16 dp horizontal, 8 dp vertical
        // padding; SpaceBetween keeps the text at the start and endContent at the end.
        Row(
            modifier = modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(stringRes),
                style = MaterialTheme.typography.heading2,
                color = MaterialTheme.colors.primaryText
            )
            // With a null endContent, the text is the row's only child.
            endContent?.invoke()
        }
    }
}
