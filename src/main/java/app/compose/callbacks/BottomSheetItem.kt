/*
 * Defines a closed set of composer bottom-sheet buttons, each a singleton object carrying its
 * icon, a string resource used as its content description, and a button style. RemovePoll is the
 * only item that sets its own style, IconAccentStyle; every other item keeps the IconButtonStyle
 * default.
 */
package app.compose.callbacks

import androidx.annotation.StringRes
import androidx.compose.ui.graphics.vector.ImageVector
import app.compose.icons.AddMediaIcon
import app.compose.icons.AddPollIcon
import app.compose.icons.CaptureMediaIcon
import app.compose.icons.ScheduleIcon
import app.compose.icons.custom.AppIcons
import buttons.ButtonStyle
import buttons.IconAccentStyle
import buttons.IconButtonStyle
import com.torletor.app.R

/**
 * Because the class is sealed, a when over its items can be exhaustive without an else branch.
 */
sealed class BottomSheetItem(
    val icon: ImageVector,
    @StringRes val contentDescriptionRes: Int,
    val buttonStyle: ButtonStyle = IconButtonStyle,
) {
    data object AddMedia : BottomSheetItem(
        icon = AddMediaIcon,
        contentDescriptionRes = R.string.truth_composer__add_media_content_description,
    )

    data object CaptureMedia : BottomSheetItem(
        icon = CaptureMediaIcon,
        contentDescriptionRes = R.string.capture_media,
    )

    data object AddPoll : BottomSheetItem(
        icon = AddPollIcon,
        contentDescriptionRes = R.string.truth_composer__add_poll_content_description,
    )

    data object RemovePoll : BottomSheetItem(
        icon = AppIcons.RemovePoll,
        contentDescriptionRes = R.string.truth_composer__remove_poll,
        buttonStyle = IconAccentStyle,
    )

    data object Schedule : BottomSheetItem(
        icon = ScheduleIcon,
        contentDescriptionRes = R.string.truth_composer__schedule_truth_to_be_posted,
    )
}
