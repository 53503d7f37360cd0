package formatting

/** The count with K or M, as [formatCount] writes it (the following list's subtitle). */
fun Int.formatWithKOrM(): String = formatCount(this)
