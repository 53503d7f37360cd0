/*
 * Renders a single row stating how many join requests a group has pending. A plural string
 * resource makes the wording follow the count. A trailing arrow button calls the supplied callback
 * when tapped.
 */
package pendingmembers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import app.query.PendingMembers
import resources.R

@Composable
fun GroupHasPendingRequestsRow(
    pendingMembers: PendingMembers,
    onPendingMembersClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // totalCount is passed twice: once to pick the plural form and once as the format argument. In
    // English, for example, 1 selects the singular text and 3 selects the other form with 3 filled
    // in. The caller's modifier keeps its settings and gains 12dp of vertical padding.
    TeltaViaItem(
        modifier = modifier.padding(vertical = 12.dp),
        content = {
            Text(
                text = pluralStringResource(
                    R.plurals.pending_members_count,
                    pendingMembers.totalCount,
                    pendingMembers.totalCount,
                ),
                fontWeight = FontWeight.Bold,
            )
        },
        spacing = 12.dp,
        trailingSlot = {
            IconButton(
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = onPendingMembersClicked,
                enabled = true,
            ) { Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null) }
        },
    )
}
