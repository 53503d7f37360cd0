package com.torletor.app.features.discover

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable

/**
 * A list's body by its state: [errorContent] when loading failed; when there is nothing to show,
 * [spacerContent] then [sectionContent] (the empty message); otherwise [content].
 */
@Composable
fun layoutErrorEmptyOrContent(
    failed: Boolean,
    empty: Boolean,
    errorContent: @Composable () -> Unit,
    spacerContent: @Composable () -> Unit,
    sectionContent: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    when {
        failed -> errorContent()
        empty -> Column {
            spacerContent()
            sectionContent()
        }
        else -> content()
    }
}
