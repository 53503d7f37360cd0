/*
 * Provides the members heading as a LazyItemScope lambda, so a lazy list can render it as one of
 * its items. It is a full-width row padded 16 dp at the sides and 8 dp above and below.
 */
package app.groups.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.theme2.textPrimary
import app.groups.manage.GroupManageStrings as StringResources

object GroupMembersPreviews {

    // Header item of the members list
    val membersLambda: @Composable LazyItemScope.() -> Unit = {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 16.dp,
                    vertical = 8.dp
                )
        ) {
            // StringResources here is the GroupManageStrings alias, not resources.StringResources.
            // The style copies the current LocalTextStyle and only changes its color, so size and
            // weight follow the surrounding theme.
            Text(
                text = stringResource(StringResources.group_members_header),
                style = LocalTextStyle.current.copy(
                    color = MaterialTheme.colors.textPrimary
                )
            )
        }
    }
}
