/*
 * Formatted strings describing a share-count order, ready for display.
 */
package app.predictions5

data class SharesOrderResult(
    val shares: String,
    val averagePriceCents: String,
    val totalCost: String,
    val payout: String,
    val gainPerShare: String,
)
