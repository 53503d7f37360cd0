package app.compose.callbacks

import android.text.Spanned
import android.text.SpannedString
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.offset
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import app.R
import app.common.media.MediaGrid
import app.feed.items.TruthStatusState
import app.formatting.formatAccountHandle
import app.links.openLink
import app.navigation.routes.AltDescriptionSheetRoute
import app.time.rememberRelativeTime
import app.ui.account.Dimension
import app.ui.account.avatar
import app.ui.basic.LinkableHtmlText
import com.torletor.core.data.models.TruthStatus
import locals.LocalAppBuildInfo
import locals.LocalNavHandler
import org.joda.time.DateTime

// Names ReplyToTruthSummary calls that stand nowhere in the first commit, written from its calls.

/** The summary's strings. */
internal object StringResources {
    /** Wraps the author's handle when the answered truth is in a group. */
    val groupHandle: Int get() = R.string.composer_reply_group_handle
    val replyTo: Int get() = R.string.replying_to
}

/** The summary's handle form ("@name"). */
internal object TextUtils2 {
    fun formatHandle(username: String): String = formatAccountHandle(username)
}

/** A truth's time as the summary shows it: how long ago, kept up to date; empty with no time. */
internal object TimeFormatter {
    @Composable
    fun format(time: DateTime?): State<String?> = rememberRelativeTime(time)
}

/** The thread line's colour. */
@Composable
internal fun dividerColor(): Color = MaterialTheme.colors.onSurface.copy(alpha = 0.12f)

/** The handle's colours (light and dark theme). */
internal object AppColors {
    val handleText: Color get() = app.theme2.AppColors.textSecondaryLight
    val handleTextDark: Color get() = app.theme2.AppColors.textSecondaryDark
}

@Composable
internal fun rememberMutableInteractionSource(): MutableInteractionSource = remember { MutableInteractionSource() }

/** The name row's content, drawn as it is (no loading shimmer in the composer). */
@Composable
internal fun renderDisabledShimmer(content: @Composable () -> Unit) = content()

/** A group's avatar with the author's smaller avatar over its lower end corner. */
@Composable
internal fun avatarStack(groupAvatar: Any?, accountAvatar: Any?, modifier: Modifier = Modifier, avatarStyle: Dimension) {
    Box(modifier) {
        avatar(groupAvatar, avatarStyle)
        avatar(
            accountAvatar,
            object : Dimension(avatarStyle.value / 2) {},
            Modifier.align(Alignment.BottomEnd).offset(x = 4.dp, y = 4.dp),
        )
    }
}

/** The answered truth's text (its links open through the app) and its pictures. */
@Composable
internal fun renderTruthSummaryBody(
    status: TruthStatusState,
    isSensitive: Boolean,
    showCounters: Boolean,
    activity: Any?,
    onImageClicked: (TruthStatus, Int, Boolean) -> Unit,
    onMoveGroup: (String) -> Unit,
    isReply: Boolean,
    onSheetItemIgnored: (String) -> Unit,
) {
    val truth = status.status
    val context = LocalContext.current
    val navHandler = LocalNavHandler.current
    val baseUrl = LocalAppBuildInfo.current.DEFAULT_api_base_url
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        val spanned = remember(truth.content) { HtmlCompat.fromHtml(truth.content, HtmlCompat.FROM_HTML_MODE_LEGACY).trimEnd() as? Spanned ?: SpannedString("") }
        LinkableHtmlText(
            spanned,
            linkClick = { url -> openLink(context, navHandler, url, baseUrl) },
            maxLines = 6,
        )
        MediaGrid(
            truth.id,
            truth.mediaAttachments,
            onClicked = { _, _, index -> onImageClicked(truth, index, isSensitive) },
            onALTLabelClick = { attachment ->
                navHandler.navigate(AltDescriptionSheetRoute.AltDescriptionSheetInstance(attachment.description.orEmpty()))
            },
        )
    }
}
