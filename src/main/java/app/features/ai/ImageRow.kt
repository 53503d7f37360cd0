/*
 * Groups a list of result images with a list of float widths as one row.
 */
package app.features.ai

import com.torletor.core.data.models.ai.AIResultImage

internal data class ImageRow(
    val images: List<AIResultImage>,
    val widths: List<Float>,
)
