/*
 * Fixed dp and sp sizes for the AI images screen; ContentPadding, MaxRowHeight and BadgePadding
 * alias other entries, so they follow any change to those entries.
 */
package app.features.ai

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object TruthAIImagesDimens {
    val LargeSpacing = 16.dp
    val ContentPadding = LargeSpacing
    val ImageHeight = 80.dp
    val SmallSpacing = 8.dp
    val MaxRowHeight = ImageHeight
    val IconButtonSize = 40.dp
    val OverlapOffset = (-8).dp
    val IconSize = 20.dp
    val ExtraSmallSpacing = 4.dp
    val MediumSpacing = 12.dp
    val TitleTextSize = 24.sp
    val BadgePadding = ExtraSmallSpacing
}
