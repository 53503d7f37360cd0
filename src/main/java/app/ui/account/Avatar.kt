package app.ui.account

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border

/** The sizes an account picture is shown in. */
enum class AvatarSize(val size: Dp) {
    Small(32.dp),
    Medium(40.dp),
    Large(56.dp),
}

/** The size an account picture is shown in by default (the reply-mentions sheet's rows). */
object AvatarDefaults {
    val SIZE = AvatarSize.Medium
}

/**
 * An account's picture in a circle of [size]; a tap runs [onClick] (no tap handling without it).
 * While the image loads, or when it fails, the circle shows the surface colour.
 */
@Composable
fun Avatar(url: String?, size: AvatarSize, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    val base = modifier.size(size.size).clip(CircleShape).background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
    AsyncImage(
        model = url,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = if (onClick != null) base.clickable(onClick = onClick) else base,
    )
}

/** An account's picture in a circle of [size] with an outline ([border]; the mutual followers' overlapping avatars). */
@Composable
fun Avatar(url: String?, size: AvatarSize, modifier: Modifier = Modifier, border: BorderStroke?) =
    Avatar(url, size, if (border != null) modifier.border(border, CircleShape) else modifier)

/** An account's picture at [size] with an outline ([border]); a tap runs [onClick] (the new-truths pill's avatars). */
@Composable
fun Avatar(url: String?, size: Dimension, modifier: Modifier = Modifier, border: BorderStroke?, onClick: (() -> Unit)? = null) =
    AvatarImage(url, size, if (border != null) modifier.border(border, CircleShape) else modifier, onClick)

/** The outline of an avatar: [width] dp of [color]. */
fun avatarBorder(color: Color, width: Int): BorderStroke = BorderStroke(width.dp, color)

/** An account's display name on one line, with a check mark after it when the account is verified or premium. */
@Composable
fun UserDisplayName(displayName: String, verified: Boolean, premium: Boolean, modifier: Modifier = Modifier) {
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        Text(
            displayName,
            fontWeight = FontWeight.Bold,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
            modifier = Modifier.weight(1f, fill = false),
        )
        if (verified || premium) {
            Icon(
                Icons.Filled.CheckCircle,
                contentDescription = null,
                tint = MaterialTheme.colors.primary,
                modifier = Modifier.padding(start = 2.dp).size(14.dp),
            )
        }
    }
}

/** An account's picture at one of the fixed [Dimension]s (read as dp). */
@Composable
fun AvatarImage(imageUrl: String?, size: Dimension, modifier: Modifier = Modifier, onClick: (() -> Unit)? = null) {
    val base = modifier.size(size.value.dp).clip(CircleShape).background(MaterialTheme.colors.onSurface.copy(alpha = 0.1f))
    AsyncImage(
        model = imageUrl,
        contentDescription = null,
        contentScale = ContentScale.Crop,
        modifier = if (onClick != null) base.clickable(onClick = onClick) else base,
    )
}
