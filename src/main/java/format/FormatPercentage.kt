package format

import java.math.RoundingMode

/** A price as the server sends it ("0.42") as a chance ("42%"); null when it is missing or not a number. */
fun formatPercentage(price: String?): String? =
    price?.toBigDecimalOrNull()?.movePointRight(2)?.setScale(0, RoundingMode.HALF_UP)?.toPlainString()?.plus("%")
