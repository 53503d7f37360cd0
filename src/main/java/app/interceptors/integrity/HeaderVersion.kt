/*
 * A function annotation carrying an integer version, kept at runtime so it can be read through
 * reflection.
 */
package app.interceptors.integrity

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class HeaderVersion(
    val value: Int,
)
