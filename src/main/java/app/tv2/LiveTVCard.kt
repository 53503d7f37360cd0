/*
 * Draws a card for a TV media attachment: a tappable preview image under a darkening gradient, a
 * centred paused play control, and optionally a live badge, an avatar, a profile row and a
 * divider. The first overload takes each piece directly. The second pulls those pieces from an
 * Ad's status by picking its first TV attachment. TvStatusCard casts a list item to Ad and
 * forwards to the second overload. The useTeltaViaItem flag decides where the avatar goes: over
 * the image when false, or in a row below with the title and subtext when true.
 */
package app.tv2

import android.content.res.Resources
import androidx.compose.foundation.Image
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.R
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.data.models.isLive
import com.torletor.core.ui.common.components.basic.DividerThickness
import com.torletor.core.ui.common.components.basic.SimpleTeltaViaItem as TeltaViaItem
import com.torletor.core.ui.video.VideoControlsState
import feed.Ad
import coil.compose.rememberAsyncImagePainter
import modifiers.verticalGradient
import app.video.player.PlayPauseRestartButton as VideoControls
import app.ui.account.AvatarSize
import profile.TruthAvatar
import profile.TruthListItemDisplayName
import org.joda.time.Interval
import app.feed.items.TruthStatusState
import app.profile.components.nameOrAcct
import app.chat.model.Identified

@Composable
fun LiveTVCard(
    attachment: MediaAttachment?,
    timestamp: Interval?,
    avatar: Any?,
    subtext: String?,
    onTvCardClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    showDivider: Boolean = true,
    showLiveBadge: Boolean = true,
    useTeltaViaItem: Boolean = true,
) {
    // Is false when attachment, its tv or its timestamp is null. The value is cached across
    // recompositions and recomputed only when the timestamp key changes.
    val isLive = remember(timestamp) { attachment?.tv?.timestamp?.isLive() ?: false }

    Box(
        modifier = Modifier.fillMaxWidth()
    ) {
        Column(
            horizontalAlignment = Alignment.Start
        ) {
            // The clickable modifier comes before padding, so the tappable area includes the 16dp
            // side margins. It covers the image and every overlay placed in this Box.
            Box(
                Modifier
                    .clickable { onTvCardClicked() }
                    .padding(horizontal = 16.dp)
            ) {
                // The gradient height is device pixels from the system density, truncated by
                // toInt. For example, a density of 2.75 gives 64 × 2.75 = 176 px.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .wrapContentHeight()
                        .clip(RoundedCornerShape(8.dp))
                        .verticalGradient(
                            startColor = Color.Transparent,
                            endColor = Color.Black.copy(alpha = 0.5f),
                            // 64dp converted to pixels
                            height = (64 * Resources.getSystem().displayMetrics.density).toInt(),
                        )
                ) {
                    // The image width fills the card and aspectRatio sets its height from width
                    // divided by the ratio. A 360dp-wide card gets about 206dp of height. Crop
                    // fills that box without stretching the image.
                    Image(
                        painter = rememberAsyncImagePainter(attachment?.previewUrl),
                        contentDescription = attachment?.description,
                        modifier = Modifier.aspectRatio(1.7446809f).fillMaxWidth(),
                        contentScale = ContentScale.Crop,
                    )
                }
                // The control is always shown as paused, whatever the stream's state. Tapping it
                // calls the same onTvCardClicked as the card.
                VideoControls(VideoControlsState.PAUSED, Modifier.align(Alignment.Center), false, onTvCardClicked)

                // This avatar is drawn over the image only when the profile row below is not used,
                // so the avatar appears once either way.
                if (!useTeltaViaItem) {
                    TruthAvatar(
                        avatar = avatar,
                        size = AvatarSize.Medium,
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(horizontal = 16.dp, vertical = 12.dp),
                    )
                }

                // The badge needs both the caller's flag and a live timestamp. It shares the
                // bottom-start corner with the avatar overlay and is drawn after it, so it sits on
                // top.
                if (showLiveBadge && isLive) {
                    Image(
                        painter = painterResource(R.drawable.live_badge),
                        contentDescription = stringResource(R.string.live),
                        modifier = Modifier
                            .align(Alignment.BottomStart)
                            .padding(start = 8.dp, bottom = 8.dp)
                    )
                }
            }

            // The source is remembered so it persists across recompositions. Together with
            // indication = null, taps on the row show no ripple.
            val interactionSource = remember { MutableInteractionSource() }
            if (useTeltaViaItem) {
                Box(
                    modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp)
                ) {
                    TeltaViaItem(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null,
                        ) {
                            // Tapping the row opens the profile, separately from the card tap
                            // above. The title falls back to an empty string when the attachment
                            // has no tv title, and basicMarquee scrolls long titles.
                            onProfileClicked()
                        },
                        leadingContent = {
                            TruthAvatar(
                                avatar = avatar,
                                size = AvatarSize.Medium,
                            )
                        },
                        content = {
                            TruthListItemDisplayName(
                                displayName = attachment?.tv?.title.orEmpty(),
                                modifier = Modifier.basicMarquee(),
                                subtext = subtext.orEmpty(),
                            )
                        }
                    )
                }
            }

            // The divider goes below the profile row when that row is shown, and directly below
            // the image otherwise.
            if (showDivider) {
                DividerThickness(
                    modifier = Modifier.fillMaxWidth().padding(top = 24.dp),
                )
            }
        }
    }
}

@Composable
fun LiveTVCard(
    tvStatus: Ad,
    onTvCardClicked: () -> Unit,
    onProfileClicked: () -> Unit,
    showDivider: Boolean = true
) {
    val status = tvStatus.status
    // The status must hold at least one TV attachment, because first throws NoSuchElementException
    // when none matches. When there are several, only the first is used.
    val attachment = status.mediaAttachments.first { it.type == TruthMediaType.TV }
    val account = status.account

    // The timestamp is taken from the same attachment, and showLiveBadge and useTeltaViaItem keep
    // their defaults of true.
    LiveTVCard(
        attachment = attachment,
        timestamp = attachment.tv?.timestamp,
        avatar = account.avatarStatic,
        subtext = account.nameOrAcct,
        onTvCardClicked = onTvCardClicked,
        onProfileClicked = onProfileClicked,
        showDivider = showDivider,
    )
}

/**
 * The TV truth of a list, in the form the feed's renderer and the thread's list call it: the card of
 * [item] (a TV truth); [onClick] plays it, [onAction] opens the channel's account.
 */
@Composable
fun TvStatusCard(item: Identified, onClick: () -> Unit, onAction: () -> Unit, showDivider: Boolean) =
    LiveTVCard(item as Ad, onClick, onAction, showDivider)
