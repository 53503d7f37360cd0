/*
 * Renders link-preview cards for timeline content: a plain link card with an optional image, a
 * group card when the link points to a group, and a sponsored variant that puts an inline video ad
 * above the link text. LinkPreview routes each Card either to GroupPreviewCard or to
 * LinkPreviewCard. LinkPreviewCard is the shared frame, and callers fill its slot above the text
 * with either LinkPreviewImage or the video content. For ads, SponsoredVideoLinkPreview builds the
 * video with RenderVideoCard, which is wired to launch a fullscreen activity and report
 * impressions. Link opening is gated by the ad's expiry time.
 */
package app.common.linkpreview

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.feed.items.AdResultItem
import buttons.ButtonStyle
import buttons.MediumButton
import buttons.SmallButton
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.torletor.app.data.api.service.ads.NativeVideoAdData
import com.torletor.app.features.video.fullscreen.FullscreenVideoActivity
import com.torletor.core.data.models.Card
import com.torletor.core.ui.video.VideoLocation
import app.groups.components.GroupCard
import app.icons.LinkIcon
import app.links.openLink as openUrl
import app.timeline.components.LocalLinkSource
import locals.LocalNavHandler
import app.chat.model.AdContext
import app.chat.model.MediaItem
import app.theme2.themedColor as colorOf
import locals.LocalVideoManager as LocalVideoPlayerManager
import resources.R
import app.theme2.bodyTextStyle
import app.theme2.captionTextStyle
import app.theme2.GrayPalette.cardBackgroundLight
import app.theme2.GrayPalette.cardBorderDark
import app.theme2.GrayPalette.cardBorderLight
import app.theme2.displayTextStyle
import app.theme2.GrayPalette.gray50
import app.theme2.mediumTextStyle
import app.theme2.secondaryText as secondaryTextColor
import app.theme2.smallTextStyle
import app.theme2.GrayPalette.white
import app.video.player.renderVideoCard as RenderVideoCard
import app.video.player.VideoPlayerManager

/**
 * Sponsored variant of the link card. It passes hidden = true so the description text is dropped,
 * showFullText = true so the title is never cut to two lines, and the video in place of the
 * preview image.
 */
@Composable
fun SponsoredVideoLinkPreview(
    card: Card,
    status: AdResultItem,
    videoItem: MediaItem,
    adContext: AdContext?,
    modifier: Modifier = Modifier,
    onVideoAdImpression: (AdContext, String) -> Unit,
    onShowAdExpiredBannerError: () -> Unit,
) {
    val context = LocalContext.current
    val navHandler = LocalNavHandler.current
    // Read here in composable scope because composition locals cannot be read inside the click
    // lambda, which runs outside composition.
    val adLinkClickedError = LocalLinkSource.current

    LinkPreviewCard(
        card = card,
        hidden = true,
        onLinkClicked = { url ->
            // The ad link is only opened while the ad is still active.
            if (status.ad.metrics?.expiresAt?.isBeforeNow == false) {
                openUrl(context, navHandler, url, adLinkClickedError)
            } else {
                onShowAdExpiredBannerError()
            }
        },
        modifier = modifier,
        leadingContent = {
            SponsoredVideoPreviewContent(
                status = status,
                videoItem = videoItem,
                adContext = adContext,
                context = context,
                card = card,
                onVideoAdImpression = onVideoAdImpression,
            )
        },
        showFullText = true,
    )
}

@Composable
private fun ColumnScope.SponsoredVideoPreviewContent(
    status: AdResultItem,
    videoItem: MediaItem,
    adContext: AdContext?,
    context: Context,
    card: Card,
    onVideoAdImpression: (AdContext, String) -> Unit,
) {
    // BoxWithConstraints is what exposes maxWidth, which the video card receives as its width.
    BoxWithConstraints {
        SponsoredVideoPreviewBox(
            status = status,
            videoItem = videoItem,
            adContext = adContext,
            context = context,
            card = card,
            onVideoAdImpression = onVideoAdImpression,
        )
    }
}

@Composable
private fun BoxWithConstraintsScope.SponsoredVideoPreviewBox(
    status: AdResultItem,
    videoItem: MediaItem,
    adContext: AdContext?,
    context: Context,
    card: Card,
    onVideoAdImpression: (AdContext, String) -> Unit,
) {
    val videoPlayerManager = LocalVideoPlayerManager.current

    // Clicks on the fullscreen control and impression events are routed to the two helpers below.
    // This composable itself holds no state.
    RenderVideoCard(
        status = status,
        item = videoItem,
        adContext = adContext,
        width = maxWidth,
        onFullscreenClick = {
            openFullscreenVideo(
                videoPlayerManager,
                videoItem,
                status,
                context,
                adContext,
                card,
            )
        },
        onImpression = { reportVideoAdImpression(status, adContext, onVideoAdImpression) },
        location = VideoLocation.FEED,
    )
}

private fun openFullscreenVideo(
    videoPlayerManager: VideoPlayerManager,
    videoItem: MediaItem,
    status: AdResultItem,
    context: Context,
    adContext: AdContext?,
    card: Card,
) {
    // The video is marked watched in the player manager before the fullscreen activity is
    // launched.
    videoPlayerManager.markVideoWatched(videoItem.id)
    val metrics = status.ad.metrics
    FullscreenVideoActivity.startActivity(
        context = context,
        mediaId = videoItem.id,
        isAd = true,
        nativeVideoAdData = if (metrics != null && adContext != null) {
            // Takes its title from the card's providerName and its url from the card's link, so
            // the fullscreen screen sees the same destination as the preview.
            NativeVideoAdData(
                context = adContext,
                metrics = metrics,
                title = card.providerName,
                url = card.url,
            )
        } else {
            null
        },
    )
}

private fun reportVideoAdImpression(
    status: AdResultItem,
    adContext: AdContext?,
    onVideoAdImpression: (AdContext, String) -> Unit
) {
    // The callback fires only when metrics, its impression value and adContext are all non-null.
    // If any of them is missing, nothing is reported and no error is raised.
    status.ad.metrics?.impression?.let { impression ->
        adContext?.let { onVideoAdImpression(it, impression) }
    }
}

/**
 * Public entry point. When card.group is set, the card is shown as a group card and the image,
 * background, aspect-ratio, trailing-content and full-text arguments are ignored. With the default
 * ratio of 16/9, a 360dp-wide preview image is 202.5dp tall.
 */
@Composable
fun LinkPreview(
    card: Card,
    modifier: Modifier = Modifier,
    onLinkClicked: (url: String) -> Unit,
    backgroundColor: Color = colorOf(light = cardBackgroundLight, dark = gray50),
    hidden: Boolean = false,
    aspectRatio: Float = remember { 16f / 9f },
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    showFullText: Boolean = false,
) {
    // A null group selects the regular link card, with the image as its leading content.
    if (card.group == null) LinkPreviewCard(
        card = card,
        hidden = hidden,
        onLinkClicked = onLinkClicked,
        modifier = modifier,
        backgroundColor = backgroundColor,
        leadingContent = {
            LinkPreviewImage(
                hidden = hidden,
                card = card,
                aspectRatio = aspectRatio,
            )
        },
        trailingContent = trailingContent,
        showFullText = showFullText,
    )
    else GroupPreviewCard(
        card = card,
        onGroupClicked = onLinkClicked,
        modifier = modifier,
        hidden = hidden,
    )
}

/**
 * onGroupClicked is always called with card.url, whether the tap lands on the card or on its
 * button.
 */
@Composable
private fun GroupPreviewCard(
    card: Card,
    onGroupClicked: (url: String) -> Unit,
    modifier: Modifier = Modifier,
    hidden: Boolean,
) {
    Box(modifier = modifier) {
        // Safe calls stay in place even though the only shown caller reaches this function with a
        // non-null group. Null images are passed straight through to GroupCard.
        val groupHeaderImage = card.group?.headerStatic
        val groupAvatarImage = card.group?.avatarStatic
        // The hidden variant is smaller: 72dp instead of 96dp.
        GroupCard(
            avatar = groupAvatarImage,
            header = groupHeaderImage,
            height = if (hidden) 72.dp else 96.dp,
            onGroupClick = { onGroupClicked(card.url) },
        ) {
            GroupCardContent(
                card = card,
                hidden = hidden,
                onGroupClicked = onGroupClicked,
                modifier = Modifier,
            )
        }
    }
}

@Composable
private fun BoxScope.GroupCardContent(
    card: Card,
    hidden: Boolean,
    onGroupClicked: (url: String) -> Unit,
    modifier: Modifier,
) {
    Column(
        modifier = modifier
            .align(Alignment.Center)
            .padding(start = 16.dp, top = 36.dp, end = 16.dp, bottom = 16.dp),
    ) {
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = card.group?.displayName ?: "",
            style = if (hidden) MaterialTheme.typography.smallTextStyle
            else MaterialTheme.typography.mediumTextStyle,
            color = colorOf(
                light = gray50,
                dark = white,
            ),
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(16.dp))
        // Both buttons share the same text, style and action. Only their size follows the hidden
        // flag, matching the smaller text style chosen above.
        if (hidden) {
            SmallButton(
                text = stringResource(R.string.group_card_action),
                style = ButtonStyle.YrPrimaryButtonStyle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = true,
                onClick = { onGroupClicked(card.url) }
            )
        } else {
            MediumButton(
                text = stringResource(R.string.group_card_action),
                style = ButtonStyle.YrPrimaryButtonStyle,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                enabled = true,
                onClick = { onGroupClicked(card.url) },
            )
        }
    }
}

/**
 * Shared frame for link cards. Content from the optional leading slot spans the full card width
 * above the padded text row.
 */
@Composable
private fun LinkPreviewCard(
    card: Card,
    hidden: Boolean,
    onLinkClicked: (url: String) -> Unit,
    modifier: Modifier = Modifier,
    backgroundColor: Color = colorOf(light = cardBackgroundLight, dark = gray50),
    leadingContent: (@Composable ColumnScope.() -> Unit)? = null,
    trailingContent: (@Composable RowScope.() -> Unit)? = null,
    showFullText: Boolean = false,
) {
    // Modifier order matters here. The border is drawn first and the 1dp padding keeps the content
    // inside that border. Clip comes before clickable, so the press ripple stays within the
    // rounded 8dp corners. The whole card opens card.url.
    Column(
        modifier = modifier
            .wrapContentHeight()
            .border(
                1.dp,
                colorOf(light = cardBorderLight, dark = cardBorderDark),
                RoundedCornerShape(8.dp),
            )
            .padding(1.dp)
            .clip(RoundedCornerShape(8.dp))
            .clickable { onLinkClicked(card.url) },
    ) {
        // Leading content sits outside the 12dp padding box, so images and videos reach the card
        // edges.
        leadingContent?.invoke(this)

        // backgroundColor is applied to the Row inside this padding, so the 12dp margin around it
        // is not filled with that color.
        Box(modifier = Modifier.padding(horizontal = 12.dp, vertical = 12.dp)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight()
                    .background(backgroundColor),
            ) {
                Column(
                    modifier = Modifier
                        .padding(top = if (trailingContent != null) 2.dp else 0.dp, end = 12.dp)
                        .wrapContentWidth(),
                ) {
                    Icon(
                        imageVector = LinkIcon,
                        contentDescription = null,
                        modifier = Modifier.size(20.dp),
                        tint = MaterialTheme.colors.secondaryTextColor,
                    )
                }

                // Weight gives the text column all the width left after the 20dp icon and its 12dp
                // gap.
                Column(modifier = Modifier.weight(1f)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The author label is skipped for both null and empty names. The trailing
                        // slot can then still be pushed to the end of the row.
                        card.authorName.takeIf { !it.isNullOrEmpty() }?.let { authorName ->
                            Text(
                                text = authorName,
                                color = MaterialTheme.colors.secondaryTextColor,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = MaterialTheme.typography.captionTextStyle,
                            )
                        }

                        // The weighted spacer pushes the trailing content to the far end of the
                        // row, whether or not an author is shown.
                        trailingContent?.let { trailing ->
                            Spacer(modifier = Modifier.weight(1f))
                            trailing(this)
                        }
                    }

                    // An empty title renders nothing rather than an empty line. Otherwise the
                    // title is capped at 2 lines with an ellipsis unless showFullText is set.
                    if (card.title.isNotEmpty()) {
                        Text(
                            text = card.title,
                            color = colorOf(
                                light = gray50,
                                dark = white,
                            ),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (showFullText) Int.MAX_VALUE else 2,
                            style = MaterialTheme.typography.displayTextStyle,
                        )
                    }

                    // The description appears only for non-hidden cards. It is capped at 4 lines
                    // unless showFullText lifts the limit.
                    if (!hidden && card.description.isNotEmpty()) {
                        Text(
                            text = card.description,
                            modifier = Modifier.padding(top = 4.dp),
                            color = MaterialTheme.colors.secondaryTextColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = if (showFullText) Int.MAX_VALUE else 4,
                            style = MaterialTheme.typography.bodyTextStyle,
                        )
                    }
                }
            }
        }
    }
}

@Composable
private fun ColumnScope.LinkPreviewImage(
    hidden: Boolean,
    card: Card,
    aspectRatio: Float,
) {
    val notNullPreviewImageUrl = card.image
    // The image is drawn only when the card is not hidden, the URL is non-empty and card.height is
    // positive. card.height acts only as this gate, and the drawn size comes from the aspectRatio
    // parameter instead.
    if (!hidden && !notNullPreviewImageUrl.isNullOrEmpty() && card.height > 0) {
        // Both the memory and disk cache keys are set to the URL itself, so the same image URL
        // reuses one cache entry across cards.
        val request = ImageRequest.Builder(LocalContext.current)
            .data(notNullPreviewImageUrl)
            .memoryCacheKey(notNullPreviewImageUrl)
            .diskCacheKey(notNullPreviewImageUrl)
            .build()
        // Crop fills the full-width, fixed-ratio box and trims any overflow, so images of any
        // shape keep the same card height.
        Image(
            painter = rememberAsyncImagePainter(request),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(aspectRatio),
            contentScale = ContentScale.Crop,
        )
    }
}
