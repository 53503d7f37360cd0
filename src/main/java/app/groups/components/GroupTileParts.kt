package app.groups.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material.icons.filled.Public
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import app.theme2.GrayPalette
import app.theme2.StatusPalette
import coil.compose.AsyncImage
import com.torletor.core.data.models.groups.GroupVisibility

/** Whether the group tiles around are shown expanded (the tile's gradient lightens, its name spaces out). */
val LocalIsExpanded = compositionLocalOf { false }

// The group tile's join button: the accent while not a member, neutral once joined.
internal val Accent: Color = StatusPalette.deep
internal val AccentDark: Color = StatusPalette.highlight
internal val Neutral: Color = GrayPalette.gray600
internal val NeutralDark: Color = GrayPalette.gray100
internal val White: Color = GrayPalette.white

/**
 * A card showing the picture [model] cropped to its shape under [overlayBrush], with
 * [topEndContent] in its top-end corner and [content] at its bottom; [onClick] null leaves it
 * inert.
 */
@Composable
fun TruthImageCard(
    model: Any?,
    modifier: Modifier,
    contentPadding: PaddingValues,
    onClick: (() -> Unit)?,
    shape: Shape,
    overlayBrush: Brush,
    topEndContent: @Composable () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Box(modifier.clip(shape).let { if (onClick != null) it.clickable(onClick = onClick) else it }) {
        AsyncImage(model = model, contentDescription = null, contentScale = ContentScale.Crop, modifier = Modifier.fillMaxSize())
        Box(Modifier.fillMaxSize().background(overlayBrush))
        Box(Modifier.align(Alignment.TopEnd).padding(contentPadding)) { topEndContent() }
        Column(Modifier.align(Alignment.BottomStart).padding(contentPadding), content = content)
    }
}

/** The icon of a group's [visibility]: open to everyone, or members only. */
@Composable
fun GroupVisibilityIcon(visibility: GroupVisibility, tint: Color) {
    Icon(
        imageVector = if (visibility == GroupVisibility.MembersOnly) Icons.Filled.Lock else Icons.Filled.Public,
        contentDescription = null,
        tint = tint,
        modifier = Modifier.size(16.dp),
    )
}
