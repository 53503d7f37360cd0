/*
 * Draws the small line under a chat message: either a failed-delivery notice, or the message time
 * followed, for outbound messages, by a delivered or read receipt icon. MessageHelperText turns
 * the message's deliveryInfo into status flags and switches between the two lines with
 * complementary animated visibility. showDirectionalHelperText formats the time according to the
 * device's 12/24-hour setting, picks the text color by direction and chooses the receipt icon.
 * helperIconContent then tints that icon by read state. Changes to color, spacing and icon are all
 * animated rather than applied instantly.
 */
package app.messaging.composables

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircleOutline
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torletor.core.data.models.MessageDirection
import com.torletor.core.ui.common.components.basic.WidthSpacer
import app.chat.model.ChatMessageWithDeliveryInfo
import app.chat.model.Delivered as DeliveredStatus
import app.chat.model.FailedToDeliver as FailedToDeliverStatus
import app.chat.model.Read as ReadStatus
import app.R
import app.dates.toTime12HourString
import app.icons.ReadCheckCircle
import app.theme2.themedColor as themeColor
import app.theme2.AccentPalette
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.time.toTime24HourString

@Composable
fun MessageHelperText(
    messageWithDeliveryInfo: ChatMessageWithDeliveryInfo,
    modifier: Modifier = Modifier
) {
    // Each flag compares the same deliveryInfo value against one status, so at most one of
    // isFailedToDeliver, isDelivered and isRead is true at a time.
    val isFailedToDeliver = messageWithDeliveryInfo.deliveryInfo == FailedToDeliverStatus.FAILED_TO_DELIVER
    val messageDirection = messageWithDeliveryInfo.deliveryInfo.direction
    val isDelivered = messageWithDeliveryInfo.deliveryInfo == DeliveredStatus.DELIVERED
    val isRead = messageWithDeliveryInfo.deliveryInfo == ReadStatus.READ
    // One style is built here and shared by the failure text and the time text, so both lines keep
    // the same size and weight.
    val textStyle = androidx.compose.ui.text.TextStyle(
        fontWeight = FontWeight.Normal,
        fontSize = 12.sp
    )
    // The two AnimatedVisibility children take opposite conditions, so exactly one is visible. A
    // change to or from failure makes one line animate out while the other animates in.
    Row {
        // The provided color reaches only the failure branch. The time branch sits outside this
        // scope and sets its text color explicitly instead.
        CompositionLocalProvider(
            LocalContentColor provides themeColor(StatusPalette.failedLight, StatusPalette.failedDark)
        ) {
            // Failed-delivery notice; icon and text take the content color provided above
            AnimatedVisibility(visible = isFailedToDeliver) {
                // The caller's modifier is applied to the inner Row of whichever line is showing,
                // not to the outer Row.
                Row(
                    modifier = modifier.animateContentSize(),
                    horizontalArrangement = Arrangement.spacedBy(6.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The description is null because the text beside the icon already states the
                    // failure.
                    Icon(
                        painter = painterResource(R.drawable.ic_message_failed),
                        contentDescription = null,
                        modifier = Modifier.size(14.dp)
                    )
                    Text(
                        text = stringResource(R.string.message_failed_to_deliver),
                        style = textStyle
                    )
                }
            }
        }
        // Inbound messages also take this branch. The time is shown for them, but no icon.
        AnimatedVisibility(visible = !isFailedToDeliver) {
            showDirectionalHelperText(
                messageDirection = messageDirection,
                style = textStyle,
                isRead = isRead,
                isDelivered = isDelivered,
                modifier = modifier,
                messageWithDeliveryInfo = messageWithDeliveryInfo
            )
        }
    }
}

@Composable
private fun showDirectionalHelperText(
    messageDirection: MessageDirection,
    style: TextStyle,
    isRead: Boolean,
    isDelivered: Boolean,
    modifier: Modifier = Modifier,
    messageWithDeliveryInfo: ChatMessageWithDeliveryInfo
) {
    Row(
        modifier = modifier.animateContentSize(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        val context = LocalContext.current
        // Keying remember on context reads the system 24-hour setting once per context, not on
        // every recomposition. A setting change is picked up only when the context changes.
        val is24HourFormat = remember(context) { android.text.format.DateFormat.is24HourFormat(context) }
        val text = run {
            if (is24HourFormat) {
                messageWithDeliveryInfo.createdAt.toTime24HourString()
            } else {
                messageWithDeliveryInfo.createdAt.toTime12HourString()
            }
        }
        // The time sits under the bubble on the chat's background: the muted gray200 on the light
        // theme, gray700 (outbound) or gray500 (inbound) on the dark one.
        // animateColorAsState animates any change of this color.
        val color = when (messageDirection) {
            MessageDirection.Outbound -> themeColor(GrayPalette.gray200, GrayPalette.gray700)
            MessageDirection.Inbound -> themeColor(GrayPalette.gray200, GrayPalette.gray500)
        }
        val textColor by animateColorAsState(color)
        Text(
            text = text,
            style = style,
            color = textColor
        )
        // Outbound messages show a receipt icon once delivered or read
        val iconToShow = run {
            // Inbound messages always get null. For outbound, DELIVERED gives the outline check
            // and READ gives ReadCheckCircle. For example, outbound with READ gives
            // ReadCheckCircle, while inbound with READ gives null.
            val isOutbound = messageDirection == MessageDirection.Outbound
            if (isOutbound && isDelivered) {
                Icons.Filled.CheckCircleOutline
            } else if (isOutbound && isRead) {
                ReadCheckCircle
            } else {
                null
            }
        }
        // The gap grows from 0 to 6 dp as an icon appears and shrinks back when it goes, so the
        // time shifts smoothly instead of jumping.
        val padding by animateDpAsState(if (iconToShow != null) 6.dp else 0.dp)
        WidthSpacer(padding)
        // Keying the content on the icon makes a change from the delivered icon to the read icon,
        // or to no icon, cross-fade rather than swap instantly.
        AnimatedContent(
            targetState = iconToShow,
            transitionSpec = {
                fadeIn() togetherWith fadeOut()
            },
            contentAlignment = Alignment.Center
        ) { targetIcon ->
            helperIconContent(isRead, targetIcon)
        }
    }
}

@Composable
private fun helperIconContent(isRead: Boolean, targetIcon: ImageVector?) {
    // A null icon emits nothing, so the content fades out to an empty slot.
    if (targetIcon != null) {
        val colors = MaterialTheme.colors
        val primary = colors.primary
        val readTint = themeColor(primary, AccentPalette.receiptDark)
        // The delivered tint is the read tint at 65% alpha, so a delivered check looks dimmer than
        // a read one.
        val deliveredTint = themeColor(primary.copy(alpha = 0.65f), AccentPalette.receiptDark.copy(alpha = 0.65f))
        val tintColor = if (isRead) readTint else deliveredTint
        Icon(
            imageVector = targetIcon,
            contentDescription = null,
            modifier = Modifier.size(14.dp),
            tint = tintColor
        )
    }
}
