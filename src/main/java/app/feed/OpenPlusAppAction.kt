/*
 * Opens the app store page for a fixed package name when invoked.
 */
package app.feed

import android.content.Context
import links.ExternalLinks

private class OpenPlusAppAction(private val context: Context) : () -> Unit {
    override fun invoke() {
        ExternalLinks.openAppStore(context, "com.torletor.android.app.plus")
    }
}
