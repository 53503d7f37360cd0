package app.result

public data class ExceptionError(
  public val exception: Throwable,
) : ApiFailure {
  /** [exception], under the name some callers read. */
  public val throwable: Throwable get() = exception

  /**
   * Prints the label "Exception" rather than the class name.
   */
  public override fun toString(): String = "Exception(exception=$exception)"
}
