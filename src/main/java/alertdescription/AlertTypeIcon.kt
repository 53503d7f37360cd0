package alertdescription

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AlternateEmail
import androidx.compose.material.icons.filled.FormatQuote
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Poll
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Repeat
import androidx.compose.material.icons.filled.Reply
import androidx.compose.material.icons.filled.Tv
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.unit.dp
import app.R
import app.theme2.OverlayPalette
import app.theme2.ShadowPalette
import app.theme2.StatusPalette
import app.theme2.themedColor
// The icon taxonomy of this file, on the alert types the server sends.
import com.torletor.app.features.alerts.models.AlertType
import com.torletor.app.features.alerts.models.AlertType.SubscribedStatus as BellAlert
import com.torletor.app.features.alerts.models.AlertType.Mention as EmailAlert
import com.torletor.app.features.alerts.models.AlertType.GroupDemotion as EmailDigestAlert
import com.torletor.app.features.alerts.models.AlertType.GroupPromotion as EmailReplyAlert
import com.torletor.app.features.alerts.models.AlertType.Reactions as FavoriteAlert
import com.torletor.app.features.alerts.models.AlertType.GroupRequests as GroupAlert
import com.torletor.app.features.alerts.models.AlertType.TvReminder as ListAlert
import com.torletor.app.features.alerts.models.AlertType.Quote as MentionAlert
import com.torletor.app.features.alerts.models.AlertType.Unknown as OtherAlert
import com.torletor.app.features.alerts.models.AlertType.Follows as PersonAlert
import com.torletor.app.features.alerts.models.AlertType.PollClose as PollAlert
import com.torletor.app.features.alerts.models.AlertType.PollVotes as PollChoiceAlert
import com.torletor.app.features.alerts.models.AlertType.Reply as ReplyAlert
import com.torletor.app.features.alerts.models.AlertType.MarketingMessage as RepostAlert
import com.torletor.app.features.alerts.models.AlertType.Reblogs as TrendingAlert

/**
 * Alert type icon.
 *
 * @param alertType The type of alert to display an icon for
 * @param tinted For favorite alerts, whether to show the tinted favorite drawable instead of the filled favorite icon
 * @param modifier Modifier to be applied to the icon
 */
@Composable
fun AlertTypeIcon(
    alertType: AlertType,
    tinted: Boolean,
    modifier: Modifier = Modifier,
) {
    // Get the vector image for the given alert type.
    val icon =
        when (alertType) {
            is BellAlert -> Icons.Filled.Notifications
            is PollAlert -> PollFilled
            is PollChoiceAlert -> PollFilled
            is FavoriteAlert -> if (tinted) ImageVector.vectorResource(R.drawable.ic_alert_favorite_tinted) else FavoriteFilled
            is ReplyAlert -> Icons.Filled.Reply
            is EmailAlert -> EmailFilled
            is PersonAlert -> PersonFilled
            is TrendingAlert -> Icons.Filled.Repeat
            is MentionAlert -> Icons.Filled.FormatQuote
            is RepostAlert -> Icons.Filled.FormatQuote
            is GroupAlert -> Groups
            is ListAlert -> Icons.Filled.Tv
            is EmailReplyAlert -> EmailFilled
            is EmailDigestAlert -> EmailFilled
            is OtherAlert -> Icons.Filled.Notifications
        }

    // Trending, favorite and bell alerts use their own palette colors; all other types share the status tint
    val tint =
        when (alertType) {
            is PersonAlert,
            is EmailAlert,
            is PollAlert,
            is PollChoiceAlert,
            is ReplyAlert,
            is MentionAlert,
            is RepostAlert,
            is GroupAlert,
            is ListAlert,
            -> themedColor(StatusPalette.neutralTint, StatusPalette.neutralTintVariant)
            is EmailReplyAlert,
            is EmailDigestAlert,
            is OtherAlert,
            -> themedColor(StatusPalette.neutralTint, StatusPalette.neutralTintVariant)

            is TrendingAlert -> themedColor(ShadowPalette.shadowLight, ShadowPalette.shadowDark)
            is FavoriteAlert -> themedColor(OverlayPalette.overlayLight, OverlayPalette.overlayDark)
            is BellAlert -> themedColor(OverlayPalette.overlayLight, OverlayPalette.overlayDark)
        }
    // The 20 dp size is chained after the caller's modifier, so a size the caller already set
    // comes first and wins. 20 dp applies only when none is given. The content description comes
    // from the alert type's key, so every type carries its own text.
    Icon(imageVector = icon, contentDescription = alertType.key, modifier = modifier.size(20.dp), tint = tint)
}

/**
 * The filled icons below are the material icons (their paths, built once and cached by the
 * library).
 */
private val FavoriteFilled: ImageVector
    get() = Icons.Filled.Favorite

private val PersonFilled: ImageVector
    get() = Icons.Filled.Person

/** The @ icon shared by the mention and group promotion/demotion alerts. */
private val EmailFilled: ImageVector
    get() = Icons.Filled.AlternateEmail

private val Groups: ImageVector
    get() = Icons.Filled.Groups

/** Shared by poll and poll choice alerts. */
private val PollFilled: ImageVector
    get() = Icons.Filled.Poll
