package format

import app.extension.formatCompact

/** A count shown short: 950 as "950", 12500 as "12.5K", 2.0 as "2". */
fun formatLargeNumber(value: Number): String = value.formatCompact()
