package app.annotations2

import retrofit2.Invocation
import app.http.D_2

/**
 * Yields null when d() is null or the invoked method lacks the annotation.
 */
fun <T : Annotation> D_2.findAnnotation(annotationClass: Class<T>): T? =
    (d() as Invocation?)
        ?.method()
        ?.getAnnotation(annotationClass)

fun <T : Annotation> D_2.hasAnnotation(annotationClass: Class<T>): Boolean =
    findAnnotation(annotationClass) != null
