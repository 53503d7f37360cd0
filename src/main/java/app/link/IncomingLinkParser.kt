package app.link

import android.app.Notification
import android.content.Intent
import javax.inject.Inject

/**
 * appLinkParser is only a constructor parameter; shareParser is kept as a property.
 *
 * Reads every intent that reaches TruthActivity: launches, notification settings, share
 * shortcuts, links to the service's pages ([AppLinkParser]) and shares ([ShareParser]).
 */
class IncomingLinkParser @Inject constructor(
    private val appLinkParser: AppLinkParser,
    private val shareParser: ShareParser,
) {
    fun route(intent: Intent): DeepLinkResult = when {
        // Null categories count as false.
        intent.categories?.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true -> NotificationPreferences
        intent.action == Intent.ACTION_MAIN -> MainLaunch
        // Before the general ACTION_SEND branch, which would otherwise turn shortcut shares into
        // ShareText.
        intent.action == Intent.ACTION_SEND &&
            intent.type == "text/plain" &&
            intent.hasExtra(Intent.EXTRA_SHORTCUT_ID) -> {
            val shortcutId = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID).orEmpty()
            // An empty or missing shortcut id gives UnknownIntent.
            shortcutId.takeIf { it.isNotEmpty() }
                ?.let { ShareShortcut(accountId = it, message = intent.getStringExtra(Intent.EXTRA_TEXT)) }
                ?: UnknownIntent
        }
        intent.action == Intent.ACTION_VIEW -> intent.data?.let { appLinkParser.parse(it) } ?: UnknownIntent
        intent.action == Intent.ACTION_SEND -> shareParser.parseSend(intent)
        intent.action == Intent.ACTION_SEND_MULTIPLE -> shareParser.parseSendMultiple(intent)
        else -> UnknownIntent
    }
}
