package app.link

import android.app.Notification
import android.content.Intent
import javax.inject.Inject

/**
 * Reads every intent the launcher activity receives into a [DeepLinkResult].
 */
class IncomingLinkParser @Inject constructor(
    private val appLinkParser: AppLinkParser,
    private val shareParser: ShareParser,
) {
    fun route(intent: Intent): DeepLinkResult =
        when {
            intent.action == Intent.ACTION_MAIN -> MainLaunch
            intent.categories?.contains(Notification.INTENT_CATEGORY_NOTIFICATION_PREFERENCES) == true -> NotificationPreferences
            // A shortcut share must be told apart before the general ACTION_SEND branch.
            intent.action == Intent.ACTION_SEND && intent.hasExtra(Intent.EXTRA_SHORTCUT_ID) -> {
                val shortcutId = intent.getStringExtra(Intent.EXTRA_SHORTCUT_ID)
                if (shortcutId.isNullOrEmpty()) {
                    UnknownIntent
                } else {
                    ShareShortcut(shortcutId, intent.getStringExtra(Intent.EXTRA_TEXT))
                }
            }
            intent.action == Intent.ACTION_VIEW ->
                intent.data?.let { appLinkParser.parse(it, intent.action) } ?: UnknownIntent
            intent.action == Intent.ACTION_SEND || intent.action == Intent.ACTION_SEND_MULTIPLE ->
                shareParser.parse(intent)
            else -> UnknownIntent
        }
}
