// Stand-in of the app's own server (no real one can be had): the HTTP layer of the stand-in,
// i.e. JSON helpers, the request wrapper and the router by method + path pattern.
package stubs.server

import com.squareup.moshi.Moshi
import java.net.URLDecoder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/** JSON through Moshi's plain adapter: maps, lists, strings, numbers, booleans. Null map values are left out. */
object Json {
    private val adapter = Moshi.Builder().build().adapter(Any::class.java)
    fun write(value: Any?): String = adapter.toJson(value)
    fun read(text: String): Any? = if (text.isBlank()) null else adapter.fromJson(text)
}

/** A refusal: the status code and the error body the app's ApiErrorAdapter reads. */
class HttpError(val status: Int, val body: Map<String, Any?>) : RuntimeException(body.toString())

/** {"error": message}: read by the app as a generic error (or not-found for "Record not found"). */
fun fail(status: Int, message: String) = HttpError(status, mapOf("error" to message))

/** {"errors": [{error_code, error_message, error_field}]}: read by the app as TruthErrors. */
fun invalid(code: String, message: String, field: String? = null, status: Int = 422) =
    HttpError(status, mapOf("errors" to listOf(mapOf("error_code" to code, "error_message" to message) + (field?.let { mapOf("error_field" to it) } ?: emptyMap()))))

fun notFound() = fail(404, "Record not found")

/** A reply other than a plain 200 JSON body. */
class Reply(val status: Int = 200, val body: Any? = emptyMap<String, Any>(), val headers: Map<String, String> = emptyMap())

/** One request as the handlers see it: path params, query, form or JSON body, the signed-in account. */
class Call(val request: RecordedRequest, val params: Map<String, String>, val store: Store) {
    val method: String = request.method ?: "GET"
    private val url = request.requestUrl!!
    /** Base URL as the client addressed it (the front's when there is one, else the Host header), ending in "/": used for links and media URLs. */
    val base: String = store.publicBase ?: ("${url.scheme}://" + (request.getHeader("Host") ?: "${url.host}:${url.port}") + "/")
    val path: String = url.encodedPath

    fun param(name: String): String = params[name] ?: throw notFound()
    fun query(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotEmpty() }
    fun queryAll(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun queryBool(name: String): Boolean? = query(name)?.let { it == "true" || it == "1" }
    fun queryInt(name: String): Int? = query(name)?.toIntOrNull()
    fun header(name: String): String? = request.getHeader(name)

    private val bodyText: String by lazy { request.body.clone().readUtf8() }
    private val form: Map<String, List<String>> by lazy {
        if (header("Content-Type")?.startsWith("application/x-www-form-urlencoded") != true) emptyMap()
        else bodyText.split('&').filter { it.isNotEmpty() }.map {
            val i = it.indexOf('=')
            val k = URLDecoder.decode(if (i < 0) it else it.substring(0, i), "UTF-8")
            k to URLDecoder.decode(if (i < 0) "" else it.substring(i + 1), "UTF-8")
        }.groupBy({ it.first }, { it.second })
    }

    /** The JSON object body, or an empty map. */
    @Suppress("UNCHECKED_CAST")
    val json: Map<String, Any?> by lazy {
        if (form.isNotEmpty() || bodyText.isBlank() || header("Content-Type")?.startsWith("multipart/") == true) emptyMap()
        else (runCatching { Json.read(bodyText) }.getOrNull() as? Map<String, Any?>)
            ?: throw fail(400, "Malformed JSON body")
    }

    /** A field of a form or JSON body as text (JSON numbers without a fraction print as integers). */
    fun field(name: String): String? = form[name]?.lastOrNull() ?: json[name]?.let { text(it) }
    fun fieldAll(name: String): List<String> = form[name] ?: (json[name] as? List<*>)?.mapNotNull { it?.let(::text) } ?: emptyList()
    fun fieldBool(name: String): Boolean? = json[name] as? Boolean ?: field(name)?.let { it == "true" || it == "1" }
    fun required(name: String): String = field(name) ?: throw invalid("UNPROCESSABLE_ENTITY", "$name is required", name)

    /** The account of the bearer token, or null without one. A token that is unknown or revoked fails with 401. */
    val viewer: Account? by lazy {
        val auth = header("Authorization") ?: return@lazy null
        val token = auth.removePrefix("Bearer ").trim()
        store.tokens[token]?.account ?: throw fail(401, "The access token is invalid")
    }

    /** The signed-in account; 401 when the request carries no valid bearer token. */
    val me: Account get() = viewer ?: throw fail(401, "This method requires an authenticated user")

    companion object {
        fun text(v: Any): String = if (v is Double && v == Math.floor(v) && !v.isInfinite()) v.toLong().toString() else v.toString()
    }
}

/** Routes by method + path pattern ("/api/v1/accounts/{id}"); the match with the most literal segments wins. */
class Router {
    private class Route(val method: String, pattern: String, val handler: (Call) -> Any?) {
        val parts = pattern.trim('/').split('/')
        val literals = parts.count { !it.startsWith("{") }
        fun match(segs: List<String>): Map<String, String>? {
            if (segs.size != parts.size) return null
            val out = HashMap<String, String>()
            for (i in parts.indices) {
                val p = parts[i]
                if (p.startsWith("{")) out[p.trim('{', '}')] = segs[i] else if (p != segs[i]) return null
            }
            return out
        }
    }

    private val routes = ArrayList<Route>()
    /** Replies to repeated Idempotency-Key requests: the first answer is given again, the change is not redone. */
    private val idempotent = HashMap<String, MockResponse>()

    fun get(p: String, h: (Call) -> Any?) = routes.add(Route("GET", p, h))
    fun post(p: String, h: (Call) -> Any?) = routes.add(Route("POST", p, h))
    fun put(p: String, h: (Call) -> Any?) = routes.add(Route("PUT", p, h))
    fun patch(p: String, h: (Call) -> Any?) = routes.add(Route("PATCH", p, h))
    fun delete(p: String, h: (Call) -> Any?) = routes.add(Route("DELETE", p, h))
    fun head(p: String, h: (Call) -> Any?) = routes.add(Route("HEAD", p, h))

    fun dispatch(request: RecordedRequest, store: Store): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val segs = url.pathSegments.filter { it.isNotEmpty() }
        // A client that cannot send PATCH (HttpURLConnection) posts with X-HTTP-Method-Override.
        val method = request.getHeader("X-HTTP-Method-Override")?.takeIf { request.method == "POST" } ?: request.method
        val found = routes.filter { it.method == method }
            .mapNotNull { r -> r.match(segs)?.let { r to it } }
            .maxByOrNull { it.first.literals }
            ?: return respond(notFound())
        val call = Call(request, found.second, store)
        return synchronized(store) {
            try {
                store.tick()
                val key = request.getHeader("Idempotency-Key")?.let { k -> call.viewer?.let { "${it.id} $k ${request.method} ${url.encodedPath}" } }
                key?.let { idempotent[it] }?.let { return@synchronized it.clone() }
                respond(found.first.handler(call)).also { r -> if (key != null && r.status.contains(" 2")) idempotent[key] = r.clone() }
            } catch (e: HttpError) {
                respond(e)
            } catch (e: Exception) {
                e.printStackTrace()
                respond(fail(500, e.toString()))
            }
        }
    }

    private fun respond(result: Any?): MockResponse = when (result) {
        is HttpError -> json(result.status, result.body)
        is Reply -> json(result.status, result.body).also { r -> result.headers.forEach { (k, v) -> r.setHeader(k, v) } }
        is MockResponse -> result
        Unit, null -> json(200, emptyMap<String, Any>())
        else -> json(200, result)
    }

    private fun json(status: Int, body: Any?) = MockResponse().setResponseCode(status)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body))
}

/**
 * One page of a list. Lists ordered newest first by numeric id page with max_id / since_id / min_id;
 * others page with offset. The Link header names the next page when there may be one.
 */
fun <T> page(call: Call, items: List<T>, id: (T) -> String, byId: Boolean = true, defaultLimit: Int = 20, render: (T) -> Any?): Reply {
    val limit = (call.queryInt("limit") ?: defaultLimit).coerceIn(1, 80)
    val out: List<T>
    var nextQuery: String? = null
    if (byId) {
        val max = call.query("max_id")?.toLongOrNull()
        val since = (call.query("since_id") ?: call.query("min_id"))?.toLongOrNull()
        val filtered = items.filter { t -> val n = id(t).toLong(); (max == null || n < max) && (since == null || n > since) }
        out = if (call.query("min_id") != null) filtered.takeLast(limit) else filtered.take(limit)
        if (filtered.size > out.size && out.isNotEmpty()) nextQuery = "max_id=" + id(out.last())
    } else {
        val offset = call.queryInt("offset") ?: 0
        out = items.drop(offset).take(limit)
        if (items.size > offset + out.size) nextQuery = "offset=" + (offset + out.size)
    }
    val headers = LinkedHashMap<String, String>()
    headers["x-total-count"] = items.size.toString()
    if (nextQuery != null) {
        val keep = call.request.requestUrl!!.newBuilder().removeAllQueryParameters("max_id").removeAllQueryParameters("offset")
            .removeAllQueryParameters("since_id").removeAllQueryParameters("min_id").build()
        val next = keep.newBuilder().encodedQuery(listOfNotNull(keep.encodedQuery, nextQuery).joinToString("&")).build()
        val link = call.base.trimEnd('/') + next.encodedPath + "?" + next.encodedQuery
        headers["Link"] = "<$link>; rel=\"next\""
    }
    return Reply(200, out.map(render), headers)
}
