/*
 * Records an Identified feed item with its index and impression source.
 */
package app.chat.model

import com.torletor.core.data.models.AdImpressionSource

data class VisibleFeedItem(
    val item: Identified,
    val index: Int,
    val source: AdImpressionSource
)
