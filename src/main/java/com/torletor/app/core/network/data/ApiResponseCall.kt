package com.torletor.app.core.network.data

import app.paging2.ApiResponse
import app.http.Defaults
import http.HttpRequest
import http.HttpRequestBuilder
import http.HttpResponse
import app.http.Protocol
import http.TrailersSource
import okhttp3.Headers
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a call whose result is already known. apiResponse is always returned as a success, and the
 * delegate is used only for request(), c(), cancel() and clone().
 */
class ApiResponseCall<R : ApiResponse<T>, T : Any>(
    private val delegate: Call<T>,
    private val apiResponse: R
) : Call<R> {

    override fun request(): HttpRequest {
        return delegate.request()
    }

    /**
     * The clone shares the same apiResponse instance with this call.
     */
    override fun clone(): Call<R> {
        return ApiResponseCall(delegate.clone(), apiResponse)
    }
    override fun c(): Boolean {
        return delegate.c()
    }

    override fun cancel() {
        delegate.cancel()
    }

    /**
     * The delegate is never run, so every call returns the same apiResponse with status 200.
     */
    override fun execute(): Response<R> {
        return Response.success(apiResponse, getResponse())
    }

    /**
     * The callback runs on the calling thread before enqueue returns, and onFailure is never
     * invoked.
     */
    override fun enqueue(callback: Callback<R>) {
        callback.onResponse(this, execute())
    }

    // Placeholder raw response wrapped around the already known result
    private fun getResponse(): HttpResponse {
        val requestBuilder = HttpRequestBuilder()
        requestBuilder.url("http://localhost/")
        return HttpResponse(
            HttpRequest(requestBuilder),
            Protocol.HTTP_1_1,
            "OK",
            200,
            null,
            Headers.Builder().build(),
            Defaults.EMPTY_BODY,
            null,
            null,
            null,
            0L,
            0L,
            null,
            TrailersSource.EMPTY
        )
    }
}
