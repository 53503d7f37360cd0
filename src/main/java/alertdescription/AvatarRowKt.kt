/*
 * Draws a row of 32dp account avatars. Each avatar opens that account's profile through the nav
 * handler taken from the composition local. When totalCount is over eight, only seven avatars are
 * shown and the eighth slot becomes MoreAvatarCircle, which shares the row's onClick.
 */
package alertdescription

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import locals.LocalNavHandler
import app.navigation.routes.UserProfileScreen
import app.R as Res
import app.ui.account.AvatarImage
import app.ui.account.Dimension
import app.ui.account.Size32Dp
import util.rememberInteractionSource
import androidx.compose.ui.res.stringResource
import app.ui.basic.clickableIfNotNull as optionalClickable
import app.theme2.secondaryText as avatarBorder
import app.theme2.smallTextStyle
import com.torletor.core.data.models.TruthBasicUser

@Composable
public fun AvatarRow(
    accounts: List<TruthBasicUser>,
    totalCount: Int,
    modifier: Modifier = Modifier,
    onClick: (() -> Unit)? = null,
) {
    val navHandler = LocalNavHandler.current
    // Reserve a slot for the "+N" circle only when total exceeds the 8 shown slots.
    val reserveMoreSlot = totalCount > 8
    // The limit depends on totalCount, not on accounts.size. With totalCount 12, seven avatars
    // show plus "+5". With totalCount 8 and ten accounts, eight avatars show and no circle
    // appears.
    val maxAccounts = if (reserveMoreSlot) 7 else 8
    // Keyed on both the list and the limit, so the slice is rebuilt only when either one changes.
    val visible = remember(accounts, maxAccounts) { accounts.take(maxAccounts) }

    // The whole row is clickable with no ripple and calls onClick only when it is non-null. A tap
    // on an avatar runs that avatar's own navigation handler.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(interactionSource = rememberInteractionSource(), indication = null) { onClick?.invoke() },
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        visible.forEach { account ->
            AvatarImage(
                imageUrl = account.avatar,
                size = Size32Dp.Size32,
                onClick = { navHandler.navigate(UserProfileScreen.UserProfileRoute(account.acct), null) },
            )
        }

        if (reserveMoreSlot) {
            // The count is totalCount minus the seven avatars shown. For example, totalCount 20
            // gives "+13".
            MoreAvatarCircle(
                count = totalCount - 7, // subtract the 7 avatars directly shown
                size = Size32Dp.Size32,
                onClick = onClick,
            )
        }
    }
}

/**
 * Circle showing "+N" for remaining accounts.
 */
@Composable
public fun MoreAvatarCircle(count: Int, size: Dimension, onClick: (() -> Unit)? = null) {
    val dp = size.value.dp
    // A 2dp circular border is drawn, and the circle is clickable only when onClick is given.
    Box(
        modifier = Modifier
            .size(dp)
            .border(2.dp, MaterialTheme.colors.avatarBorder, CircleShape)
            .optionalClickable(onClick),
    ) {
        // Counts of 100 or more show "+99", so 150 shows "+99". Lower counts are formatted through
        // the string resource.
        val text = if (count < 100) {
            String.format(stringResource(Res.string.more_avatars_count), count.toString())
        } else {
            "+99"
        }
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center),
            style = MaterialTheme.typography.smallTextStyle.copy(
                fontSize = 10.sp,
                fontWeight = FontWeight.Bold,
            ),
        )
    }
}
