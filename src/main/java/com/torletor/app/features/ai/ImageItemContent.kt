/*
 * Renders one image row of a lazy list by index. It takes the image from the held list and passes
 * it, with the navigation handler and a modifier built from TruthAIImagesDimens values, to
 * TruthAIScreen.renderImageItemEntry.
 */
package com.torletor.app.features.ai

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.features.ai.TruthAIImagesDimens
import com.torletor.core.data.models.ai.AIResultImage
import navigation.NavHandler

class ImageItemContent(
    private val images: List<AIResultImage>,
    private val navHandler: NavHandler
) {
    @Composable
    fun LazyItemScope.renderItem(index: Int) {
        // The index must lie within images, or this lookup throws.
        val image = images[index]
        val smallSpacing = TruthAIImagesDimens.maxRowHeight
        val paddingH = TruthAIImagesDimens.smallSpacing
        TruthAIScreen.renderImageItemEntry(
            image = image,
            navHandler = navHandler,
            modifier = Q2.d_2.v(
                androidx.compose.foundation.layout.d_2.h(Modifier, smallSpacing),
                Q.g_2.b(paddingH)
            )
        )
    }
}
