/*
 * Gives the group about page its theme bundles, two formatting helpers, the challenge badge and
 * the administrators list. TITheme builds its Colors and Typography from MaterialTheme on each
 * read, and the badge and list draw with them. The administrators list sends each tap through
 * LocalNavHandler to a profile route.
 */
package app.groups.profile

import android.content.Context
import android.text.format.DateUtils
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import app.R
import app.groups.actions.GroupModerationAction
import app.navigation.routes.UserProfileScreen
import app.theme2.ColorDefaults
import app.theme2.largeBoldTextStyle
import app.theme2.primaryText
import app.theme2.secondaryText
import app.theme2.smallLightTextStyle
import app.theme2.smallTextStyle
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.groups.GroupRelationship
import errors.ByteFormatter
import java.util.Date
import locals.LocalNavHandler

/** The about page's text colors and styles, from the app's theme. */
internal object TITheme {
    /**
     * Plain holders with no logic; each instance is built afresh by the getters below.
     */
    class Colors(val textForegroundPrimary: Color, val textForegroundSecondary: Color, val textLink: Color)
    class Typography(val largeBold: TextStyle, val smallLight: TextStyle, val small: TextStyle)

    val colors: Colors
        @Composable get() = MaterialTheme.colors.let {
            Colors(it.primaryText, it.secondaryText, ColorDefaults.primary)
        }

    /**
     * Like colors, read only in composition and rebuilt on each read, so a change of
     * MaterialTheme.typography shows up on the next recomposition.
     */
    val typography: Typography
        @Composable get() = MaterialTheme.typography.let {
            Typography(it.largeBoldTextStyle, it.smallLightTextStyle, it.smallTextStyle)
        }
}

/** How long ago this was, as the device words it ("3 days ago"). */
internal fun Date.formatRelativeDateTime(): String =
    DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString()

/** A count in short form (1.2K), as the screen shows counts. */
internal fun Int.formatStringDynamic(context: Context, withUnit: Boolean): String = ByteFormatter.format(this, context, withUnit)

/** The outlined mark of a group taking part in a challenge. */
@Composable
internal fun ChallengeOutlinedBadgeContent() {
    // The border uses ColorDefaults.primary, the same color TITheme gives textLink.
    Surface(shape = RoundedCornerShape(12.dp), border = BorderStroke(1.dp, ColorDefaults.primary)) {
        // The label uses the small style, the same style as the administrators list.
        Text(stringResource(R.string.groups_challenge), Modifier.padding(horizontal = 8.dp, vertical = 2.dp), style = TITheme.typography.small)
    }
}

/**
 * The group's administrators by account name, each opening that profile. Invitations and restoring
 * are the manage screens' ([hasInviteUserIntent] false here).
 */
@Composable
internal fun GroupMembersList(
    groupId: String,
    administrators: List<String>,
    groupRelationshipMap: Map<String, GroupRelationship>,
    loadingStateSearchGroupAdmin: LoadingState,
    inviteUsername: String,
    hasInviteUserIntent: Boolean,
    onClickInviteToGroup: () -> Unit,
    onLoadNext: () -> Unit,
    paddings: PaddingValues,
    onClickRestore: () -> Unit,
    onIntent: (GroupModerationAction.ToggleAdminRole) -> Unit,
) {
    // Read once per composition; every row's click uses this handler.
    val navHandler = LocalNavHandler.current
    // The caller's paddings wrap the whole column, so an empty administrators list still leaves a
    // padded, tagged, empty column.
    Column(Modifier.fillMaxWidth().padding(paddings).testTag("group_about_admins")) {
        // Rows follow the list's order. An entry abc shows as "@abc" but opens
        // UserProfileRoute(acct = "abc"), without the @. clickable comes before padding, so the
        // 8dp vertical padding is part of the touch area.
        administrators.forEach { acct ->
            Text(
                "@$acct",
                Modifier.fillMaxWidth().clickable { navHandler.navigate(UserProfileScreen.UserProfileRoute(acct = acct), null) }.padding(vertical = 8.dp),
                color = TITheme.colors.textForegroundPrimary,
                style = TITheme.typography.small,
            )
        }
    }
}
