/*
 * Turns user-entered order strings into display-ready results for a yes/no contract priced at a
 * per-share chance. Both calculators parse inputs leniently, treating unparseable text as zero.
 * They use the yes chance only for side "yes" in any case and the no chance otherwise, and format
 * money through formatAmount.
 */
package app.predictions5

import java.math.BigDecimal
import java.math.RoundingMode

object OrderCalculator {
    private val zero = BigDecimal.ZERO
    private val oneHundred = BigDecimal("100")

    fun calculateDollarOrder(
        amountString: String,
        yesChanceString: String,
        noChanceString: String,
        side: String,
    ): DollarOrderResult {
        val amount = amountString.toBigDecimalOrNull() ?: zero
        val yesChance = yesChanceString.toBigDecimalOrNull() ?: zero
        val noChance = noChanceString.toBigDecimalOrNull() ?: zero
        val isYes = side.equals("yes", ignoreCase = true)
        val chance = if (isYes) yesChance else noChance
        // Truncates, so a 0.305 chance shows as 30%.
        val chancePercentage = chance.multiply(oneHundred).toInt()

        return if (chance > zero && amount > zero) {
            // Only whole shares are bought, rounded down: 10 at 0.30 gives 33 shares, costing
            // 9.90, paying 33.00 and returning 0.10.
            val shares = amount.divide(chance, 0, RoundingMode.DOWN)
            val cost = shares.multiply(chance)
            val returnedToYou = amount.subtract(cost)
            DollarOrderResult(
                shares = shares.setScale(0, RoundingMode.DOWN).toPlainString(),
                cost = formatAmount(cost),
                payout = formatAmount(shares),
                returnedToYou = formatAmount(returnedToYou),
                oddsDisplay = "$chancePercentage% chance",
            )
        } else {
            // A zero or negative chance or amount buys nothing, so the entered amount is returned
            // as is.
            DollarOrderResult(
                shares = "0",
                cost = "0.00",
                payout = "0.00",
                returnedToYou = formatAmount(amount),
                oddsDisplay = "$chancePercentage% chance",
            )
        }
    }

    fun calculateSharesOrder(
        sharesString: String,
        yesChanceString: String,
        noChanceString: String,
        side: String,
    ): SharesOrderResult {
        // Fractional share counts are cut down, so "12.7" at 0.45 costs 5.40, averages 45.0 cents
        // and gains +0.55 per share.
        val numShares = (sharesString.toBigDecimalOrNull() ?: zero).setScale(0, RoundingMode.DOWN)
        val yesChance = yesChanceString.toBigDecimalOrNull() ?: zero
        val noChance = noChanceString.toBigDecimalOrNull() ?: zero
        val isYes = side.equals("yes", ignoreCase = true)
        val chance = if (isYes) yesChance else noChance

        val totalCost = numShares.multiply(chance)
        val averagePrice = chance.multiply(oneHundred)
        val gainPerShare = BigDecimal.ONE.subtract(chance)

        return SharesOrderResult(
            shares = numShares.setScale(0, RoundingMode.DOWN).toPlainString(),
            averagePriceCents = averagePrice.setScale(1, RoundingMode.HALF_UP).toPlainString(),
            totalCost = formatAmount(totalCost),
            payout = formatAmount(numShares),
            gainPerShare = "+" + formatAmount(gainPerShare),
        )
    }

    /**
     * Uses two decimals, half up, in plain notation so large or small values never print in
     * exponent form.
     */
    fun formatAmount(amount: BigDecimal): String {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString()
    }
}
