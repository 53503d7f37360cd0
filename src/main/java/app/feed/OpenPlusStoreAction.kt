package app.feed

import android.content.Context
import links.ExternalLinks

/** Opens the Plus app's store page. */
private class OpenPlusStoreAction(private val context: Context) : () -> Unit {
    /**
     * Behaves like OpenPlusAppAction and uses the same fixed package id.
     */
    override fun invoke() {
        ExternalLinks.openAppStore(context, "com.torletor.android.app.plus")
    }
}
