/*
 * Adapts a list of attachment placeholders to lazy-list item content, sharing one width and one
 * set of callbacks across every item.
 */
package app.galtanex

import android.content.Context
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import com.torletor.core.data.models.MediaPlaceholderState
import app.chat.model.MediaPlaceholder
import app.navhost.NavHandler
import com.torletor.app.features.discover.LoadingContainer

class MediaAttachmentsItems(
    private val items: List<MediaPlaceholder>,
    private val width: Dp,
    private val onRemove: (String) -> Unit,
    private val onRetry: (String) -> Unit,
    private val context: Context,
    private val navHandler: NavHandler,
) {

    /**
     * Called once per visible index; the index must lie within items, otherwise the list lookup
     * throws.
     */
    @Composable
    operator fun invoke(item: LazyItemScope, index: Int) {
        val media = items[index]
        val state = media.state
        // True only while the upload is still in progress, meaning neither Completed nor Failed;
        // passed unchanged to LoadingContainer (the preview's uploading look).
        val keepComposed = state != MediaPlaceholderState.Completed &&
                state != MediaPlaceholderState.Failed

        // Every item goes through LoadingContainer, whatever its state; only the flag passed in
        // changes.
        LoadingContainer(keepComposed) {
            MediaAttachmentsContent(
                itemScope = item,
                width = width,
                media = media,
                onRemove = onRemove,
                onRetry = onRetry,
                context = context,
                navHandler = navHandler,
            )
        }
    }
}
