/*
 * Renders the follow sheet as one warning-tinted item labelled with the account handle. Tapping it
 * runs the follow callback and then navigates up. Dismissing the sheet also navigates up, so both
 * paths close it through the same NavHandler.
 */
package app.followprofile

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAddAlt
import app.compose.content.BottomSheetItemMeta
import app.compose.item.BottomSheetItem
import app.navhost.NavHandler
import app.theme2.StatusPalette
import app.ui.sheet.BottomSheetItemLayout
import com.torletor.app.R
import locals.LocalNavHandler

@Composable
private fun ColumnScope.FollowProfileItemLayout(
    context: Context,
    userAcct: String,
    onFollowClicked: () -> Unit,
    navHandler: NavHandler
) {
    // The string puts the leading "@" before the handle.
    val message = context.getString(R.string.status_overflow_follow_account, userAcct)
    // onFollowClicked runs before navigateUp, so the follow action is triggered while this sheet
    // is still on screen.
    BottomSheetItem(
        BottomSheetItemMeta(
            label = message,
            icon = Icons.Outlined.PersonAddAlt,
            tint = StatusPalette.warning,
            onClick = {
                onFollowClicked()
                navHandler.navigateUp()
            },
        )
    )
}

@Composable
fun FollowProfileBottomSheetContent(
    userAcct: String,
    modifier: Modifier = Modifier,
    onFollowClicked: () -> Unit,
) {
    val navHandler = LocalNavHandler.current
    // The context is read here and passed down so the private item layout can format the string
    // resource with the handle.
    val context = LocalContext.current
    BottomSheetItemLayout(
        modifier = modifier,
        onDismiss = {
            navHandler.navigateUp()
        }
    ) {
        FollowProfileItemLayout(context, userAcct, onFollowClicked, navHandler)
    }
}
