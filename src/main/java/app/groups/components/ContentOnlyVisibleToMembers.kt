/*
 * Shows the secondary empty state with a neutral icon when content is limited to group members,
 * with the header taken from a string resource and the caller's modifier passed through.
 */
package app.groups.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.basic.EmptyStateIconTheme
import app.ui.basic.secondaryEmptyState
import resources.StringResources

@Composable
fun contentOnlyVisibleToMembers(
    modifier: Modifier = Modifier,
) = secondaryEmptyState(
    header = stringResource(StringResources.content_only_visible_to_members),
    label = k0.b_2.j(),
    icon = EmptyStateIconTheme.Neutral,
    modifier = modifier
)
