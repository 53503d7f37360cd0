/*
 * Carries the result of an integrity token request into handleResponse: a token, or error text and
 * a code. The default errorCode of 0 selects the success path there.
 */
package app.interceptors.integrity

import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.android.play.core.integrity.StandardIntegrityException

internal data class IntegrityHeader(
    val appIntegrityResponse: IntegrityTokenResponse? = null,
    val error: String? = null,
    val errorCode: Int = 0,
    val remediableException: StandardIntegrityException? = null,
)
