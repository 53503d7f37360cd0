/*
 * Streams an AI reply as server-sent events. createEventStream POSTs a JSON body and exposes the
 * reply as a cold Flow of ApiResult. In the OkHttp callback, a failed connection or a non-2xx
 * status becomes a single Error. Otherwise the body goes to parseLines, which passes each "data: "
 * payload to handleData to be decoded and emitted as Delta or Response. The channel closes when
 * the body ends or fails, and closing the flow cancels the HTTP call.
 */
package app.data.ai

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.squareup.moshi.Moshi
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.ai.StreamEventData
import java.io.IOException
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import okhttp3.Call
import okhttp3.Callback
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSource
import stream.ApiResult
import stream.Delta
import stream.Error
import stream.Response

class SseClient(
    private val okHttpClient: OkHttpClient,
    private val moshi: Moshi,
) {
    /**
     * Both adapters are built once per client and reused for every event and every error body.
     */
    private val eventAdapter = moshi.adapter(StreamEventData::class.java)
    private val errorAdapter = moshi.adapter(ApiError.TruthErrors::class.java)
    private var lastEventTimeMillis: Long = 0

    /**
     * Decodes one payload and emits at most one ApiResult. It runs on an OkHttp callback thread,
     * so it uses non-suspending trySend.
     */
    private fun handleData(
        scope: ProducerScope<ApiResult>,
        jsonData: String,
    ) {
        try {
            // A JSON null payload decodes to null and is skipped without emitting.
            val eventData = eventAdapter.fromJson(jsonData) ?: return
            val value = eventData.value
            val content = value.content
            val result: ApiResult? =
                when (eventData.type) {
                    "delta" -> {
                        // Content may be null; fall back to an empty string.
                        val delta = Delta(content ?: "", content.isNullOrEmpty())
                        lastEventTimeMillis = System.currentTimeMillis()
                        delta
                    }
                    "response" -> {
                        val id = value.id
                        val searchResults = value.searchResults ?: emptyList()
                        val images = value.images ?: emptyList()

                        // A response event lacking id or content emits nothing; missing
                        // searchResults or images just become empty lists.
                        if (id != null && content != null) {
                            Response(
                                id = id,
                                content = content,
                                searchResults = searchResults,
                                conversationId = value.conversationId,
                                images = images,
                            )
                        } else {
                            null
                        }
                    }
                    else -> {
                        // Other event types ... ignore
                        null
                    }
                }
            // The trySend outcome is not checked. Any exception from decoding or sending lands in
            // the catch below, so one bad line does not end the stream.
            result?.let { scope.trySend(it) }
        } catch (e: Exception) {
            // Ignore malformed events and continue streaming
        }
    }

    // Server-sent event payloads follow a "data: " prefix on each line.
    private fun parseLines(scope: ProducerScope<ApiResult>, source: BufferedSource) {
        // Blocks the calling thread for as long as the body keeps delivering lines.
        while (!source.exhausted()) {
            val line = source.readUtf8Line() ?: break
            // Lines without the prefix, such as blank separators, are skipped. Each data line is
            // decoded on its own, so a payload split over several data lines is never joined.
            if (line.startsWith("data: ")) {
                // 6 is the length of "data: ", so "data: {}" yields "{}".
                val data = line.substring(6)
                handleData(scope, data)
            }
        }
    }

    /**
     * Each collection sends a new POST with requestBody as JSON. Connection, status and stream
     * failures are delivered as Error items before the flow completes.
     */
    fun createEventStream(
        url: String,
        requestBody: String,
    ): Flow<ApiResult> =
        callbackFlow {
            val request =
                Request
                    .Builder()
                    .url(url)
                    .post(requestBody.toRequestBody("application/json".toMediaType()))
                    .header("Accept", "text/event-stream")
                    .header("Cache-Control", "no-cache")
                    .build()

            val call = okHttpClient.newCall(request)

            // Enqueued through the Firebase Performance wrapper so the request is traced. Both
            // callbacks run on OkHttp threads, outside the flow's coroutine.
            FirebasePerfOkHttpClient.enqueue(
                call,
                object : Callback {
                    override fun onFailure(
                        call: Call,
                        e: IOException,
                    ) {
                        // The collector receives one Error, then normal completion.
                        trySend(Error("Connection failed: ${e.message}", null))
                        close()
                    }

                    override fun onResponse(
                        call: Call,
                        response: okhttp3.Response,
                    ) {
                        if (!response.isSuccessful) {
                            // The message is the same status text on every branch, e.g. "HTTP 404:
                            // Not Found". Only the TruthErrors differ, and they are null when the
                            // body is missing, empty or not error JSON.
                            val (message, truthErrors) =
                                try {
                                    val jsonBodyString = response.body!!.string()
                                    errorAdapter.fromJson(jsonBodyString)?.let {
                                        Pair("HTTP ${response.code}: ${response.message}", it)
                                    } ?: Pair("HTTP ${response.code}: ${response.message}", null)
                                } catch (e: Exception) {
                                    Pair("HTTP ${response.code}: ${response.message}", null)
                                }

                            trySend(
                                Error(message, truthErrors),
                            )
                            close()
                            // Skips stream parsing for the failed response.
                            return
                        }

                        // Reading the live source lets events be handled as they arrive instead of
                        // after the whole body is buffered.
                        val source = response.body!!.source()
                        try {
                            parseLines(this@callbackFlow, source)
                        } catch (e: Exception) {
                            // This includes the IOException raised when call.cancel() aborts the
                            // read after the collector leaves. In that case the channel is already
                            // closed and trySend simply fails.
                            trySend(
                                Error(
                                    message = "Stream processing error: ${e.message}",
                                    apiError = null,
                                ),
                            )
                        } finally {
                            // Runs on normal end and on error alike, releasing the response and
                            // completing the flow.
                            response.close()
                            close()
                        }
                    }
                },
            )
            // Cancel the HTTP call once the flow is closed or its collector goes away.
            awaitClose {
                // Cancelling also aborts the blocking read in parseLines on the callback thread.
                call.cancel()
            }
        }
}
