package links

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navhost.NavHandler

/**
 * Opens a link of a profile: a link to the app's own server ([serverUrl]) goes to the matching
 * screen of the app; any other opens outside.
 */
fun openUri(context: Context, navigator: NavHandler, uri: String, serverUrl: String?) {
    val host = serverUrl?.let { Uri.parse(it).host }
    val parsed = Uri.parse(uri)
    if (host != null && parsed.host == host) navigator.handleDeeplink(parsed)
    else ExternalLinks.openUrl(context, uri)
}

/** Offers [text] to the apps that take shared text. */
fun shareText(context: Context, text: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
