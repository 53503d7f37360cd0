/*
 * Holds a replaceable composable lambda that draws an inbox row with empty strings, false flags, a
 * null value and empty content.
 */
package app.messaging.composables

import androidx.compose.runtime.Composable

public object InboxRowSingletons {
    public var inboxRowContent: @Composable () -> Unit = {
        InboxRowLayout("", "", false, false, "", false, false, null, false, modifier = androidx.compose.ui.Modifier) {}
    }
}
