/*
 * Obtains Play Integrity tokens through one shared runner and builds a canonical text form of an
 * OkHttp request. The three header builders differ only in which IntegrityApiClient call they
 * wrap. The runner turns success or each exception type into an IntegrityHeader and passes every
 * attempt to the logEvent callback. canonicalRequest is the only public helper here. It joins the
 * method, normalized path, sorted encoded query, selected header lines, signed header names and
 * body hash into one newline-separated string.
 */
package app.interceptors.integrity

import android.util.Log
import app.bridge2.IntegrityApiClient
import util.retry
import com.google.android.play.core.integrity.IntegrityServiceException
import com.google.android.play.core.integrity.IntegrityTokenResponse
import com.google.android.play.core.integrity.StandardIntegrityException
import com.google.android.play.core.integrity.model.StandardIntegrityErrorCode
import kotlinx.coroutines.runBlocking
import okhttp3.Headers
import okhttp3.Request
import okio.Buffer
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Errors a user can clear (Play Store or Play services missing or outdated, no network), the ones
 * a remediation dialog is offered for. The served integrity library (1.4.0) has no isRemediable of
 * its own.
 */
private val StandardIntegrityException.isRemediable: Boolean
    get() = errorCode in listOf(
        StandardIntegrityErrorCode.PLAY_STORE_NOT_FOUND,
        StandardIntegrityErrorCode.NETWORK_ERROR,
        StandardIntegrityErrorCode.PLAY_SERVICES_NOT_FOUND,
        StandardIntegrityErrorCode.PLAY_STORE_VERSION_OUTDATED,
        StandardIntegrityErrorCode.PLAY_SERVICES_VERSION_OUTDATED,
    )

private fun executeIntegrityCall(
    logEvent: (IntegrityHeader) -> Unit,
    block: suspend () -> IntegrityTokenResponse
): IntegrityHeader {
    // This default is returned only if no attempt records an outcome.
    var integrityEvent: IntegrityHeader = IntegrityHeader(error = "Call failed for unknown reason", errorCode = -3)

    runBlocking {
        // Every attempt overwrites integrityEvent, so the header returned reflects the last
        // attempt. Each attempt's shouldBlock flag is the value handed back to retry.
        retry(3) {
            var shouldBlock = false

            try {
                val response = block()
                integrityEvent = IntegrityHeader(appIntegrityResponse = response)
                logEvent.invoke(integrityEvent)
            } catch (e: IntegrityServiceException) {
                integrityEvent = IntegrityHeader(error = e.localizedMessage, errorCode = e.errorCode)
                logEvent.invoke(integrityEvent)
                // This list contains -17, whereas the list for standard exceptions contains -18
                // instead.
                shouldBlock = e.errorCode in listOf(-8, -12, -17, -100)
            } catch (se: StandardIntegrityException) {
                // The exception is kept only for error codes listed in isRemediable, so callers
                // can tell whether to offer a remediation dialog.
                val remediable = if (se.isRemediable) se else null
                integrityEvent = IntegrityHeader(error = se.localizedMessage, errorCode = se.errorCode, remediableException = remediable)
                logEvent.invoke(integrityEvent)
                shouldBlock = se.errorCode in listOf(-8, -12, -18, -100)
            } catch (e: Exception) {
                // Unexpected errors: log them and do not block.
                Log.e("IntegrityUtil", "Unexpected exception during integrity check", e)
                // Unexpected errors get code -100, but unlike the typed exceptions this path
                // leaves shouldBlock false.
                integrityEvent = IntegrityHeader(error = e.localizedMessage ?: "Unexpected error", errorCode = -100)
                logEvent.invoke(integrityEvent)
            }

            shouldBlock
        }
    }

    return integrityEvent
}

internal fun Request.appIntegrityHeader(
    integrityAPIClient: IntegrityApiClient,
    nonce: Long,
    logEvent: (IntegrityHeader) -> Unit
): IntegrityHeader {
    val request = this
    return executeIntegrityCall(logEvent = logEvent) {
        integrityAPIClient.requestIntegrityTokenForRequest(request, nonce)
    }
}

internal fun Request.appIntegrityHeader(
    integrityAPIClient: IntegrityApiClient,
    nonce: Long,
    challenge: String,
    token: String,
    logEvent: (IntegrityHeader) -> Unit
): IntegrityHeader = executeIntegrityCall(logEvent = logEvent) {
    integrityAPIClient.requestIntegrityTokenForChallenge(nonce, challenge, token)
}

internal fun Request.appStandardIntegrityHeader(
    integrityAPIClient: IntegrityApiClient,
    nonce: Long,
    logEvent: (IntegrityHeader) -> Unit
): IntegrityHeader {
    val request = this

    return executeIntegrityCall(logEvent = logEvent) {
        integrityAPIClient.requestStandardIntegrityForRequest(request, nonce)
    }
}

/**
 * A request with no body yields the empty string through orEmpty. Otherwise the body is written
 * into an okio Buffer and read back as UTF-8.
 */
private fun Request.requestBodyString(): String =
    body?.let { Buffer().also { buffer -> newBuilder().build().body!!.writeTo(buffer) }.readUtf8() }
        .orEmpty()

private fun Request.requestBodySha256(): String {
    val bodyString = requestBodyString() // Set to empty string if null

    val sha256: MessageDigest = MessageDigest.getInstance("SHA-256")

    val digestBytes: ByteArray = sha256.digest(bodyString.toByteArray())

    var result = ""
    // Each byte becomes two hex digits, so the 32-byte digest gives 64 characters. Negative bytes
    // format as two digits too, for example -1 becomes ff.
    for (bites: Byte in digestBytes) {
        val oneBite: String = "%02x".format(bites)
        result += oneBite // These are the chars that will be in the final result
    }

    return result.lowercase()
}

/**
 * Only the host and content-type headers are kept. Each becomes name:values; for example, values
 * "a  b" and " c" give content-type:a b,c.
 */
private fun signedHeaderLines(headers: Headers): String =
    headers
        .names()
        .filter {
            val nameCaseInsensitive = it.lowercase()
            nameCaseInsensitive == "host"
                    ||
                    nameCaseInsensitive == "content-type"
        }
        .joinToString("\n") { name ->
            val headerNameLowercase: String = name.lowercase()

            "$headerNameLowercase:${joinHeaderValues(headers.values(name))}"
        }

private fun Request.canonicalHeaders(): String =
    signedHeaderLines(headers)

/**
 * A parameter with no value has a null second element, which the string template writes as the
 * text null.
 */
private fun formatQueryParam(pair: Pair<String, String?>): CharSequence {
    return "${pair.first}=${pair.second}"
}

// 1. Get query param names, alphabetically
// 2. Sort values alphabetically
// 3. Combine name and value with equals
private fun Request.queryString(): String {
    // takeIf turns a URL without a query into null, so the function returns an empty string.
    val queryParamNames: List<String>? = url
        .queryParameterNames
        .sorted()
        .takeIf {
            it.isNotEmpty()
        }

    // Names are sorted, and each name's raw values are sorted before encoding. For example,
    // ?b=2&a=z&a=y gives a=y&a=z&b=2.
    val queryString: String? = queryParamNames
        ?.map { eachName ->
            val valueList: List<String?> = url
                .queryParameterValues(eachName)
                .sortedBy { it } // sorted values per parameter

            val namesAndValues: List<Pair<String, String?>> =
                valueList
                    .map { eachValue: String? ->
                        eachName.urlEncodeRfc3986() to eachValue?.urlEncodeRfc3986()
                    }
            namesAndValues
        }
        ?.flatten() // makes list of list single
        ?.joinToString("&", transform = ::formatQueryParam) // k=v&k2=v2


    return queryString.orEmpty()
}

// Percent-encodes query parameter names and values per RFC 3986
private fun String.urlEncodeRfc3986(): String {
    // URLEncoder encodes for HTML forms, so the replacements switch to RFC 3986 forms. A space
    // becomes %20 rather than +, * becomes %2A and ~ stays literal. For example, "a b*~" becomes
    // a%20b%2A~. A literal + in the input is already %2B, so only encoded spaces are affected.
    return URLEncoder.encode(this, "utf8") // this by itself does not have the right escaping we need
        .replace("+", "%20")
        .replace("*", "%2A")
        .replace("%7E", "~")
}

/**
 * Produces the lowercased, sorted names of the same two headers, for example content-type;host.
 */
private fun Request.signedHeaders(): String =
    headers.names()
        .filter {
            val nameCaseInsensitive = it.lowercase()

            nameCaseInsensitive == "host" || nameCaseInsensitive == "content-type"
        }
        .map {
            it.trim().lowercase()
        }
        .sorted()
        .joinToString(";")


/**
 * trimMargin strips the leading pipes. The empty line between the header block and the signed
 * names is kept. The final trim removes only outer whitespace, so an empty query still leaves its
 * own empty line.
 */
fun Request.canonicalRequest(): String =
    """
    |${method}
    |${canonicalPath()}
    |${queryString()}
    |${canonicalHeaders()}
    |
    |${signedHeaders()}
    |${requestBodySha256()}
    """.trimMargin().trim()

/**
 * Runs of slashes collapse to one, so /a//b becomes /a/b.
 */
private fun Request.canonicalPath(): String =
    url.encodedPath.replace(Regex("/+"), "/")

private fun String.collapseWhitespace() = this
    .trim()
    .replace(Regex("\\s+"), " ")

/**
 * Each value is trimmed and its inner whitespace runs become single spaces before the values are
 * joined with commas.
 */
private fun joinHeaderValues(values: List<String>): String =
    values.joinToString(",") { it.collapseWhitespace() }
