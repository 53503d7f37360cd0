package app.groups.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import com.torletor.core.data.models.TorleTorUser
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

/**
 * A group's card in the My groups tab: the card above, opening the group on a tap. [members] are
 * the members whose avatars the picture card shows; [onOpenMembers] opens them.
 */
@Composable
fun GroupCardLayout(
    group: TruthGroup,
    relationship: GroupRelationship?,
    onClickToGroup: () -> Unit,
    onOpenMembers: () -> Unit,
    members: Set<TorleTorUser>,
    modifier: Modifier = Modifier,
) {
    GroupCardLayout(group = group, groupRelationship = relationship, modifier = modifier, onClick = onClickToGroup)
}

/** The room of a group's card while the list loads. */
@Composable
fun GroupCardPlaceholder(modifier: Modifier = Modifier) {
    Box(
        modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(MaterialTheme.colors.onSurface.copy(alpha = 0.08f), RoundedCornerShape(8.dp)),
    )
}
