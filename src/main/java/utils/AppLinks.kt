package utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import links.ExternalLinks

/**
 * Opens the app [packageName] (at [url] when given), or, when it is not installed, the link itself
 * in the browser; with no link, the app's store page.
 */
fun launchApp(context: Context, packageName: String, url: String? = null) {
    val intent = (if (url != null) Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(packageName)
    else context.packageManager.getLaunchIntentForPackage(packageName))
        ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        if (intent != null) return context.startActivity(intent)
    } catch (_: ActivityNotFoundException) {
    }
    ExternalLinks.openUrl(context, url ?: "market://details?id=$packageName")
}

fun openUrl(context: Context, url: String) = ExternalLinks.openUrl(context, url)

fun openApp(context: Context, packageName: String) = ExternalLinks.openApp(context, packageName)
