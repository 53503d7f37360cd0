/*
 * Binds a fixed ad context as the last argument, so callers pass only status, media list and
 * index.
 */
package app.feed

import app.chat.model.AdContext
import com.torletor.core.data.models.MediaAttachment

private class StatusMediaForwarder(
    private val action: (String, List<MediaAttachment>, Int, AdContext) -> Unit,
    private val adContext: AdContext,
) : (String, List<MediaAttachment>, Int) -> Unit {
    override fun invoke(status: String, media: List<MediaAttachment>, index: Int) {
        action(status, media, index, adContext)
    }
}
