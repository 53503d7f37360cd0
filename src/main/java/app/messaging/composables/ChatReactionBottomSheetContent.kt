/*
 * Builds the bottom sheet for one emoji reaction: a header with the emoji in a bordered, shadowed
 * rounded surface, and a body with one row per user who reacted. While the reaction is null, the
 * whole sheet shows a loading state. While its avatar list is empty, the body shows placeholder
 * rows that are themselves loading. Each row derives a display name and a username subtext from
 * its avatar and, once the avatar is present, opens that user's profile on tap.
 */
package app.messaging.composables

import com.torletor.app.features.discover.LoadingContainer
import com.torletor.core.common.formatUsername
import androidx.compose.ui.draw.shadow
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import app.account.DisplayNameRow
import app.chat.menu.DefaultReactions
import app.compose.content.BottomSheetLayout
import app.extension.orDefault
import app.navigation.routes.UserProfileScreen
import app.theme2.GrayPalette
import com.torletor.core.data.models.EmojiReaction
import com.torletor.core.data.models.TorleTorUserAvatar
import locals.LocalNavHandler
import util.themedColor as themeColor

@Composable
fun ViewChatReactionBottomSheetContent(reaction: EmojiReaction?) {
    // The loading flag covers only the whole sheet, so code inside still null-checks the reaction
    // because the parameter's type stays nullable.
    LoadingContainer(reaction == null) {
        BottomSheetLayout(
            header = { ViewChatReactionTitle(reaction) },
            content = {
                val avatarList =
                    reaction?.avatars.orEmpty().ifEmpty {
                        // Placeholder rows (null avatars) shown while the reacting users are loading
                        arrayOfNulls<TorleTorUserAvatar>(reaction?.count.orDefault(1)).toList()
                    }
                avatarList.forEach { avatar ->
                    LoadingContainer(avatar == null) {
                        Box(Modifier.background(Color.Transparent)) {
                            UserAvatarRow(avatar)
                        }
                    }
                }
            },
        )
    }
}

@Composable
private fun UserAvatarRow(avatar: TorleTorUserAvatar?) {
    val name =
        remember(avatar) {
            // Keyed on the avatar, so the name is recomputed only when this row's avatar changes;
            // a placeholder row shows "Loading".
            avatar?.resolveDisplayName() ?: "Loading"
        }
    val username =
        remember(avatar) {
            if (avatar != null) {
                // A blank acct gives an empty subtext instead of formatting an empty handle; any
                // non-blank acct goes through formatUsername.
                formatUsername(avatar.acct).takeUnless { avatar.acct.isBlank() } ?: ""
            } else {
                "Loading"
            }
        }
    val navHandler = LocalNavHandler.current
    Box(
        modifier =
        Modifier.padding(horizontal = 8.dp)
            .clip(CircleShape)
            .clickable(enabled = avatar != null) {
                avatar?.acct?.takeUnless { it.isBlank() }?.let { safeAccount ->
                    navHandler.navigate(UserProfileScreen.UserProfileRoute(safeAccount), null)
                }
            }
            .padding(8.dp),
    ) {
        DisplayNameRow(
            avatarModel = avatar?.avatarStatic,
            displayName = name,
            subtext = username,
            verified = avatar?.verified == true || avatar?.premium == true,
            hasState = false,
        )
    }
}

@Composable
private fun ViewChatReactionTitle(reaction: EmojiReaction?) {
    // If there is no reaction name, the header falls back to the first default reaction's emoji.
    val emoji = reaction?.name ?: DefaultReactions.reactions.first().name
    val shape = RoundedCornerShape(24)
    Surface(
        modifier = Modifier.shadow(2.dp, shape),
        shape = shape,
        color = Color.Transparent,
        border = BorderStroke(2.dp, themeColor(GrayPalette.gray400, GrayPalette.gray200)),
    ) {
        Box(
            Modifier.padding(20.dp),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = emoji, fontSize = 32.sp)
        }
    }
}
