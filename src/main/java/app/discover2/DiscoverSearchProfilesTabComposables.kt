/*
 * Shows the profiles search tab as one full-width, centered box holding AllForNowText, which lazy
 * lists can add as an item lambda.
 */
package app.discover2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.AllForNowText
import app.lazy.CompositionLocalDefaults

internal object DiscoverSearchProfilesTabComposables {

    val lambda: @Composable LazyItemScope.() -> Unit = {
        ProfilesTabContent()
    }

    @Composable
    private fun ProfilesTabContent() {
        // The local horizontal padding and the 16.dp padding stack, so a local value of 12.dp puts
        // the text 28.dp from each side and 16.dp from the top and bottom.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = CompositionLocalDefaults.localHorizontalPadding.current)
                .padding(16.dp),
            contentAlignment = Alignment.Center,
        ) {
            AllForNowText()
        }
    }
}
