/*
 * Frames the message text field in a rounded, bordered column and shows a horizontally scrolling
 * strip of attachment previews above the text. The composer passes in the border color as a State,
 * so the frame changes color as the focus animation runs. It also passes the attachment map and a
 * removal callback, which is called with each attachment's UUID. The media strip animates in and
 * out according to showMedia. The text field's top padding shrinks whenever any media is present.
 */
package app.messaging.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.chat.compose.ChatMediaItem
import com.torletor.app.features.discover.LoadingContainer
import app.common.media.RemovableImagePreview
import app.common.ui.withShape
import java.util.UUID

/**
 * The fields are fixed at construction. The composer builds a new instance each time it composes,
 * so the decoration always sees the current map and flags.
 */
internal class MessageComposerDecoration(
    private val borderColor: State<Color>,
    private val showMedia: Boolean,
    private val newMedia: Map<UUID, ChatMediaItem>,
    private val onRemoveMediaClicked: (UUID) -> Unit,
) : TextFieldDecorator {
    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) {
        Column(
            modifier = Modifier
                .clip(MaterialTheme.shapes.medium)
                .withShape()
                .border(2.dp, borderColor.value, MaterialTheme.shapes.medium),
        ) {
            // AnimatedVisibility drops its content from composition once the exit animation ends.
            // The list state and previous count below therefore start fresh each time the strip
            // reappears.
            AnimatedVisibility(visible = showMedia) {
                val listState = rememberLazyListState()
                // Holds the attachment count seen on the last effect run, so that additions can be
                // told apart from removals.
                var previousMediaCount by remember { mutableIntStateOf(0) }

                // scroll to the last item when media was added
                LaunchedEffect(newMedia.size) {
                    // Only growth scrolls. Going from 2 to 3 items scrolls to index 2, while going
                    // from 3 to 2 leaves the scroll position alone.
                    if (newMedia.size > previousMediaCount) {
                        listState.animateScrollToItem(newMedia.size - 1)
                    }
                    // This is updated after the scroll, so the next size change is compared with
                    // this run's count.
                    previousMediaCount = newMedia.size
                }

                // items() needs a list, so the map is turned into UUID–media pairs. Because this
                // is remembered, the list is rebuilt only when newMedia changes.
                val mediaItems = remember(newMedia) { newMedia.toList() }

                LazyRow(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState,
                    contentPadding = PaddingValues(start = 16.dp, top = 12.dp, end = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Keying by UUID keeps each preview's identity across insertions and removals,
                    // so animateItem can animate them.
                    items(mediaItems, key = { it.first }) { mediaItem ->
                        Box(modifier = Modifier.animateItem()) {
                            val media = mediaItem.second
                            // Placeholder entries are shown as loading.
                            LoadingContainer(isLoading = media is ChatMediaItem.Placeholder) {
                                // Only a Placeholder supplies a progress value; every other item
                                // passes 0f.
                                RemovableImagePreview(
                                    media = media.uri,
                                    modifier = Modifier.height(96.dp),
                                    progress = (media as? ChatMediaItem.Placeholder)?.progress ?: 0f,
                                    padding = PaddingValues(6.dp),
                                    iconModifier = Modifier.size(20.dp),
                                    onRemoveClick = { onRemoveMediaClicked(mediaItem.first) },
                                )
                            }
                        }
                    }
                }
            }

            // The padding animates between 12dp with no media and 8dp when the strip holds items.
            val topPadding by animateDpAsState(if (newMedia.isEmpty()) 12.dp else 8.dp)

            Box(
                modifier = Modifier
                    .animateContentSize()
                    .padding(horizontal = 16.dp)
                    .padding(top = topPadding, bottom = 12.dp),
            ) {
                // The editable text supplied by BasicTextField.
                innerTextField()
            }
        }
    }
}
