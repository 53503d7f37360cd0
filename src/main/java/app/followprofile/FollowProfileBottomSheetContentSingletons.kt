/*
 * Holds composable lambdas as object properties so the same lambda instances are reused: a
 * person-add icon tinted with the palette's warning colour, and follow-profile content built with
 * a fixed account string and a click handler that does nothing.
 */
package app.followprofile

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.PersonAddAlt
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.theme2.StatusPalette

object FollowProfileBottomSheetContentSingletons {

    /**
     * A null content description marks the icon as decorative, so accessibility services skip it.
     */
    val personAddIconLambda: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.Outlined.PersonAddAlt,
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = StatusPalette.warning
        )
    }

    val followProfileLambda: @Composable () -> Unit = {
        FollowProfileBottomSheetContent(
            userAcct = "acct",
            onFollowClicked = {},
        )
    }

}
