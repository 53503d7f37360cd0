/*
 * Adapts a four-argument media action to a three-argument callback by appending the ad context
 * fixed at construction to each call.
 */
package app.feed

import app.chat.model.AdContext
import com.torletor.core.data.models.MediaAttachment

private class StatusMediaCallback(
    private val action: (String, List<MediaAttachment>, Int, AdContext) -> Unit,
    private val adContext: AdContext,
) : (String, List<MediaAttachment>, Int) -> Unit {
    override fun invoke(
        status: String,
        media: List<MediaAttachment>,
        index: Int,
    ) {
        action.invoke(status, media, index, adContext)
    }
}
