/*
 * Formatted strings describing a dollar-amount order, ready for display.
 */
package app.predictions5

data class DollarOrderResult(
    val shares: String,
    val cost: String,
    val payout: String,
    val returnedToYou: String,
    val oddsDisplay: String,
)
