/*
 * Millisecond write timeout for a Retrofit method, read by TimeoutInterceptor through runtime
 * reflection.
 */
package app.interceptors.integrity

@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class WriteTimeout(val value: Int)
