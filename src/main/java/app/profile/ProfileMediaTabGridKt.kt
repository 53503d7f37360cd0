/*
 * Lays out a profile's media posts as a three-column grid of square tiles, one per status that has
 * attachments, each previewing its first attachment. ProfileMediaTabGrid filters the incoming
 * list, keys the grid by status id and decides which tiles get an end divider. MediaGridTile
 * chooses between a blurred overlay and the loaded preview, then stacks the type badges, play
 * button, ALT label and dividers in one Box. A tap either opens the media or opens a
 * sensitive-media dialog, whose title and message ids are held in state owned by the grid.
 */
package app.profile

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.TruthOverlayState
import com.torletor.core.ui.common.components.basic.HorizontalDivider
import com.torletor.core.ui.common.components.basic.VerticalDivider
import app.common.media.ALTLabel as AltLabel
import dialogs.MessageDialog
import locals.LocalPreferencesManager as LocalAppSettings
import app.chat.model.Identified
import app.R
import app.ui.locals.LocalCurrentUser
import settings.SettingKey
import theme.MediaBadgeBackground
import app.feed.items.TruthStatusState
import com.torletor.core.data.models.Features

/** The server's features carry no media-tile flag (Features has none), so a tile opens the viewer. */
private val Features.mediaTileOpensStatus: Boolean? get() = null

/**
 * Nothing is drawn for statuses with no attachments, and entries of other types are dropped before
 * layout, so the grid can be shorter than statusList.
 */
@Composable
fun ProfileMediaTabGrid(
    statusList: List<Identified>,
    paddingValues: PaddingValues,
    gridState: LazyGridState = rememberLazyGridState(),
    onItemClick: (String, List<MediaAttachment>) -> Unit,
    onALTLabelClick: (String) -> Unit,
    onStatusClick: (String, String) -> Unit = { _, _ -> }
) {
    // Holds a pair of string resource ids, title first and message second, or null when no dialog
    // is requested; a tile sets it through onSensitiveMediaClick.
    var sensitiveMediaDialog by remember { mutableStateOf<Pair<Int, Int>?>(null) }

    // The dismiss callback resets the pair to null, so the same dialog can be requested again by a
    // later tap.
    MessageDialog.Show({ sensitiveMediaDialog = null }, sensitiveMediaDialog)

    // Keyed on statusList, so filtering reruns only when a different list instance arrives, not on
    // every recomposition.
    val statuses = remember(statusList) { statusList.filterIsInstance<TruthStatusState>() }
    val columns = 3

    LazyVerticalGrid(
        columns = GridCells.Fixed(columns),
        state = gridState,
        contentPadding = paddingValues
    ) {
        // Lazy grids reject duplicate keys, so each status id must appear only once in the list;
        // the index also counts statuses whose cell stays empty.
        itemsIndexed(statuses, key = { _, item -> item.status.id }) { index, item ->
            if (item.status.mediaAttachments.isNotEmpty()) {
                MediaGridTile(
                    item = item,
                    onItemClick = onItemClick,
                    onStatusClick = onStatusClick,
                    onSensitiveMediaClick = { sensitiveMediaDialog = it },
                    onALTLabelClick = onALTLabelClick,
                    // Tiles in the last column get no divider on their end side.
                    showEndDivider = (index + 1) % columns != 0
                )
            }
        }
        // Spans all three columns, so this zero-height spacer always starts its own row after the
        // last tile instead of sharing a row with it.
        item(span = { GridItemSpan(maxLineSpan) }) {
            Spacer(modifier = Modifier.fillMaxWidth())
        }
    }
}

/**
 * Draws one square cell: the preview or blurred overlay at the bottom, then the badge, play
 * button, ALT label and dividers stacked above it.
 */
@Composable
private fun MediaGridTile(
    item: TruthStatusState,
    onItemClick: (String, List<MediaAttachment>) -> Unit,
    onStatusClick: (String, String) -> Unit,
    onSensitiveMediaClick: (Pair<Int, Int>) -> Unit,
    onALTLabelClick: (String) -> Unit,
    showEndDivider: Boolean
) {
    val status = item.status
    // Any overlay state other than None hides the real preview, so no image request is made for
    // that tile.
    val hasOverlay = remember(item.overlay) { item.overlay.state != TruthOverlayState.None }
    val appSettings = LocalAppSettings.current
    val opensStatus = LocalCurrentUser.current?.features?.mediaTileOpensStatus ?: false

    // With the feature enabled a tap opens the status, otherwise the media viewer.
    val onClick = {
        if (opensStatus) {
            onStatusClick(item.status.account.id, item.status.id)
        } else {
            // Passes every attachment, not only the first one shown in the tile.
            onItemClick(item.status.id, item.status.mediaAttachments)
        }
    }

    Box(
        modifier = Modifier.aspectRatio(1f, matchHeightConstraintsFirst = false),
        contentAlignment = Alignment.TopEnd
    ) {
        // Safe only because the caller renders this tile only when mediaAttachments is non-empty;
        // first() throws on an empty list.
        val attachment = status.mediaAttachments.first()
        val description = attachment.description
        val previewUrl = attachment.previewUrl
        val mediaType = attachment.type

        if (hasOverlay) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable {
                        // Sensitive media asks for confirmation unless the setting allows showing it.
                        if (!appSettings.get(SettingKey.DisplaySensitiveMedia) &&
                            item.overlay.state == TruthOverlayState.Sensitive
                        ) {
                            onSensitiveMediaClick(
                                Pair(R.string.sensitive_media_title, R.string.sensitive_media_message)
                            )
                        } else {
                            onClick()
                        }
                    }
            ) {
                // With no blurred bitmap the Box stays empty but still fills the tile and handles
                // taps.
                item.overlay.blurredBitmap?.let { bitmap ->
                    Image(
                        bitmap = bitmap,
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.FillBounds
                    )
                }
            }
        } else {
            // The preview URL serves as both cache keys, and Size.ORIGINAL loads the image at its
            // source size rather than the tile's size before cropping.
            val request = ImageRequest.Builder(LocalContext.current)
                .data(previewUrl)
                .memoryCacheKey(previewUrl)
                .diskCacheKey(previewUrl)
                .size(Size.ORIGINAL)
                .build()
            val painter = rememberAsyncImagePainter(request)

            // (An obfuscated modifier call with all its arguments at their defaults stood around
            // this one; the tile draws without it.)
            var imageModifier = Modifier.fillMaxSize().zIndex(-1f)
            // Only still images get this tag; GIF, video and other types use the same image with
            // no tag.
            if (mediaType == TruthMediaType.Image) {
                imageModifier = imageModifier.testTag("media_grid_image_tile")
            }

            // The zIndex of -1 keeps this image beneath every other child of the Box, whatever
            // their order.
            Image(
                painter = painter,
                contentDescription = description,
                modifier = imageModifier.clickable { onClick() },
                contentScale = ContentScale.Crop
            )
        }

        // Badges sit at the top end because of the Box alignment; for example, an image post with
        // three attachments gets the multiple-media icon, a single image gets none, and any GIF
        // gets the GIF icon.
        val badgeIcon = when (mediaType) {
            TruthMediaType.Image -> if (status.mediaAttachments.size > 1) R.drawable.ic_media_multiple else null
            TruthMediaType.Video, TruthMediaType.TV, TruthMediaType.Unknown -> null
            TruthMediaType.Gif, TruthMediaType.GifV -> R.drawable.ic_media_gif
        }
        if (badgeIcon != null) {
            Image(
                painter = painterResource(badgeIcon),
                contentDescription = null,
                modifier = Modifier.padding(8.dp)
            )
        }

        // Video and TV tiles get a centered play icon inside a circular badge background, drawn
        // over the preview or overlay.
        if (mediaType == TruthMediaType.Video || mediaType == TruthMediaType.TV) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .testTag("media_grid_video_tile"),
                contentAlignment = Alignment.Center
            ) {
                Box(
                    modifier = Modifier
                        .background(MediaBadgeBackground, CircleShape)
                        .padding(12.dp)
                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_media_play),
                        contentDescription = null,
                        modifier = Modifier.size(17.dp)
                    )
                }
            }
        }

        // The ALT label appears only when the first attachment has a description, and its own
        // align overrides the Box's top-end default.
        if (
            (mediaType == TruthMediaType.Image || mediaType == TruthMediaType.Gif || mediaType == TruthMediaType.GifV) &&
            description != null
        ) {
            AltLabel(
                onClick = { onALTLabelClick(description) },
                modifier = Modifier
                    .padding(8.dp)
                    .align(Alignment.BottomStart)
            )
        }

        // Dividers are painted in the theme background colour; every tile gets the horizontal one,
        // and only tiles outside the last column get the vertical one.
        val dividerModifier = Modifier.background(MaterialTheme.colors.background, RectangleShape)
        HorizontalDivider(modifier = dividerModifier)
        if (showEndDivider) {
            VerticalDivider(modifier = dividerModifier)
        }
    }
}
