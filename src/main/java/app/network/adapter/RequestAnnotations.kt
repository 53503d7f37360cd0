package app.network.adapter

import annotations.getAnnotation
import okhttp3.Request

/**
 * reportError reads this for each failed call. Null means the call's HTTP errors are reported.
 */
fun Request.getErrorAnnotation(): IgnoreErrorCode? {
    return getAnnotation(IgnoreErrorCode::class.java)
}
