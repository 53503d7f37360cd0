package dimensions

/** A measured size in pixels. */
@JvmInline
value class DimensionCheck(val value: Int)
