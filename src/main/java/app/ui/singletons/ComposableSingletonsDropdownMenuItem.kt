/*
 * Holds one shared composable row body that shows the localized copy label, centered across the
 * full width; Copyable's dropdown item uses it as its content.
 */
package app.ui.singletons

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.res.R.string as StringResources

object ComposableSingletonsDropdownMenuItem {
    /**
     * Kept as a val in an object, so every menu item reuses this single lambda instance.
     */
    val lambda: @Composable RowScope.() -> Unit = {
        Text(
            stringResource(StringResources.copy),
            Modifier.fillMaxWidth(1f),
            textAlign = TextAlign.Center
        )
    }
}
