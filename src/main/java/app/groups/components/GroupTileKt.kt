/*
 * Draws a group tile: the group's image fills a rounded card under a gradient, with avatar, name,
 * visibility icon and member count at the bottom and a round join/leave button in the top-end
 * corner. The three public entry points all hand off to one private layout. The expandable tile
 * fills the available width at a fixed width-to-height ratio. The loading tiles pass a null group,
 * so placeholders and fallback text appear and taps do nothing. The layout reads LocalIsExpanded
 * to animate the overlay and the spacing, and isMemberOfGroup to animate the button.
 */
package app.groups.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.request.ImageRequest
import coil.size.Size
import com.torletor.core.data.models.groups.GroupVisibility
import com.torletor.core.data.models.groups.TruthGroup
import app.res.DrawableResources
import app.theme2.themedColor
import app.R.string as StringResources
import app.R.plurals as Plurals
import app.ui.account.Avatar as avatar
import app.ui.account.AvatarSize
import app.compose.singletons.shimmer
import app.theme2.headline
import app.theme2.captionTextStyle as footnote
import formatting.formatCount

/**
 * Together with tileHeight this gives the tile's proportions, 152 / 205 ≈ 0.74, which the
 * expandable variants keep through aspectRatio while their width follows the parent.
 */
public val tileWidth: Dp = 152.dp

public val tileHeight: Dp = 205.dp

/**
 * A null onClick makes the card itself untappable, but the join/leave button stays active either
 * way.
 */
@Composable
public fun ExpandableGroupTile(
    group: TruthGroup,
    onClick: ((TruthGroup) -> Unit)?,
    onJoinClick: (String) -> Unit,
    isMemberOfGroup: Boolean,
    modifier: Modifier = Modifier,
) {
    GroupTileLayout(
        group = group,
        onClick = onClick,
        onJoinClick = onJoinClick,
        isMemberOfGroup = isMemberOfGroup,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(tileWidth / tileHeight),
    )
}

/**
 * Takes the same shape as ExpandableGroupTile but with no group. The empty onClick still makes the
 * card tappable, yet the tap does nothing because the click lambda checks for a null group.
 */
@Composable
public fun ExpandableGroupTileLoading(modifier: Modifier = Modifier) {
    GroupTileLayout(
        group = null,
        onClick = { },
        onJoinClick = { },
        isMemberOfGroup = false,
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(tileWidth / tileHeight),
    )
}

/**
 * Like ExpandableGroupTileLoading, but pinned to exactly 152 by 205 dp instead of stretching to
 * the parent's width.
 */
@Composable
public fun FixedGroupTileLoading(modifier: Modifier = Modifier) {
    GroupTileLayout(
        group = null,
        onClick = { },
        onJoinClick = { },
        isMemberOfGroup = false,
        modifier = modifier.size(
            width = tileWidth,
            height = tileHeight,
        )
    )
}

/**
 * A null group marks a loading tile: image, avatar and name fall back, the member count reads 0
 * and both click paths do nothing.
 */
@Composable
private fun GroupTileLayout(
    group: TruthGroup?,
    onClick: ((TruthGroup) -> Unit)?,
    onJoinClick: (String) -> Unit,
    isMemberOfGroup: Boolean,
    modifier: Modifier = Modifier,
) {
    // Bottom colour of the overlay gradient: solid black when collapsed, 25% black when expanded,
    // animated on every change of LocalIsExpanded.
    val overlayColor by animateColorAsState(
        if (LocalIsExpanded.current) Color.Black.copy(alpha = 0.25f) else Color.Black
    )

    // Shows the placeholder drawable while loading, on failure, and when avatarStatic is null.
    // allowHardware(false) keeps Coil from using hardware bitmaps, and Size.ORIGINAL loads the
    // image at full resolution instead of the view's size.
    val imageRequest = ImageRequest.Builder(
        context = LocalContext.current
    )
        .data(group?.avatarStatic)
        .placeholder(DrawableResources.groupPlaceholder)
        .error(DrawableResources.groupPlaceholder)
        .fallback(DrawableResources.groupPlaceholder)
        .allowHardware(false)
        .size(Size.ORIGINAL)
        .build()

    // Without an onClick handler the card is not clickable at all.
    val onCardClick: (() -> Unit)? = if (onClick == null) {
        null
    } else {
        // The lambda is keyed on both group and onClick, so it is rebuilt only when either one
        // changes.
        remember(group, onClick) {
            {
                if (group != null) {
                    onClick(group)
                }
            }
        }
    }

    // Brush.verticalGradient runs top to bottom, so the image stays clear at the top and darkens
    // toward the text at the bottom.
    TruthImageCard(
        model = imageRequest,
        modifier = modifier,
        contentPadding = PaddingValues(12.dp),
        onClick = onCardClick,
        shape = RoundedCornerShape(16.dp),
        overlayBrush = Brush.verticalGradient(listOf(Color.Transparent, overlayColor)),
        topEndContent = {
            val rotationSpec = spring<Float>(dampingRatio = 0.4f, stiffness = 400f)
            val colorSpec = spring<Color>(dampingRatio = 1f, stiffness = 400f)
            // The icon is turned by 45 degrees while the user is not a member.
            val rotation by animateFloatAsState(
                targetValue = if (isMemberOfGroup) 0f else 45f,
                animationSpec = rotationSpec,
            )
            val memberTint = themedColor(Accent, AccentDark)
            val memberBackground = themedColor(Neutral, NeutralDark)
            val iconTint by animateColorAsState(
                if (isMemberOfGroup) memberTint else White,
                colorSpec,
            )
            val buttonBackground by animateColorAsState(
                if (isMemberOfGroup) memberBackground else Accent,
                colorSpec,
            )
            Box(
                modifier = Modifier
                    .background(buttonBackground, CircleShape)
                    .clip(CircleShape)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = remember(group, onJoinClick) {
                            {
                                // There is no ripple because indication is null. A missing group
                                // or groupId makes the tap a no-op, and the same callback fires
                                // whether the user is joining or leaving.
                                group?.groupId?.let { groupId ->
                                    onJoinClick(groupId)
                                }
                            }
                        },
                    ),
                contentAlignment = Alignment.Center,
            ) {
                // Rotating a close X by 45 degrees turns it into a plus, so non-members see a plus
                // and members an X. The rotation spring's 0.4 damping makes it overshoot, while
                // the colour springs' damping of 1 settles without overshoot. The content
                // description switches between leave and join to match.
                Icon(
                    imageVector = Icons.Filled.Close,
                    contentDescription = stringResource(if (isMemberOfGroup) StringResources.leave_group else StringResources.joinGroup),
                    modifier = Modifier
                        .padding(7.dp)
                        .size(24.dp)
                        .rotate(rotation),
                    tint = iconTint,
                )
            }
        },
        content = {
            avatar(
                url = group?.avatar,
                size = AvatarSize.Medium,
            )
            Spacer(Modifier.height(6.dp))
            Text(
                text = group?.displayName ?: stringResource(StringResources.groupNameUnavailable),
                modifier = Modifier.shimmer(),
                color = White,
                style = MaterialTheme.typography.headline,
            )
            AnimatedVisibility(visible = LocalIsExpanded.current) {
                // This extra 6 dp gap between the name and the member row appears only while the
                // tile is expanded, and it animates in and out.
                Spacer(Modifier.height(6.dp))
            }
            Row(
                modifier = Modifier.shimmer(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Only these two visibilities get an icon. A null group matches neither, and a
                // match proves the group is non-null, so the smart cast to `group.groupVisibility`
                // holds.
                if (group?.groupVisibility == GroupVisibility.Everyone || group?.groupVisibility == GroupVisibility.MembersOnly) {
                    GroupVisibilityIcon(
                        visibility = group.groupVisibility,
                        tint = White,
                    )
                    Spacer(Modifier.width(6.dp))
                }
                // The plural form is chosen from the raw member count, while the text shows the
                // formatted count, so formatting cannot change which plural is picked. Without a
                // group both the quantity and the argument are 0.
                Text(
                    text = pluralStringResource(
                        Plurals.numMembers,
                        group?.memberCount ?: 0,
                        group?.memberCount?.let { count ->
                            formatCount(count)
                        } ?: 0,
                    ),
                    color = White,
                    style = MaterialTheme.typography.footnote,
                )
            }
        },
    )
}
