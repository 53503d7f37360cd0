/*
 * Millisecond read timeout for a Retrofit method; runtime retention lets TimeoutInterceptor find
 * it by reflection.
 */
package app.interceptors.integrity

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class ReadTimeout(val value: Int)
