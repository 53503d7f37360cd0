package app.groups.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup
import modifiers.LocalPlaceholderVisible

/**
 * A group's card in a list or a sheet (GroupCard); a tap runs [onClick]. A pending request's card
 * may offer to cancel it ([onCancelRequestClick]); the card shows no such button.
 */
@Composable
fun GroupCardLayout(
    group: TruthGroup?,
    groupRelationship: GroupRelationship?,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
    onCancelRequestClick: (() -> Unit)? = null,
) {
    GroupCard(group, groupRelationship, modifier, onGroupClick = onClick)
}

/**
 * A group's card in the My groups tab, opening the group on a tap; [members] are the members whose
 * avatars the card shows ([onOpenMembers] opens them).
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
    GroupCard(group, relationship, modifier, onGroupClick = onClickToGroup, memberAvatarsUris = members)
}

/** A group's card while the list loads: the card with no group, its parts drawn as placeholders. */
@Composable
fun GroupCardPlaceholder(modifier: Modifier = Modifier) {
    CompositionLocalProvider(LocalPlaceholderVisible provides true) {
        GroupCard(null, null, modifier)
    }
}
