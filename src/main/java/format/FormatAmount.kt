package format

import app.predictions5.OrderCalculator
import java.math.BigDecimal

/** A dollar amount as the server sends it ("12.5") shown with two decimals ("12.50"); a value that is not a number counts as 0. */
fun String.formatAmount(): String = OrderCalculator.formatAmount(toBigDecimalOrNull() ?: BigDecimal.ZERO)
