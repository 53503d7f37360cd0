/*
 * Reads IgnoreErrorCode from the Retrofit method behind this request, else returns null.
 */
package app.network.adapter

import retrofit2.Invocation
import okhttp3.Request

fun Request.getErrorAnnotation(): IgnoreErrorCode? {
    return tag(Invocation::class.java)?.method()?.getAnnotation(IgnoreErrorCode::class.java)
}
