package app.followprofile

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.common.ExternalLinks
import app.common.StringResources
import app.navigation.NavHandler

@Composable
private fun ColumnScope.FollowProfileItemLayout(
    context: Context,
    userAcct: String,
    onFollowClicked: () -> Unit,
    navHandler: NavHandler
) {
    // The handle is shown with a leading "@"; the resolved string resource is a formatter that
    // takes that handle as its argument.
    val message = ExternalLinks.resolve(context).getString(StringResources.followAccount)("@" + userAcct).toString()
    followItem(
        null,
        message,
        {
            // The follow request starts before the sheet closes, so leaving the screen does not
            // skip the click handler.
            onFollowClicked()
            navHandler.navigateUp()
        },
        null,
        false,
        defaultColors()
    )
}

@Composable
fun FollowProfileBottomSheetContent(
    userAcct: String,
    modifier: Modifier = Modifier,
    onFollowClicked: () -> Unit,
) {
    val navHandler = LocalNavHandler.current
    val context = LocalContext.current
    // Dismissing the sheet only navigates up and never starts a follow.
    BottomSheetItemLayout(
        modifier = modifier,
        onDismissRequest = {
            navHandler.navigateUp()
        }
    ) {
        FollowProfileItemLayout(context, userAcct, onFollowClicked, navHandler)
    }
}
