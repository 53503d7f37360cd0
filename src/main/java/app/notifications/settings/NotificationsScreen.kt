/*
 * Shows the notification settings screen and registers it as a navigation destination. Route reads
 * the signed-in user's stored flags to seed four switches and sends each flip to the view model.
 * Screen draws only the values and callbacks it is given. Below the switches, every
 * NotificationCategory is listed under its group. A tap asks the view model for that category's
 * channel id and opens the system's settings page for that channel. Each switch row keeps its own
 * checked state and resets it whenever the value passed in changes.
 */
package app.notifications.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavGraphBuilder
import app.R
import app.navhost.routes.addComposableWithTransitions
import app.navigation.routes.PreferencesGraph
import app.ui.locals.LocalCurrentUser
import app.ui.scaffold.TorleTorScaffold
import com.torletor.app.common.push.notifications.NotificationCategory
import infobar.InfoBarHost

/**
 * The notification settings (the settings home's Notifications row): whose notifications the
 * server sends (kept on the account, changed through the view model), and one row per kind of
 * notification that opens the system's settings of its channel.
 */
object NotificationsScreen {

    /**
     * Where the user or its source is absent, the three source flags show as on and the
     * follow-mentions flag as off, so with no signed-in user the rows start on, on, on, off.
     */
    @Composable
    fun Route(viewModel: NotificationsViewModel = hiltViewModel()) {
        // This is read during composition so that the category click, which runs later outside
        // composition, still has a context to start the settings activity from.
        val context = LocalContext.current
        val user = LocalCurrentUser.current
        val source = user?.source
        // The initial values come only from the user object, so after a flip the switch shows its
        // new value through SwitchRow's own state until the user object itself changes.
        Screen(
            verified = source?.receiveOnlyVerifiedAccountNotifications ?: true,
            following = source?.receiveOnlyFollowingNotifications ?: true,
            everyone = source?.receiveEveryoneElseNotifications ?: true,
            onlyFollowMentions = user?.receiveOnlyFollowMentions == true,
            onVerifiedChange = viewModel::onCheckedChangeGlobalForVerified,
            onFollowingChange = viewModel::onCheckedChangeGlobalForUsersIFollow,
            onEveryoneChange = viewModel::onCheckedChangeGlobalForEveryoneElse,
            onOnlyFollowMentionsChange = viewModel::onCheckedChangeForOnlySendForUsersIFollow,
            onCategoryClick = { category -> openChannelSettings(context, viewModel.describeCategory(category)) },
        )
    }

    @Composable
    fun Screen(
        verified: Boolean,
        following: Boolean,
        everyone: Boolean,
        onlyFollowMentions: Boolean,
        onVerifiedChange: (Boolean) -> Unit,
        onFollowingChange: (Boolean) -> Unit,
        onEveryoneChange: (Boolean) -> Unit,
        onOnlyFollowMentionsChange: (Boolean) -> Unit,
        onCategoryClick: (NotificationCategory) -> Unit,
    ) {
        TorleTorScaffold(
            title = { Text(text = stringResource(R.string.notifications)) },
            navigationIcon = { buttons.BackButton() },
            snackbarHost = { InfoBarHost() },
        ) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(vertical = 8.dp)) {
                // The first four rows are the server-side choices of whose notifications arrive.
                SectionTitle(stringResource(R.string.notifications_settings_receive_from))
                SwitchRow(stringResource(R.string.notifications_settings_verified), verified, onVerifiedChange)
                SwitchRow(stringResource(R.string.notifications_settings_following), following, onFollowingChange)
                SwitchRow(stringResource(R.string.notifications_settings_everyone), everyone, onEveryoneChange)
                SwitchRow(stringResource(R.string.notifications_settings_only_follow_mentions), onlyFollowMentions, onOnlyFollowMentionsChange)
                // groupBy keeps the groups in the order their first category appears in
                // NotificationCategory.entries, and keeps the categories in entry order within
                // each group.
                SectionTitle(stringResource(R.string.notifications_settings_categories))
                // Grouped as the channels are: general, activity, messages, groups.
                NotificationCategory.entries.groupBy { it.group }.forEach { (group, categories) ->
                    Text(
                        text = stringResource(group.categoryGroupNameRes),
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                        style = MaterialTheme.typography.subtitle2,
                    )
                    // Each category is one clickable block of name and description, and the
                    // padding comes after clickable, so the whole padded area responds to a tap.
                    categories.forEach { category ->
                        Column(Modifier.fillMaxWidth().clickable { onCategoryClick(category) }.padding(horizontal = 16.dp, vertical = 8.dp)) {
                            Text(text = stringResource(category.channelNameRes), style = MaterialTheme.typography.body1)
                            Text(text = stringResource(category.channelDescriptionRes), style = MaterialTheme.typography.body2)
                        }
                    }
                }
            }
        }
    }

    @Composable
    private fun SectionTitle(text: String) {
        Text(text = text, modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp), style = MaterialTheme.typography.h6)
    }

    /** A switch row; the row keeps the switch's state and tells [onChange] of each flip. */
    @Composable
    private fun SwitchRow(title: String, initial: Boolean, onChange: (Boolean) -> Unit) {
        // This is keyed on initial, so when the caller passes a new value the local state restarts
        // from it; between such changes a tap flips the switch at once.
        var checked by remember(initial) { mutableStateOf(initial) }
        // The whole row is the toggle target, so tapping the title flips the switch too, and
        // accessibility sees one toggle.
        Row(
            modifier = Modifier.fillMaxWidth()
                .toggleable(value = checked, onValueChange = { checked = it; onChange(it) })
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(text = title, modifier = Modifier.weight(1f))
            // With onCheckedChange null the switch takes no input of its own, so a tap on it
            // reaches the row's toggleable and is handled once.
            Switch(checked = checked, onCheckedChange = null)
        }
    }

    /** Opens the system's settings of one notification channel of this app. */
    private fun openChannelSettings(context: Context, channelId: String) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an activity; the
        // channel settings action exists only from Android 8.0 (API 26).
        context.startActivity(
            Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}

/** Registers the notification settings where the settings home's Notifications row points. */
fun NavGraphBuilder.addNotificationsRoute() {
    // This uses the shared transitions, and hiltViewModel inside Route scopes the view model to
    // this back stack entry.
    addComposableWithTransitions(PreferencesGraph.NotificationsRoute) {
        NotificationsScreen.Route()
    }
}
