/*
 * Draws a circular group avatar framed by a 4dp ring in the theme background colour. An outer box
 * supplies the ring. An inner clipped box shows either the avatar image under a translucent
 * dimming overlay or, when there is no avatar, a warning-coloured fill. An add-photo icon sits on
 * top when editing is allowed and the image counts as missing. Taps reach onClick only when the
 * avatar is editable and no update is running.
 */
package app.groups.components

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.extension.isMissingImage
import app.image.LocalImageVersion
import app.support2.LocalIsLoading
import app.ui.basic.Dimens
import app.resources.StringResources
import app.support2.ColorAlphaUtils
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import app.ui.account.Size78Dp
import app.ui.account.avatarWithBorder

@Composable
fun EditGroupDetailsAvatar(
    groupAvatar: Uri?,
    isUpdateGroupDetailsLoading: Boolean,
    isInviteOnly: Boolean,
    isReadOnly: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Re-wraps the Size78 value as dp. The inner circle uses this size directly, and the outer
    // circle adds the border on each side.
    val sizePx = Size78Dp.Size78.value.dp

    val borderWidth = 4.dp

    // The outer circle is sizePx plus twice borderWidth. If sizePx is 78dp, that gives 78 + 2×4 =
    // 86dp, so the centred inner circle leaves a 4dp ring of background all round.
    Box(
        modifier = modifier
            .background(MaterialTheme.colors.background, CircleShape)
            .size(sizePx + borderWidth * 2),
        contentAlignment = Alignment.Center,
    ) {
        // The background is drawn with its own CircleShape before the clip applies. A null avatar
        // gets the warning colour as a visual cue. Clicking is disabled while read-only, while an
        // update is loading, or when the group is invite-only.
        Box(
            modifier = Modifier
                .background(
                    color = if (groupAvatar == null) StatusPalette.warning else ColorAlphaUtils.avatarBackground,
                    shape = CircleShape,
                )
                .clip(CircleShape)
                .size(sizePx)
                .clickable(
                    enabled = !isReadOnly && !isUpdateGroupDetailsLoading && !isInviteOnly,
                    onClick = { onClick() },
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (groupAvatar != null) {
                // Scopes the details-update loading flag and a fixed image version of 0 to the
                // avatar drawing only, so the avatar reflects the save in progress.
                CompositionLocalProvider(
                    LocalIsLoading provides isUpdateGroupDetailsLoading,
                    LocalImageVersion provides 0L,
                ) {
                    groupAvatar.avatarWithBorder(Size78Dp.Size78, Modifier.fillMaxSize(), 0)
                }
                // Dimming overlay drawn on top of the avatar image
                Box(
                    modifier = Modifier
                        .background(
                            color = ColorAlphaUtils.withAlpha(
                                ColorAlphaUtils.overlayBase,
                                0.3f,
                            ),
                            shape = CircleShape,
                        ).size(sizePx),
                )
            }
            // This check runs separately from the branch above. The icon can therefore appear over
            // a non-null avatar whenever isMissingImage reports true. The null case depends on
            // that extension taking a nullable receiver.
            if (
                !isReadOnly &&
                groupAvatar.isMissingImage()
            ) {
                Icon(
                    painter = painterResource(Dimens.addPhotoIcon),
                    contentDescription = stringResource(StringResources.addPhotoIconDescription),
                    tint = GrayPalette.white,
                )
            }
        }
    }
}
