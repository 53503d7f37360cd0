package links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navhost.NavHandler
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Opens web links (terms, privacy policy, the store page) outside the app, in the browser or the
 * app that handles them.
 */
object ExternalLinks {

    fun open(context: Context, url: String) = openUrl(context, url)

    /** A link to the app's own server ([baseUrl]): opened inside the app, as its deep link. */
    fun open(context: Context, navHandler: NavHandler, url: String, baseUrl: String) = navHandler.handleDeeplink(Uri.parse(url))

    /** Shares [text] through the system share sheet. */
    fun shareText(context: Context, text: String) {
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
        val chooser = Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(chooser)
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /** A link of a truth: one of [baseUrl]'s opens in the app, any other in the web view. */
    fun openLink(context: Context, navHandler: app.navhost.NavHandler, url: String, baseUrl: String) =
        app.links.openLink(context, navHandler, url, baseUrl)

    /** Opens the app [packageName] when it is installed, else its store page. */
    fun openApp(context: Context, packageName: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(packageName)
        if (launch == null) return openUrl(context, "https://play.google.com/store/apps/details?id=$packageName")
        try {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    fun openUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // Started from a plain Context (not only an Activity), so it needs its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device handles the link.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
