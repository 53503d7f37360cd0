/*
 * Supplies a top app bar row containing only a back button.
 */
package app.cyvevio

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope
import buttons.BackButton

@Composable
private fun RowScope.topAppBarContent() {
    BackButton()
}
