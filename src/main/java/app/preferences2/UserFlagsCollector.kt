/*
 * Copies the server-side flags of each emitted user into local preferences through the manager's
 * setValue, one key at a time in a fixed order. Each flag is nullable on the user, and the
 * comparisons turn null into a definite boolean before it is stored.
 */
package app.preferences2

import com.torletor.app.data.preferences.TruthPrefKey.AllowMessageMe
import com.torletor.app.data.preferences.TruthPrefKey.SingleRun.ChatsOnboarded
import com.torletor.app.data.preferences.TruthPrefKey.NotificationsReceiveOnlyVerified
import com.torletor.app.data.preferences.TruthPrefKey.OnlyShowTruthsFromGroupsIJoined
import com.torletor.app.data.preferences.TruthPrefKey.NotificationsReceiveEveryoneElse as ReceiveEveryoneElseNotifications
import com.torletor.app.data.preferences.TruthPrefKey.ReceiveMarketingMessageAlerts
import com.torletor.app.data.preferences.TruthPrefKey.ReceiveOnlyFollowMentions
import com.torletor.app.data.preferences.TruthPrefKey.NotificationsReceiveOnlyFollow as ReceiveOnlyFollowingNotifications
import com.torletor.app.data.preferences.TruthPrefKey.MyProfileDiscoverableToLoggedOutUsers as UnauthVisible
import com.torletor.core.data.models.TorleTorUser
import kotlinx.coroutines.flow.FlowCollector

internal class UserFlagsCollector(
    private val manager: PreferencesManagerImpl,
) : FlowCollector<TorleTorUser> {

    override suspend fun emit(value: TorleTorUser) {
        applyUserFlags(value)
    }

    @Suppress("OVERRIDE_DEPRECATION", "DEPRECATION")
    private suspend fun applyUserFlags(it: TorleTorUser) {
        // Comparing with == true stores false for both false and null; for example, a null
        // receiveOnlyFollowMentions is stored as false.
        manager.setValue(ReceiveOnlyFollowMentions, it.receiveOnlyFollowMentions == true)
        // Inverted: the preference is the opposite of showNonmemberGroupStatuses, and != true
        // counts null as not showing, so null or false stores true and true stores false.
        manager.setValue(OnlyShowTruthsFromGroupsIJoined, it.showNonmemberGroupStatuses != true)
        manager.setValue(AllowMessageMe, it.acceptingMessages == true)
        manager.setValue(ChatsOnboarded, it.chatsOnboarded == true)
        // The remaining five flags live on source. When source is null they are not written at
        // all, so their previously stored values stay unchanged.
        it.source?.let { source ->
            manager.setValue(UnauthVisible, source.unauthVisible == true)
            manager.setValue(
                ReceiveOnlyFollowingNotifications,
                source.receiveOnlyFollowingNotifications == true
            )
            manager.setValue(
                NotificationsReceiveOnlyVerified,
                source.receiveOnlyVerifiedAccountNotifications == true
            )
            manager.setValue(
                ReceiveEveryoneElseNotifications,
                source.receiveEveryoneElseNotifications == true
            )
            manager.setValue(
                ReceiveMarketingMessageAlerts,
                source.receiveMarketingMessageAlerts == true
            )
        }
    }
}
