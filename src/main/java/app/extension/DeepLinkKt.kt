/*
 * Reads deep-link intents: the password-reset check normalizes the URI path, then accepts the
 * new-password route outright and the edit route only with a non-blank reset_password_token of at
 * least 20 characters. The TV handler stores whatever follows the device-add prefix as the
 * session's lastUserId.
 */
package app.extension

import android.content.Intent
import android.net.Uri
import com.torletor.app.features.startup.AppAuthStateManager

private fun Uri.hasValidResetToken(): Boolean {
    val token = getQueryParameter("reset_password_token")
    return !token.isNullOrBlank() && token.length >= 20
}


fun Intent?.isPasswordResetLink(): Boolean {
    val data = this?.data ?: return false
    val path = data.path?.normalizePath() ?: return false
    return when (path) {
        "/auth/password/new" -> true
        "/auth/password/edit" -> data.hasValidResetToken()
        else -> false
    }
}

// Resolves "." and ".." segments and drops empty ones.
private fun String.normalizePath(): String {
    val parts = split("/")
        .filter { it.isNotEmpty() && it != "." }
    val stack = mutableListOf<String>()

    for (p in parts) {
        if (p == "..") {
            if (stack.isNotEmpty()) stack.removeAt(stack.lastIndex)
        } else {
            stack.add(p)
        }
    }

    // E.g. "/auth/./x/../password/new/" gives "/auth/password/new"; extra ".." segments at the
    // root are ignored.
    return "/" + stack.joinToString("/")
}

fun AppAuthStateManager.handleTvDeviceLink(intent: Intent?) {
    val context = this
    val sessionManager = context.sessionManager
    val path = intent?.data?.path
    if (path?.startsWith("/tv/devices/add/") == true) {
        sessionManager.lastUserId = path.replace("/tv/devices/add/", "")
    }
}
