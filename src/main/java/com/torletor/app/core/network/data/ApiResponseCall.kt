/*
 * Adapts a Retrofit Call<T> into a Call<R> whose result is the ApiResponse value given at
 * construction. Request, clone, cancellation, timeout and state queries pass straight to the
 * wrapped call. execute and enqueue never run that call; they return the stored value inside a
 * synthetic success response.
 */
package com.torletor.app.core.network.data

import app.paging2.ApiResponse
import okhttp3.Headers
import okhttp3.Protocol
import okhttp3.Request as HttpRequest
import okhttp3.Request.Builder as HttpRequestBuilder
import okhttp3.Response as HttpResponse
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ApiResponseCall<R : ApiResponse<T>, T>(
    private val delegate: Call<T>,
    private val apiResponse: R
) : Call<R> {

    override fun request(): HttpRequest {
        return delegate.request()
    }

    override fun clone(): Call<R> {
        return ApiResponseCall(delegate.clone(), apiResponse)
    }
    override fun isExecuted(): Boolean {
        return delegate.isExecuted()
    }

    override fun isCanceled(): Boolean {
        return delegate.isCanceled()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    override fun cancel() {
        delegate.cancel()
    }

    override fun execute(): Response<R> {
        // Response.success pairs the stored value with the raw response from getResponse, and it
        // rejects a raw response whose code is outside 2xx, so the 200 below is required.
        return Response.success(apiResponse, getResponse())
    }

    override fun enqueue(callback: Callback<R>) {
        // The callback runs synchronously, before enqueue returns, and onFailure is never called.
        callback.onResponse(this, execute())
    }

    // Placeholder raw response wrapped around the already known result
    private fun getResponse(): HttpResponse {
        val requestBuilder = HttpRequestBuilder()
        // Response.Builder needs a request to build, so a fixed local URL is supplied; nothing is
        // sent to it.
        requestBuilder.url("http://localhost/")
        return HttpResponse.Builder()
            .request(requestBuilder.build())
            .protocol(Protocol.HTTP_1_1)
            .message("OK")
            .code(200)
            .headers(Headers.Builder().build())
            .body(ByteArray(0).toResponseBody(null))
            .sentRequestAtMillis(0L)
            .receivedResponseAtMillis(0L)
            .build()
    }
}
