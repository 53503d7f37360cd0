/*
 * Failure value that carries only a text message, with data-class equality.
 */
package app.result

public data class GenericError(
  public val message: String,
) : ApiFailure
