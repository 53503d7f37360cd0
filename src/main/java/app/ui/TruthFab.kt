/*
 * Draws a floating action button with an icon, optionally preceded by an avatar that animates in
 * and out as the avatar argument changes. TruthFab lays the avatar and the icon in a row and
 * animates the icon's start padding, so the spacing stays balanced with or without an avatar. A
 * circular avatar goes through the shared Avatar component. Any other shape goes through
 * FabAvatar, which builds an image request and clips the loaded image to that shape.
 */
package app.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.FloatingActionButton
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.account.Avatar
import app.ui.account.CustomSizeDp as AvatarSize
import com.torletor.core.ui.common.components.basic.HorizontalSpacer as HorizontalSpace
import common.R
import coil.request.ImageRequest
import coil.compose.AsyncImage
import app.theme2.AppColors
import app.theme2.AppShapes

@Composable
fun TruthFab(
    modifier: Modifier = Modifier,
    icon: Int = R.drawable.fab_icon,
    avatar: Any? = null,
    avatarShape: Shape = CircleShape,
    onClick: () -> Unit,
) {
    FloatingActionButton(
        onClick = onClick,
        modifier = modifier,
        shape = AppShapes.fab,
        backgroundColor = AppColors.fabBackground,
    ) {
        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The same 7dp serves as the leading gap and as the avatar's vertical padding, so 7 +
            // 42 + 7 = 56dp, matching the icon's 16 + 24 + 16.
            val spacing = 7.dp
            HorizontalSpace(spacing)
            // Keyed on avatar. Any change scales and fades the old content out while the new
            // content scales and fades in, and a null target renders nothing.
            AnimatedContent(
                targetState = avatar,
                transitionSpec = { (scaleIn() + fadeIn()) togetherWith (scaleOut() + fadeOut()) },
                contentAlignment = Alignment.Center,
            ) { targetAvatar ->
                if (targetAvatar != null) {
                    // The default circular shape uses the shared avatar component
                    if (avatarShape == CircleShape) {
                        Avatar(targetAvatar, AvatarSize(42f), Modifier.padding(vertical = spacing), 0f)
                    } else {
                        FabAvatar(targetAvatar, avatarShape, Modifier.padding(vertical = spacing))
                    }
                }
            }
            // With no avatar the start padding is 16 - 7 = 9dp, so the 7dp spacer plus 9dp matches
            // the 16dp end padding. With an avatar it becomes 8dp, and it animates between the two
            // values.
            val iconStartPadding by animateDpAsState(if (avatar == null) 16.dp - spacing else 8.dp)
            val iconPadding = 16.dp
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(R.string.fab_icon_description),
                modifier = Modifier
                    .padding(start = iconStartPadding, top = iconPadding, end = iconPadding, bottom = iconPadding)
                    .size(24.dp),
            )
        }
    }
}

@Composable
private fun FabAvatar(
    avatar: Any?,
    shape: Shape,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    // Rebuilt only when avatar changes, so recompositions reuse the same request, and the
    // placeholder drawable shows until the image loads.
    val request = remember(avatar) {
        val builder = ImageRequest.Builder(context)
        builder.data(avatar)
        builder.placeholder(R.drawable.image_placeholder)
        builder.build()
    }
    val avatarSize = 42.dp
    // The background is painted in the shape first, then clip confines the child image to that
    // shape, so cropped or transparent areas show the avatar background.
    Box(
        modifier = modifier
            .size(avatarSize)
            .background(AppColors.avatarBackground, shape)
            .clip(shape),
    ) {
        AsyncImage(
            model = request,
            contentDescription = null,
            modifier = Modifier.size(avatarSize),
            contentScale = ContentScale.Crop,
        )
    }
}
