package app.galtanex

/** Returns null for every call. */
object NullResultFunction : (Any?) -> Nothing? {
  /**
   * Any argument, including null, is accepted and ignored.
   */
  override fun invoke(p1: Any?): Nothing? = null
}
