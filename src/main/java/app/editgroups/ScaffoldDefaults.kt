package app.editgroups

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.largeBoldTextStyle
import buttons.BackButton
import com.torletor.core.ui.common.components.basic.TopBarTitle

/**
 * The fixed pieces of the groups-feed editor (as EditGroupsFeedSingletons holds them in compiled
 * form): its title and back button, the empty and loading slots, and the list's spacer, section
 * title and gap.
 */
internal object ScaffoldDefaults {
    fun titleContent(): @Composable () -> Unit = { TopBarTitle(stringResource(R.string.edit_groups_feed_title)) }

    fun navigationContent(): @Composable () -> Unit = { BackButton() }

    // Renders nothing: an empty group list is drawn inside the list itself.
    fun emptyContent(): @Composable () -> Unit = {}

    fun loadingContent(): @Composable () -> Unit = {}

    fun spacer(): @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(4.dp)) }

    fun groupTitle(): @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.edit_groups_feed_section),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            style = MaterialTheme.typography.largeBoldTextStyle,
        )
    }

    fun divider(): @Composable LazyItemScope.() -> Unit = { Spacer(Modifier.height(16.dp)) }
}
