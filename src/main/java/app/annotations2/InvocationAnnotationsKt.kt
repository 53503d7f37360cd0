package app.annotations2

import retrofit2.Invocation
import okhttp3.Request

/**
 * Yields null when d() is null or the invoked method lacks the annotation.
 */
fun <T : Annotation> Request.findAnnotation(annotationClass: Class<T>): T? =
    tag(Invocation::class.java)
        ?.method()
        ?.getAnnotation(annotationClass)

fun <T : Annotation> Request.hasAnnotation(annotationClass: Class<T>): Boolean =
    findAnnotation(annotationClass) != null

/** The annotation of the Retrofit method behind [request], or null when it has none. */
fun <T : Annotation> annotationOf(request: Request, annotationClass: Class<T>): T? =
    request.findAnnotation(annotationClass)
