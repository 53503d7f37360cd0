package app.links

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navhost.NavHandler

/**
 * Opens [url]: a link to the app's own site ([baseUrl]) goes to this app, which routes it as it routes
 * any incoming link; any other link goes to the browser. [navHandler] is the caller's navigator (the
 * app routes its own links through the activity, so it is not needed here).
 */
@Suppress("UNUSED_PARAMETER")
fun openLink(context: Context, navHandler: NavHandler, url: String, baseUrl: String) {
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    if (baseUrl.isNotEmpty() && url.startsWith(baseUrl)) intent.setPackage(context.packageName)
    try {
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        context.startActivity(intent.setPackage(null))
    }
}
