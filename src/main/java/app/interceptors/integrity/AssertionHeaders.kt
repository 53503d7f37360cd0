/*
 * Turns an IntegrityHeader into an x-tru-assertion request header, or into a local failure.
 * handleResponse switches on errorCode. Code 0 sends a Base64-encoded JSON payload holding the
 * token. The codes in the first group, and any unlisted code, send that payload with error and
 * error_code added. The remaining listed codes return a built 500 response with a TruthErrors JSON
 * body and never call chain.proceed, so the request does not go out. The internal JsonBuilder
 * extensions delegate to the private builders that fill both payloads.
 */
package app.interceptors.integrity

import android.os.Build
import app.json.JsonBuilder
import com.squareup.moshi.Moshi
import com.torletor.app.core.network.data.HttpCode
import com.torletor.core.common.error.ApiError.TruthErrors
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.Base64

/**
 * Build payload with integrity response
 */
internal fun JsonBuilder.integrityPayload(date: Long, response: IntegrityHeader) = buildPayload(date, response)

/**
 * Build payload with integrity error response
 */
internal fun JsonBuilder.integrityPayloadWithError(date: Long, response: IntegrityHeader) = buildErrorPayload(date, response)

/**
 * Builds a 500 response whose JSON body is the given error
 */
private fun errorResponse(request: Request, moshi: Moshi, errType: TruthErrors) = Response.Builder()
    .request(request)
    .protocol(Protocol.HTTP_2)
    .message("")
    .code(HttpCode.InternalServerError.code)
    .body(moshi.adapter(TruthErrors::class.java).toJson(errType).toResponseBody("application/json".toMediaType()))
    .build()

/**
 * Implementation for building payload
 */
private fun JsonBuilder.buildPayload(date: Long, response: IntegrityHeader) =
    run {
        // These fields are shared with the error payload: the Android SDK level, the manufacturer
        // and model joined by an underscore, the caller's date, and the token, which is null when
        // appIntegrityResponse is absent.
        putValue("p", 2)
        putValue("v", Build.VERSION.SDK_INT)
        putValue("device_model", "${Build.MANUFACTURER}_${Build.MODEL}")
        putValue("date", date)
        putValue("integrity_token", response.appIntegrityResponse?.token())
    }

/**
 * Implementation for building error payload
 */
private fun JsonBuilder.buildErrorPayload(date: Long, response: IntegrityHeader) =
    run {
        putValue("p", 2)
        putValue("v", Build.VERSION.SDK_INT)
        putValue("device_model", "${Build.MANUFACTURER}_${Build.MODEL}")
        putValue("date", date)
        // Only this variant adds the error text and code from the IntegrityHeader, alongside the
        // same shared fields and token.
        putValue("error", response.error)
        putValue("error_code", response.errorCode)
        putValue("integrity_token", response.appIntegrityResponse?.token())
    }

/**
 * Encode assertion header for backend to read
 */
private fun encodeAssertion(response: IntegrityHeader, date: Long) =
    JsonBuilder { integrityPayloadWithError(date, response) }.toString().let { payloadJson ->
        Base64.getEncoder().encodeToString(payloadJson.toByteArray())
    }

/**
 * Handle Integrity tokens to build request Payload and header
 */
internal fun handleResponse(response: IntegrityHeader, date: Long, newRequest: Request, chain: Interceptor.Chain, moshi: Moshi): Response =
    when (response.errorCode) {
        // Proceed with the error details in the assertion header
        -100,
        -13,
        -19,
        -18,
        -17,
        -12,
        -8,
        -> newRequest.newBuilder().apply { addHeader("x-tru-assertion", encodeAssertion(response, date)) }.build().let {
            // Unlike the 500 cases below, these codes still send the request, carrying the error
            // details inside the encoded assertion header.
            chain.proceed(it)
        }
        // The remaining error codes fail with a 500 response
        -9,
        -2,
        -1, ->
        errorResponse(newRequest, moshi, TruthErrors.appIntegrityPlayStoreError)

        -14, ->
        errorResponse(newRequest, moshi, TruthErrors.appIntegrityPlayStoreError)

        -15, ->
        errorResponse(newRequest, moshi, TruthErrors.appIntegrityPlayServicesError)

        -16,
        -7,
        -5,
        -3, ->
        errorResponse(newRequest, moshi, TruthErrors.appIntegrityError)

        -6, ->
        errorResponse(newRequest, moshi, TruthErrors.appIntegrityPlayServicesError)

        -4, ->
        errorResponse(newRequest, moshi, TruthErrors.appIntegrityPlayStoreAccountError)

        // No error: send the payload without error details
        0 ->
        newRequest.newBuilder().apply {
            // This uses the same Base64-of-JSON encoding as encodeAssertion, but the payload comes
            // from integrityPayload, so it has no error or error_code fields.
            addHeader(
                "x-tru-assertion",
                JsonBuilder { integrityPayload(date, response) }.toString().let { payloadJson ->
                    Base64.getEncoder().encodeToString(payloadJson.toByteArray())
                },
            )
        }.build().let {
            chain.proceed(it)
        }

        else ->
            newRequest.newBuilder().apply { addHeader("x-tru-assertion", encodeAssertion(response, date)) }.build().let {
                // Any code not listed, such as 1 or -20, lands here and is handled like the first
                // group: the request proceeds with the error payload.
                chain.proceed(it)
            }
    }
