/*
 * Renders a header above a horizontally snapping row of live-content cards and ties the row to a
 * stream manager taken from an injected view model. As the user scrolls, the item nearest the
 * viewport center is reported to the manager, which exposes the current content. The card equal to
 * that content receives the manager and shows a player surface, while the other cards show their
 * image. Playback changes from the caller and from the manager's own flows are passed back to the
 * manager. The manager is released when the carousel leaves composition or the manager instance
 * changes.
 */
package app.compose.textfield

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import coil.compose.AsyncImage
import com.torletor.core.common.extensions.lightVsDark
import com.torletor.core.data.models.LiveContent
import com.torletor.core.ui.common.components.basic.TruthDivider as Divider
import com.torletor.core.ui.common.components.basic.HeightSpacer
import buttons.AppButton
import com.torletor.app.R
import buttons.ButtonStyle
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.theme2.mediumBoldTextStyle
import app.theme2.smallBoldTextStyle
import kotlinx.coroutines.flow.filterNotNull

/**
 * Fixed card height, and also the widest a card may be at widthFraction 1; liveContentCard uses it
 * for both.
 */
val cardWidth = 168.dp

@Composable
fun carouselHeader(onTruthPlusClick: () -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Weight 1 lets the title take all leftover width, which pushes the logo icon to the row's
        // end.
        Text(
            text = stringResource(R.string.carousel_live_now),
            modifier = Modifier.weight(1f),
            style = MaterialTheme.typography.mediumBoldTextStyle(),
            // The palette's text roles: its gray700 step is near-white on the light theme.
            color = lightVsDark(GrayPalette.textPrimaryLight, GrayPalette.textPrimaryDark)
        )
        // Unspecified tint keeps the drawable's own colors, and the drawable itself is chosen
        // through lightVsDark; tapping it calls onTruthPlusClick.
        Icon(
            painter = painterResource(id = lightVsDark(R.drawable.ic_logo_blacktextwhitelogo, R.drawable.ic_logo_whitetextblacklogo)),
            contentDescription = stringResource(id = R.string.premium_plus_marketing_text),
            modifier = Modifier.clickable(onClick = onTruthPlusClick),
            tint = Color.Unspecified
        )
    }
}

/**
 * Draws one fixed-height card whose body is chosen in this priority: a non-null logo shows the
 * player surface, else isBuffering shows a spinner, else isPlaying shows the watch overlay, else
 * the content image is loaded. Only the first match is drawn, so a non-null logo hides the
 * buffering and playing states.
 */
@Composable
fun liveContentCard(
    content: LiveContent,
    logo: LiveStreamManager?,
    isPlaying: Boolean,
    isBuffering: Boolean,
    isSelected: Boolean,
    widthFraction: Float,
    heightFraction: Dp,
    onClick: () -> Unit,
    onPlay: () -> Unit,
    modifier: Modifier = Modifier
) {
    val maxCardSize = cardWidth
    // Width follows the aspect ratio but never exceeds the available width
    val scaledWidth = maxCardSize * widthFraction
    // Example: widthFraction 1 gives 168dp, and with heightFraction 328dp the card stays 168dp
    // wide, but with heightFraction 150dp it shrinks to 150dp. Height stays 168dp either way.
    val width = if (scaledWidth > heightFraction) heightFraction else scaledWidth
    val mainModifier = Modifier
        .height(maxCardSize)
        .width(width)
        .clip(RoundedCornerShape(8.dp))
    // Taps reach onClick only when isSelected; otherwise the card ignores clicks.
    val selectableModifier = if (isSelected) {
        mainModifier.clickable(onClick = onClick)
    } else {
        mainModifier
    }
    
    // The caller's modifier is chained after the fixed size and clip, so it acts within those
    // bounds and on the rounded shape.
    Box(modifier = selectableModifier.then(modifier)) {
        if (logo != null) {
            // Uses the same localized label as the image's content description, formatted with the
            // content name.
            LivePlayerSurface(
                logo,
                stringResource(id = R.string.log_in_to, content.name),
                Modifier.fillMaxSize()
            )
        } else if (isBuffering) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(lightVsDark(GrayPalette.gray50, GrayPalette.gray900)),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(28.dp),
                    color = lightVsDark(StatusPalette.highlight, StatusPalette.info),
                    strokeWidth = 2.dp
                )
            }
        } else if (isPlaying) {
            watchOnTruthPlusOverlay(onPlay = onPlay)
        } else {
            AsyncImage(
                model = content.imageUrl,
                contentDescription = stringResource(id = R.string.log_in_to, content.name),
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Crop
            )
        }
    }
}

/**
 * Every card here is built with isSelected true and with isBuffering and isPlaying false, so each
 * card body is either the player surface or the image.
 */
@Composable
fun liveContentCarousel(
    contents: List<LiveContent>,
    playbackState: Int,
    onTruthPlusClick: () -> Unit,
    onVideoClicked: (LiveContent) -> Unit,
    onWatchClicked: (LiveContent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LiveStreamViewModel = hiltViewModel(),
) {
    // An empty list renders nothing and returns before any state or effect is set up.
    if (contents.isEmpty()) return
    val listState = rememberLazyListState()
    val flingBehavior = rememberSnapFlingBehavior(lazyListState = listState)
    val controller = viewModel.manager
    val currentContent by controller.currentContent.collectAsState()
    val playerState by controller.playbackState.collectAsState()
    val previewState by controller.previewState.collectAsState()
    // Screen width minus the 32dp of start and end content padding, passed to each card as its
    // width cap.
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp - 32.dp

    // Keying on contents means the index is always read against the current list, and a restart
    // drops the old collector. snapshotFlow re-runs findClosestItemIndex whenever the scroll
    // layout it reads changes and emits only new values, so the manager hears about each newly
    // centered item once. A null result from an empty viewport is dropped.
    LaunchedEffect(controller, contents, listState) {
        snapshotFlow { findClosestItemIndex(listState) }
            .filterNotNull()
            .collect { index -> controller.onItemCentered(contents[index]) }
    }
    // Re-runs whenever the caller's playbackState or either manager flow changes, and hands all
    // three values to the manager.
    LaunchedEffect(playbackState, currentContent, playerState) {
        controller.onPlaybackChanged(playbackState, currentContent, playerState)
    }
    // Releases the manager when the carousel leaves composition or when a different manager
    // instance arrives.
    DisposableEffect(controller) {
        onDispose { controller.release() }
    }

    Column(modifier = modifier.fillMaxWidth(), horizontalAlignment = Alignment.Start) {
        carouselHeader(onTruthPlusClick = onTruthPlusClick)
        HeightSpacer(16.dp)
        LazyRow(
            modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
            state = listState,
            contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            flingBehavior = flingBehavior,
        ) {
            items(contents) { item ->
                liveContentCard(
                    content = item,
                    logo = if (item == currentContent) controller else null,
                    widthFraction = 1f,
                    heightFraction = screenWidth,
                    isSelected = true,
                    isBuffering = false,
                    isPlaying = false,
                    onPlay = { onWatchClicked(item) },
                    onClick = { onVideoClicked(item) }
                )
            }
        }
        Divider(modifier = Modifier.fillMaxWidth())
    }
}

@Composable
fun watchOnTruthPlusOverlay(onPlay: () -> Unit, modifier: Modifier = Modifier) {
    // The background uses the same 8dp rounded shape as the card, so the panel's corners match the
    // card clip.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(lightVsDark(GrayPalette.gray50, GrayPalette.gray900), RoundedCornerShape(8.dp)),
        contentAlignment = Alignment.Center
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(
                text = stringResource(R.string.content_has_expired_watch),
                color = lightVsDark(GrayPalette.gray300, GrayPalette.gray500),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.smallBoldTextStyle()
            )
            // Centered under the message; a tap calls onPlay.
            AppButton(
                text = stringResource(R.string.truth_social_content_link),
                style = ButtonStyle.Primary,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onClick = onPlay
            )
        }
    }
}

// Index of the visible item whose center lies nearest to the viewport center
fun findClosestItemIndex(state: LazyListState): Int? {
    val layoutInfo = state.layoutInfo
    // Integer midpoint of the viewport; for example, start 0 and end 1080 give 540.
    val viewportCenter = (layoutInfo.viewportStartOffset + layoutInfo.viewportEndOffset) / 2
    // Returns null when no items are visible. On ties the earlier visible item wins, because
    // minByOrNull keeps the first minimum.
    return layoutInfo.visibleItemsInfo.minByOrNull {
        val itemCenter = it.offset + it.size / 2
        // Example: an item at offset 400 with size 300 centers at 550, which is a distance of 10
        // from a center of 540.
        Math.abs(itemCenter - viewportCenter)
    }?.index
}
