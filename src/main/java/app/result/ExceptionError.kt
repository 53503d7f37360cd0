package app.result

public data class ExceptionError(
  public val exception: Throwable,
) : ApiFailure {
  /**
   * Prints the label "Exception" rather than the class name.
   */
  public override fun toString(): String = "Exception(exception=$exception)"
}
