/*
 * A function annotation with no values, kept at runtime so reflection can detect its presence on a
 * function.
 */
package app.interceptors.integrity

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SkipAssertion()
