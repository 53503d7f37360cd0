package pendingmembers

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.work.impl.t_2
import buttons.TruthImageIconButton
import com.torletor.core.ui.common.components.basic.TeltaViaItem
import app.query.PendingMembers
import resources.R

/**
 * The count is passed twice to pluralStringResource: first to choose the plural form, then as the
 * format argument. So 3 pending requests use the plural wording and show 3.
 */
@Composable
fun GroupHasPendingRequestsRow(
    pendingMembers: PendingMembers,
    onPendingMembersClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The trailing button is always enabled, so every tap reaches onPendingMembersClicked.
    TeltaViaItem(
        modifier = modifier.padding(vertical = 12.dp),
        leading = GroupHasPendingRequestsRowSingletons.pendingRowComposable,
        headline = {
            Text(
                text = pluralStringResource(
                    R.plurals.SHOW_ROW_PENDING_MEMBERS,
                    pendingMembers.totalCount,
                    pendingMembers.totalCount,
                ),
                fontWeight = FontWeight.Bold,
            )
        },
        spacing = 12.dp,
        trailing = {
            TruthImageIconButton(
                icon = t_2.t(),
                modifier = Modifier.align(Alignment.CenterVertically),
                onClick = onPendingMembersClicked,
                enabled = true,
            )
        },
    )
}
