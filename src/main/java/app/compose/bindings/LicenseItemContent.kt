/*
 * Draws one row of the licence list. It looks the licence up by list index and shows its title as
 * clickable, padded, full-width text that opens that licence's detail screen, with an indented
 * divider under it.
 */
package app.compose.bindings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material.Text
import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence
import com.torletor.core.ui.common.components.basic.DividerThickness
import locals.LocalNavHandler

class LicenseItemContent(
    private val licenses: List<ThirdPartyLicence>
) {

    @Composable
    fun licenseItem(scope: LazyItemScope, index: Int) {
        // The index must be valid for the list given to the constructor; an out-of-range index
        // throws.
        val licence = licenses[index]
        val navHandler = LocalNavHandler.current
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The click modifier comes before the padding, so the padded area around the title
            // also responds to taps.
            val clickModifier = Modifier.clickable(onClick = LicenseClickAction(navHandler, licence))
            Text(
                text = licence.title,
                modifier = clickModifier.padding(16.dp).fillMaxWidth(1.0f)
            )
            DividerThickness(
                modifier = Modifier.padding(horizontal = 16.dp)
            )
        }
    }
}
