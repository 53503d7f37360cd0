/*
 * Opens a live content's redirect URL in an external handler, ignoring the rest of the content.
 */
package app.feed

import android.content.Context
import com.torletor.core.data.models.LiveContent
import links.ExternalLinks

private class LiveContentLinkCallback(
    private val context: Context,
) : (LiveContent) -> Unit {
    override fun invoke(content: LiveContent) {
        ExternalLinks.openUrl(context, content.redirectUrl)
    }
}
