/*
 * Renders a read-only truth card: a header, an optional text body clamped to four lines, an image
 * grid and a poll, stacked in one centred column. The status is treated as an AdResultItem
 * throughout, and its truthStatus supplies the id, content, attachments and poll. Taps on the text
 * open the truth's detail page, taps on media pass through an optional interceptor before the
 * media viewer opens, and taps on an ALT label open the alt-text sheet. Follow and vote intents
 * are routed to no-op handlers, so the card never acts on them. The public composable only
 * forwards its arguments to the private content builder.
 */
package app.ui.singletons

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.navigation.routes.AltDescriptionSheetRoute
import app.navigation.routes.TruthDetailsDestination
import com.torletor.core.data.models.MediaAttachment
import com.torletor.core.data.models.TruthMediaType
import com.torletor.core.ui.timeline.intent.TruthIntent.Follow
import com.torletor.core.ui.timeline.intent.TruthIntent.VotePoll
import app.navhost.NavHandler
import app.common.media.mediaGrid
import app.mediaviewer.MediaOpener
import app.timeline.components.LocalMediaClickInterceptor
import app.timeline.components.SimpleHeader
import app.timeline.components.spannedContent
import app.ui.account.Dimension
import app.ui.account.Size40
import locals.LocalNavHandler as LocalActionHandler
import app.feed.items.AdResultItem
import app.feed.items.TruthStatusState

/**
 * Opens the alt-text sheet on the description of the tapped picture's ALT mark.
 */
private fun onMediaTap(nav: NavHandler, mediaId: String) {
  nav.navigate(
    AltDescriptionSheetRoute.AltDescriptionSheetInstance(mediaId),
  )
}

@Composable
fun StaticTruthWithImages(
  status: TruthStatusState,
  modifier: Modifier = Modifier,
  avatarSize: Dimension = Size40,
  showAvatar: Boolean = true,
  showTimestamp: Boolean = false,
  onAvatarTap: (() -> Unit)? = null,
  showMoreMenu: Boolean = false,

  ) {
  // Arguments are passed by position, so their order has to match the parameter list of
  // staticTruthWithImagesContent exactly.
  staticTruthWithImagesContent(
    status,
    modifier,
    avatarSize,
    showAvatar,
    showTimestamp,
    onAvatarTap,
    showMoreMenu,
  )
}

/**
 * Used for text taps; the detail route is keyed by the id of the AdResultItem's truthStatus, the
 * same truth whose content is rendered.
 */
private fun statusClick(
  navHandler: NavHandler,
  status: TruthStatusState,
) {
  navHandler.navigate(
    TruthDetailsDestination.TruthDetailsRoute(
      (status as AdResultItem).truthStatus.id,
    ),
  )
}

/**
 * Given to PollView as its vote handler, so a vote cast on this card changes nothing.
 */
private fun ignoreStatus(
  poll: VotePoll,
) {}

/**
 * Given to SimpleHeader as its follow handler, so a follow tap on this card is dropped.
 */
private fun ignoreEvent(
  event: Follow,
) {}

// The optional filter can consume the tap before the media viewer is opened.
private fun showMediaAttachment(
  defaultFilter: ((TruthStatusState, String?) -> Boolean)?,
  status: TruthStatusState,
  context: Context,
  navHandler: NavHandler,
  statusId: String,
  media: List<MediaAttachment>,
  index: Int,
) {
  // getOrNull turns an index past the end of the list into a null id instead of throwing, and the
  // filter receives that null as is.
  val truth = media.getOrNull(index)
  val id = truth?.id
  // With no interceptor the viewer always opens; with one, only a true result stops it. Example: a
  // filter returning false for id "a" still lets MediaOpener open index 0.
  if (defaultFilter != null && defaultFilter(status, id)) {
    return
  }
  MediaOpener.openMedia(context, navHandler, statusId, media, index)
}

@Composable
private fun staticTruthWithImagesContent(
  status: TruthStatusState,
  modifier: Modifier,
  avatarSize: Dimension,
  showAvatar: Boolean,
  showTimestamp: Boolean,
  onAvatarTap: (() -> Unit)?,
  showMoreMenu: Boolean,
) {
  // Context and the navigation handler are captured here so the click lambdas below can use them
  // after composition.
  val context = LocalContext.current
  val navHandler = LocalActionHandler.current

  Column(
    modifier = modifier
      .wrapContentHeight()
      .fillMaxWidth()
      .padding(
        start = 0.dp,
        top = 16.dp,
        end = 0.dp,
        bottom = 0.dp,
      ),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.CenterHorizontally,
  ) {
    val statusInstance = status as AdResultItem
    val body = statusInstance.spannedContent
    val filteredText = body.value
    val poll = statusInstance.pollState
    val truth = statusInstance.truthStatus
    val attachments = truth.mediaAttachments
    // A null attachment list makes any() yield null and null == true is false; a list holding only
    // non-image types is also false, while one image among them is enough for true.
    val hasImage = attachments?.any { it.type == TruthMediaType.Image } == true

    // The truth's header (SimpleHeader) has no alerts icon and always shows the avatar, which
    // opens the author's profile; it draws a more menu only for an onMoreClick, which this
    // static view has none of.
    SimpleHeader(
      status = status,
      isGroup = false,
      modifier = Modifier,
      avatarSize = avatarSize,
      showTimestamp = showTimestamp,
      onFollowIntent = ::ignoreEvent,
    )

    Spacer(modifier = Modifier.height(12.dp))

    // The text body is shown only when there is text to show and the truth has no poll.
    val bodySpanned = statusInstance.spannedContent.value
    if (bodySpanned.length > 0 && filteredText.length > 0 && poll == null) {
      // The body is drawn collapsed, with the same spanned text passed as both full text and
      // summary, and a tap anywhere on it goes to the detail page.
      TruthTextBody(
        contentHtml = truth.content,
        spannedText = bodySpanned,
        spannedTextSummary = bodySpanned,
        expanded = false,
        clamped = false,
        style = LocalTextStyle.current,
        onTextClicked = { statusClick(navHandler, status) },
        maxLines = 4,
        modifier = Modifier,
      )
    }

    if (hasImage) {
      // The interceptor is read during composition and captured by the onClicked lambda, which
      // runs later outside it.
      val defaultFilter = LocalMediaClickInterceptor.current
      // hasImage only decides whether the grid is drawn; once drawn it receives every attachment,
      // not just the images.
      mediaGrid(
        statusId = truth.id,
        media = truth.mediaAttachments,
        onClicked = { mediaStatusId, media, index ->
          showMediaAttachment(
            defaultFilter,
            status,
            context,
            navHandler,
            mediaStatusId,
            media,
            index,
          )
        },
        onALTLabelClick = { onMediaTap(navHandler, it) },
      )
    }

    // The poll is shown whenever one exists, in place of the text body, but voting on it is
    // ignored.
    if (poll != null) {
      PollView(
        statusId = truth.id,
        poll = poll,
        onVotePoll = ::ignoreStatus,
      )
    }
  }
}
