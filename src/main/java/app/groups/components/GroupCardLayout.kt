package app.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

/**
 * A group's card in a list or a sheet: its name and member count (the picture card, GroupCard,
 * waits on UI pieces not in the build). A null group draws nothing; a tap runs [onClick].
 */
@Composable
fun GroupCardLayout(
    group: TruthGroup?,
    groupRelationship: GroupRelationship?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    // A pending request's card may offer to cancel it; this card shows no such button.
    onCancelRequestClick: (() -> Unit)? = null,
) {
    if (group == null) return
    Column(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        Text(group.displayName, style = MaterialTheme.typography.subtitle1)
        Text(stringResource(R.string.groups_members, group.memberCount))
    }
}
