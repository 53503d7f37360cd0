package app.notifications.settings

import android.content.Context
import android.content.Intent
import android.provider.Settings

/** Opens the system's notification settings of this app (before Android 13 there is no runtime permission to ask). */
fun openNotificationSettings(context: Context) {
    context.startActivity(
        Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
            .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
    )
}
