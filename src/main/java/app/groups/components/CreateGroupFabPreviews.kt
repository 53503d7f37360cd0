package app.groups.components

import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R

/** The create-group button's content: a plus, read out as "Create group". */
object CreateGroupFabPreviews {
    val fabContent: @Composable () -> Unit = {
        Icon(Icons.Filled.Add, contentDescription = stringResource(R.string.groups_create_group))
    }
}
