/*
 * Shows AI result images as justified rows in a scrolling list and turns taps into navigation.
 * StaggeredImageGrid works out the usable width, packs the images into rows with
 * layoutJustifiedRows and renders each row with JustifiedImageRow. Each row draws its images at a
 * fixed 72dp height, using the widths computed for that row and matched to the images by index. A
 * tap opens the image URL in the media viewer, and a long press opens the encoded source URL in
 * the web view. configureImagesSection registers the screen's content on the navigation graph.
 */
package app.features.ai

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.torletor.core.data.models.ai.AIResultImage
import app.navigation.routes.MediaViewerRoute as MediaDestination
import app.navigation.routes.AiImagesRoute as TruthAIImagesDestination
import app.navigation.routes.WebviewRoute as WebDestination
import androidx.navigation.NavGraphBuilder
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import app.navhost.NavHandler
import res.Drawables
import app.navhost.routes.composable as composableRoute

/**
 * heights must have at least as many entries as images, because each image reads heights[index];
 * the values are applied as widths in dp, and the 72dp height matches the base height used by
 * layoutJustifiedRows.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JustifiedImageRow(
    images: List<AIResultImage>,
    heights: List<Float>,
    modifier: Modifier = Modifier,
    navHandler: NavHandler
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        images.forEachIndexed { index, image ->
            val imageRequest = ImageRequest.Builder(LocalContext.current)
                .data(image.imageUrl)
                .crossfade(true)
                .placeholder(Drawables.imagePlaceholder)
                .build()
            // The height stays fixed while the width is scaled by the row's factor, so the box no
            // longer has the image's aspect ratio; Crop fills the box and trims the overflow
            // instead of letterboxing.
            AsyncImage(
                model = imageRequest,
                contentDescription = null,
                contentScale = ContentScale.Crop,
                modifier = Modifier
                        .height(72.dp)
                        .width(heights[index].dp)
                        .clip(RoundedCornerShape(8.dp))
                    .combinedClickable(
                    onClick = { openImage(image, navHandler) },
                    onLongClick = { onImageLinkClick(image, navHandler) }
                )
            )
        }
    }
}

private fun openImage(image: AIResultImage, navHandler: NavHandler) {
    navHandler.navigate(MediaDestination.MediaViewerByUrlRoute(image.imageUrl), null)
}

private fun onImageLinkClick(image: AIResultImage, navHandler: NavHandler) {
    // URLEncoder form-encodes the source URL in UTF-8 before it is handed to the web view route.
    val encodedUrl = URLEncoder.encode(image.sourceUrl, StandardCharsets.UTF_8.toString())
    navHandler.navigate(WebDestination.WebviewInstance(encodedUrl), null)
}

@Composable
fun StaggeredImageGrid(
    images: List<AIResultImage>,
    modifier: Modifier = Modifier,
    navHandler: NavHandler
) {
    // Screen width in dp minus 16dp on each side; a 360dp screen gives the 328dp used in the
    // layout example below.
    val screenWidth = LocalConfiguration.current.screenWidthDp.toFloat()
    val contentPadding = 16f
    val itemSpacing = 8f
    val availableWidth = screenWidth - contentPadding * 2

    // Rows are recomputed only when the images list changes, not on every recomposition.
    val rows = remember(images) {
        layoutJustifiedRows(
            images = images,
            availableWidth = availableWidth,
            itemSpacing = itemSpacing
        )
    }
    LazyColumn(
        modifier = modifier,
        contentPadding = PaddingValues(itemSpacing.dp),
        verticalArrangement = Arrangement.spacedBy(itemSpacing.dp)
    ) {
        items(rows) { row ->
            JustifiedImageRow(row.images, row.widths, Modifier.fillMaxWidth(), navHandler)
        }
    }
}

// Packs images into rows at a 72dp base height, then scales each row's widths to fill the available width.
private fun layoutJustifiedRows(
    images: List<AIResultImage>,
    availableWidth: Float,
    itemSpacing: Float
): List<ImageRow> {
    val rows = mutableListOf<ImageRow>()
    val currentRow = mutableListOf<AIResultImage>()
    // Sum of the base widths in the open row, without gaps; this sum is the divisor of the row's
    // scale.
    var currentRowWidth = 0f
    val targetHeight = 72f
    // Base widths of the open row's images, in order, multiplied by the scale when the row closes.
    val currentRowWidthDp = mutableListOf<Float>()

    images.forEach { image ->
        val aspect = image.width.toFloat() / image.height.toFloat()
        // A 1200×800 image has aspect 1.5 and a base width of 108dp at the 72dp height.
        val width = targetHeight * aspect
        // Counted before this image is added, so it covers only the gaps already in the open row:
        // two images give one 8dp gap.
        val spacing = if (currentRow.size > 1) (currentRow.size - 1) * itemSpacing else 0f
        // A row never starts empty, so a single image wider than the available width still takes a
        // row of its own.
        if (currentRow.isNotEmpty() && (currentRowWidth + width + itemSpacing) > availableWidth) {
            // This row is closed with currentRow.size - 1 gaps as its spacing, and its images
            // are scaled to fill the width left after those gaps.
            val scale = (availableWidth - spacing) / currentRowWidth
            val rowWidths = currentRowWidthDp.map { it * scale }
            // toList copies the images because currentRow is cleared and reused for the next row.
            rows.add(ImageRow(currentRow.toList(), rowWidths))
            currentRow.clear()
            currentRowWidthDp.clear()
            currentRowWidth = 0f
        }
        // The image that caused the row to close becomes the first image of the next row.
        currentRow.add(image)
        currentRowWidthDp.add(width)
        currentRowWidth += width
    }

    if (currentRow.isNotEmpty()) {
        val spacing = if (currentRow.size > 1) (currentRow.size - 1) * itemSpacing else 0f
        // With 328dp, 8dp gaps and two images of aspect 1.5 and 1 (108 + 72 = 180), scale =
        // 320 / 180 ≈ 1.78, giving widths ≈ 192 and 128. A lone last image is also scaled up to
        // the full width.
        val scale = (availableWidth - spacing) / currentRowWidth
        val rowWidths = currentRowWidthDp.map { it * scale }
        rows.add(ImageRow(currentRow.toList(), rowWidths))
    }

    // An empty images list produces no rows.
    return rows
}

/**
 * Binds the images route to the content returned by TruthAIImagesComposables.screenContent().
 */
fun NavGraphBuilder.configureImagesSection() {
    composableRoute(TruthAIImagesDestination, content = TruthAIImagesComposables.screenContent())
}
