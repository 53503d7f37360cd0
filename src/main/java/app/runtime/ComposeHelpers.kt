package app.runtime

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.links.openLink
import app.navhost.NavHandler

/** Opening a link from a truth, written from its caller (the thread's own truth). */
object ComposeHelpers {
    /** A link that is no web address: opened by the app [packageName] names, else by any app. */
    fun openPlainLink(context: Context, packageName: String, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val own = Intent(intent).setPackage(packageName)
        try {
            context.startActivity(if (own.resolveActivity(context.packageManager) != null) own else intent)
        } catch (_: android.content.ActivityNotFoundException) {
        }
    }

    /** A web link: as any link of a truth opens (the app's own server's links in the app). */
    fun openWebLink(context: Context, navHandler: NavHandler, url: String, sessionId: String) {
        openLink(context, navHandler, url, buildinfo.AppBuildInfo().DEFAULT_api_base_url)
    }
}
