package app.share

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import android.service.chooser.ChooserAction
import androidx.annotation.RequiresApi
import com.torletor.app.R

/**
 * The share sheet's own actions on a truth (API 34 and above). Each is a broadcast to the app's
 * activity (its "Truth.Share.CUSTOM_ACTION" receiver), which opens the matching screen.
 */
private const val SHARE_CUSTOM_ACTION = "Truth.Share.CUSTOM_ACTION"

/** Sends the truth's [url] in a direct message (a new chat with it ready to send). */
@RequiresApi(34)
fun createUrlChooserAction(context: Context, url: String?): ChooserAction =
    ChooserAction.Builder(
        Icon.createWithResource(context, R.drawable.ic_navbar_chat_feed),
        context.getString(R.string.share_action_direct_message),
        shareActionIntent(context, "direct_message_custom_action", url, 1),
    ).build()

/** Shares the truth [statusId] to one of the user's groups. */
@RequiresApi(34)
fun createStatusChooserAction(context: Context, statusId: String): ChooserAction =
    ChooserAction.Builder(
        Icon.createWithResource(context, R.drawable.ic_group_visibility),
        context.getString(R.string.share_action_groups),
        shareActionIntent(context, "groups_custom_action", statusId, 2),
    ).build()

/**
 * Opens the system share sheet with the truth's [url], as the truth's Share button does; from API
 * 34 the sheet also offers the app's own actions (send in a message, share to groups).
 */
fun shareTruth(context: Context, url: String?, statusId: String) {
    val sendIntent = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, url)
    val shareIntent = Intent.createChooser(sendIntent, null)
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        shareIntent.putExtra(
            Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS,
            arrayOf(createUrlChooserAction(context, url), createStatusChooserAction(context, statusId)),
        )
    }
    context.startActivity(shareIntent)
}

private fun shareActionIntent(context: Context, customAction: String, text: String?, requestCode: Int): PendingIntent =
    PendingIntent.getBroadcast(
        context,
        requestCode,
        Intent(SHARE_CUSTOM_ACTION)
            .setPackage(context.packageName)
            .putExtra("custom_action", customAction)
            .putExtra(Intent.EXTRA_TEXT, text),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )
