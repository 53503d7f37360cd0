/*
 * Drives a fresh StubServer per test over OkHttp and parses the replies into plain JSON values.
 * Tokens are read back through the app's own AccessToken Moshi model. Sign-in goes through the
 * OAuth token endpoint with fixed client credentials. One test covers reaction alerts: a
 * self-upvote raises none, reading the list resets the count, and withdrawing an upvote removes
 * the alert. The other covers password sign-in that stops for a TOTP challenge, and token
 * revocation.
 */
package stubs.server

import com.squareup.moshi.Moshi
import com.torletor.core.data.models.AccessToken
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Rules of the server stand-in, driven over HTTP the way the app calls it. */
class StubServerRulesTest {
    /**
     * A new server for each test, stopped in stop().
     */
    private val server = StubServer.create()
    private val http = OkHttpClient()
    /**
     * fromJsonValue maps the already-parsed JSON value onto AccessToken, so the token field is
     * read the same way the app reads it.
     */
    private val tokenAdapter = Moshi.Builder().build().adapter(AccessToken::class.java)

    @After
    fun stop() = server.stop()

    /**
     * GET and DELETE go without a body, and other methods get an empty one because OkHttp requires
     * it. The response is closed by use, and the code is returned with the parsed body.
     */
    private fun call(method: String, path: String, token: String?, body: RequestBody? = null): Pair<Int, Any?> {
        val req = Request.Builder().url(server.url + path.removePrefix("/"))
            .method(method, body ?: if (method == "GET" || method == "DELETE") null else ByteArray(0).toRequestBody())
        token?.let { req.header("Authorization", "Bearer $it") }
        http.newCall(req.build()).execute().use { return it.code to Json.read(it.body!!.string()) }
    }

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())
    private fun form(vararg kv: Pair<String, String>) = FormBody.Builder().apply { kv.forEach { add(it.first, it.second) } }.build()
    /**
     * Every sign-in sends the same client id, secret and scopes, and the spread pairs add the
     * grant type and credentials.
     */
    private fun signIn(vararg kv: Pair<String, String>) =
        call("POST", "/oauth/v2/token", null, form("client_id" to "app", "client_secret" to "s", "scope" to "read write follow push", *kv))

    @Test
    fun anotherAccountsUpvoteOfYourTruthBecomesAnAlert() {
        server.seedAccount("alice", "password1")
        server.seedAccount("bob", "password2")
        // Alice signs in with an email-style username; the 200 shows the server accepts it for her
        // account.
        val (code, body) = signIn("grant_type" to "password", "username" to "alice@example.test", "password" to "password1")
        assertEquals(200, code)
        val alice = tokenAdapter.fromJsonValue(body)!!.token
        val bob = server.tokenFor("bob")

        // Alice publishes through a placeholder, as the app does.
        val placeholder = (call("POST", "/api/v1/placeholders/statuses", alice).second as Map<*, *>)["id"]
        call("PUT", "/api/v1/placeholders/statuses/$placeholder", alice, json("""{"status":"Hello @bob","title":"","media":[]}"""))
        val statusId = (call("PATCH", "/api/v1/placeholders/statuses/$placeholder", alice, form("published" to "true")).second as Map<*, *>)["status_id"]
        assertNotNull(statusId)

        // Upvoting her own truth must not raise an alert for Alice.
        call("PUT", "/api/v2/statuses/$statusId/reaction", alice, json("""{"reaction":"upvote"}""")) // her own: no alert
        call("PUT", "/api/v2/statuses/$statusId/reaction", bob, json("""{"reaction":"upvote"}"""))
        // Only Bob's upvote counts, so the unread count is 1. JSON numbers parse as Double.
        assertEquals(mapOf("count" to 1.0), call("GET", "/api/v1/alerts/count", alice).second)
        val alerts = call("GET", "/api/v1/alerts?category=reactions&limit=20", alice).second as List<*>
        val alert = alerts.single() as Map<*, *>
        assertEquals("reactions", alert["type"])
        assertEquals(statusId, (alert["status"] as Map<*, *>)["id"])
        assertEquals("bob", ((alert["accounts"] as List<*>).single() as Map<*, *>)["username"])
        // Listing the alerts resets the count to 0, so fetching them marks them seen.
        assertEquals(mapOf("count" to 0.0), call("GET", "/api/v1/alerts/count", alice).second)
        // Bob was mentioned in the truth; taking back his upvote takes back Alice's alert.
        assertEquals("mention", ((call("GET", "/api/v1/alerts", bob).second as List<*>).single() as Map<*, *>)["type"])
        // Removing Bob's reaction takes back the reactions alert, so Alice's filtered list is
        // empty.
        call("DELETE", "/api/v1/statuses/$statusId/reaction", bob)
        assertEquals(emptyList<Any>(), call("GET", "/api/v1/alerts?category=reactions", alice).second)
    }

    @Test
    fun accountWithMfaSignsInOnlyWithTheCurrentCode() {
        server.seedAccount("carol", "password3", mfa = true)
        val (code, body) = signIn("grant_type" to "password", "username" to "carol", "password" to "password3")
        // The right password for an account with MFA still gets 403, and the body carries the
        // mfa_token for the challenge step.
        assertEquals(403, code)
        val mfaToken = (body as Map<*, *>)["mfa_token"] as String
        // Each challenge call reuses the mfa_token and differs only in the code tried.
        val challenge = { c: String -> call("POST", "/oauth/mfa/challenge", null,
            form("client_id" to "app", "client_secret" to "s", "scope" to "read", "challenge_type" to "totp", "code" to c, "mfa_token" to mfaToken)) }
        // A malformed code is rejected with 400 and no token.
        assertEquals(400, challenge("000000x").first)
        // mfaCode gives the account's current TOTP code, which the challenge accepts with a token
        // body.
        val (ok, tokenBody) = challenge(server.mfaCode("carol"))
        assertEquals(200, ok)
        val token = tokenAdapter.fromJsonValue(tokenBody)!!.token
        assertEquals("carol", (call("GET", "/api/v1/accounts/verify_credentials", token).second as Map<*, *>)["username"])
        call("POST", "/oauth/v2/revoke", null, form("client_id" to "app", "client_secret" to "s", "token" to token))
        // After revocation the same token gets 401.
        assertEquals(401, call("GET", "/api/v1/accounts/verify_credentials", token).first)
    }
}
