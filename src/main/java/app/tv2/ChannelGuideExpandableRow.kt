/*
 * Renders one program row of a TV channel guide that the caller can expand to show program
 * details. ChannelGuideExpandableRow draws the start time, the title and either a live badge or a
 * reminder bell. Expansion and reminder state both come from the caller, and taps are only
 * reported back through callbacks. When the row is expanded, ProgramDetailBar chooses its content
 * from the program's start and end times: an elapsed-time pill once the program has ended, nothing
 * while it is on air, and a reminder toggle before it starts.
 */
package app.tv2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.outlined.NotificationsNone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import buttons.SecondaryStyle
import buttons.TertiaryButtonStyle
import buttons.SmallToggleButton
import app.video.player.liveBadgeOrTime
import com.torletor.core.data.models.ChannelGuideItem
import com.torletor.core.ui.common.components.basic.TruthDivider as Divider
import com.torletor.core.ui.common.components.basic.WidthSpacer
import elapsedtime.rememberElapsedTimeText
import resources.R
import theme.Palette
import theme.SecondaryPalette
import theme.descriptionStyle
import theme.labelStyle
import theme.primaryText
import theme.titleStyle
import util.themedColor
import time.fromMillisToTimeString

/**
 * Stateless: the row only expands or shows the bell after the caller flips isExpanded or
 * reminderSet in response to onRowClicked or onReminderClicked.
 */
@Composable
fun ChannelGuideExpandableRow(
    item: ChannelGuideItem,
    reminderSet: Boolean,
    isExpanded: Boolean = false,
    onRowClicked: () -> Unit,
    onReminderClicked: (ChannelGuideItem, reminderSet: Boolean) -> Unit
) {
    val tvItem = item.tvItem
    // Uses the same endTime.isPast() test that ProgramDetailBar uses to pick its elapsed-time
    // pill, so a muted background always pairs with that pill.
    val isPastContent = tvItem.endTime.isPast()
    val backgroundColor = if (isPastContent) {
        themedColor(Palette.surfaceMuted, SecondaryPalette.surfaceMutedDark)
    } else {
        themedColor(Palette.surface, Palette.surfaceDark)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor, RectangleShape),
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 24.dp)
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = { onRowClicked() }
                ),
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = tvItem.startTime.fromMillisToTimeString(),
                    style = MaterialTheme.typography.labelStyle
                )
                WidthSpacer(16.dp)
                // weight(1f) gives the title whatever width the time label and the optional 48dp
                // badge leave. When the row is collapsed, the title is cut with an ellipsis. When
                // it is expanded, the title scrolls as a marquee, so it is clipped rather than
                // ellipsized.
                Text(
                    text = tvItem.name,
                    modifier = if (isExpanded) Modifier
                        .basicMarquee()
                        .weight(1f)
                    else Modifier.weight(1f),
                    overflow = if (!isExpanded) TextOverflow.Ellipsis else TextOverflow.Clip,
                    maxLines = 1,
                    style = MaterialTheme.typography.titleStyle.copy(color = MaterialTheme.colors.primaryText)
                )
                WidthSpacer(16.dp)
                // On air means the program has started and has not yet ended; the fixed 48dp box
                // keeps the title width the same whether the badge or the bell is shown.
                if (tvItem.startTime.isPast() && tvItem.endTime.isUpcoming())
                    Box(modifier = Modifier.size(48.dp)) {
                        liveBadgeOrTime(
                            isLive = true,
                            timeDiff = 0L,
                            Modifier.align(Alignment.CenterEnd)
                        )
                    }
                // The bell appears only for programs that have not started and already have a
                // reminder; otherwise nothing takes this slot.
                if (tvItem.startTime.isUpcoming() && reminderSet)
                    Box(modifier = Modifier.size(48.dp)) {
                        Icon(
                            imageVector = Icons.Filled.Notifications,
                            tint = themedColor(SecondaryPalette.accent, SecondaryPalette.accentDark),
                            contentDescription = stringResource(R.string.reminder),
                            modifier = Modifier.align(Alignment.CenterEnd),
                        )
                    }
            }

            AnimatedVisibility(visible = isExpanded) {
                Column(modifier = Modifier.padding(top = 24.dp)) {
                    // Inverts the current state before reporting it: with reminderSet false,
                    // onReminderClicked receives (item, true), which is a request to set the
                    // reminder.
                    ProgramDetailBar(item, reminderSet) {
                        onReminderClicked(item, !reminderSet)
                    }
                    // A null description adds nothing, leaving only the detail bar in the expanded
                    // area.
                    item.tvItem.description?.let {
                        Text(
                            text = it,
                            style = MaterialTheme.typography.descriptionStyle.copy(color = MaterialTheme.colors.primaryText)
                        )
                    }
                }
            }
        }
        // Inside the Box, the divider is drawn over the bottom padding of the column instead of
        // adding height below it.
        Divider(
            modifier = Modifier
                .height(1.dp)
                .align(Alignment.BottomEnd)
        )
    }
}

@Composable
fun ProgramDetailBar(
    channelGuideItem: ChannelGuideItem,
    reminderSet: Boolean,
    onClick: () -> Unit
) {
    val tvItem = channelGuideItem.tvItem
    val isPast = tvItem.endTime.isPast()

    // Branches are checked in order. For example, an ended program gets the pill, a started but
    // unfinished one gets nothing, and an unstarted one gets the toggle. A program matching none
    // of the tests renders nothing.
    if (isPast) {
        val elapsedText by rememberElapsedTimeText(tvItem.startTime, true)
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .border(1.dp, SolidColor(themedColor(Palette.outline, Palette.outlineDark)), CircleShape)
        ) {
            Text(
                text = String.format(
                    stringResource(R.string.past_program_format),
                    elapsedText
                ),
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(vertical = 8.dp, horizontal = 16.dp),
                color = MaterialTheme.colors.primaryText,
                fontSize = 13.sp
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
    } else if (tvItem.startTime.isPast() && tvItem.endTime.isUpcoming()) {
        // A program that is on air shows no detail bar
    } else if (tvItem.startTime.isUpcoming()) {
        // The toggle ignores the new checked value passed to onCheckedChange and just calls
        // onClick. Its displayed state therefore changes only when the caller passes a new
        // reminderSet.
        SmallToggleButton(
            checked = reminderSet,
            title = stringResource(R.string.reminder),
            subtitle = stringResource(R.string.reminder_subtitle),
            checkedIcon = Icons.Filled.Notifications,
            uncheckedIcon = Icons.Outlined.NotificationsNone,
            modifier = Modifier.fillMaxWidth(),
            style = SecondaryStyle,
            itemStyle = TertiaryButtonStyle,
            onCheckedChange = { onClick() }
        )
        // This spacer separates the toggle from the description; the on-air branch adds no spacer,
        // so its description sits directly under the top padding.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
