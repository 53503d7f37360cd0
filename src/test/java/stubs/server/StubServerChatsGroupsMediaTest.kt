/*
 * Starts a fresh StubServer for each test instance and drives it with a plain OkHttp client, the
 * way the app would. The call helper turns each request into a status code and the parsed JSON
 * body, so the asserts read maps and lists whose numbers are Doubles. The tests cover chat
 * requests between accounts that don't follow each other, with a push over the streaming socket,
 * approval for locked groups, search that hides private truths from non-followers, and a chunked
 * tus upload that publishes a draft. Some checks read server.store directly under its lock to see
 * state the HTTP API doesn't return.
 */
package stubs.server

import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Rules of the stand-in's chats, groups, search and uploads, driven over HTTP as the app calls them. */
class StubServerChatsGroupsMediaTest {
    /**
     * JUnit builds a new instance for every test, so each test gets its own server, and stop()
     * shuts it down afterwards.
     */
    private val server = StubServer.create()
    private val http = OkHttpClient()

    @After
    fun stop() = server.stop()

    /**
     * The bearer header is only added when a token is given, so a null token sends the request
     * anonymously.
     */
    private fun send(req: Request.Builder, token: String?): Response {
        token?.let { req.header("Authorization", "Bearer $it") }
        return http.newCall(req.build()).execute()
    }

    /**
     * GET and DELETE are sent without a body. Other methods get an empty body when none is passed,
     * because OkHttp refuses POST, PUT and PATCH without one. The body is read inside use so the
     * response is always closed.
     */
    private fun call(method: String, path: String, token: String?, body: RequestBody? = null): Pair<Int, Any?> {
        // The leading slash is dropped because paths are appended directly to server.url, which
        // the other URLs in this file also treat as ending in a slash.
        val req = Request.Builder().url(server.url + path.removePrefix("/"))
            .method(method, body ?: if (method == "GET" || method == "DELETE") null else ByteArray(0).toRequestBody())
        send(req, token).use { return it.code to Json.read(it.body!!.string()) }
    }

    private fun json(text: String) = text.toRequestBody("application/json".toMediaType())
    private fun form(vararg kv: Pair<String, String>) = FormBody.Builder().apply { kv.forEach { add(it.first, it.second) } }.build()
    /**
     * These casts throw ClassCastException if the body is not the expected JSON shape, which fails
     * the test.
     */
    private fun Pair<Int, Any?>.obj() = second as Map<*, *>
    private fun Pair<Int, Any?>.list() = second as List<*>

    @Test
    fun aMessageFromSomeoneNotFollowedIsAnUnreadRequestPushedToTheRecipient() {
        server.seedAccount("alice", "password1")
        val bob = server.seedAccount("bob", "password2")
        val aliceToken = server.tokenFor("alice")
        val bobToken = server.tokenFor("bob")
        val events = LinkedBlockingQueue<String>()
        // String.replace swaps every "http" for "ws", turning the server's http URL into its
        // websocket URL. Bob's token and stream=user subscribe to his own events.
        val ws = http.newWebSocket(Request.Builder().url(server.url.replace("http", "ws") + "api/v1/streaming?access_token=$bobToken&stream=user").build(),
            object : WebSocketListener() { override fun onMessage(webSocket: WebSocket, text: String) { events.add(text) } })
        // Gives the socket time to connect before Alice sends anything; otherwise the chat event
        // could go out before Bob is listening.
        Thread.sleep(300)

        // Opening a chat by Bob's account id returns the chat that Alice's message is posted to.
        val chatId = call("POST", "/api/v1/pleroma/chats/by-account-id/${bob.id}", aliceToken).obj()["id"]
        val sent = call("POST", "/api/v1/pleroma/chats/$chatId/messages", aliceToken, json("""{"content":"hi bob"}""")).obj()
        assertEquals(true, sent["unread"]) // not yet read by Bob

        // Waits up to five seconds for the pushed event. If nothing arrives, poll returns null and
        // !! fails the test.
        val event = Json.read(events.poll(5, TimeUnit.SECONDS)!!) as Map<*, *>
        assertEquals("chat_message.created", event["event"])
        // The payload field is itself a JSON string, so it is parsed a second time to reach
        // last_message.
        assertEquals("hi bob", ((Json.read(event["payload"] as String) as Map<*, *>)["last_message"] as Map<*, *>)["content"])
        ws.close(1000, null)

        val inbox = call("GET", "/api/v1/pleroma/chats", bobToken).list().single() as Map<*, *>
        assertEquals(false, inbox["accepted"]) // Bob does not follow Alice: a request
        // Json.read gives numbers as Double, so one unread message compares as 1.0.
        assertEquals(1.0, inbox["unread"])
        // Marking read up to the sent message's id clears Bob's unread count and flips the
        // message's unread flag for Alice.
        call("POST", "/api/v1/pleroma/chats/$chatId/read?last_read_id=${sent["id"]}", bobToken)
        assertEquals(0.0, call("GET", "/api/v1/pleroma/chats/$chatId", bobToken).obj()["unread"])
        assertEquals(false, (call("GET", "/api/v1/pleroma/chats/$chatId/messages", aliceToken).list().single() as Map<*, *>)["unread"])
    }

    @Test
    fun joiningALockedGroupIsAPendingRequestOnlyItsAdminsApprove() {
        server.seedAccount("owner", "password1")
        val carol = server.seedAccount("carol", "password2")
        val dave = server.seedAccount("dave", "password3")
        val owner = server.tokenFor("owner")
        // A multipart form creates a locked, members-only, discoverable group owned by "owner".
        val group = call("POST", "/api/v1/groups", owner, okhttp3.MultipartBody.Builder().setType(okhttp3.MultipartBody.FORM)
            .addFormDataPart("display_name", "Quiet Club").addFormDataPart("note", "").addFormDataPart("group_visibility", "members_only")
            .addFormDataPart("discoverable", "true").addFormDataPart("locked", "true").build()).obj()
        val id = group["id"]
        // The lower-case name still counts as taken, so the check is expected to ignore case.
        assertEquals(422, call("GET", "/api/v1/groups/validate?name=quiet%20club", owner).first) // name taken

        // Joining a locked group with an empty form only files a request: member stays false and
        // requested turns true.
        val joined = call("POST", "/api/v1/groups/$id/join", server.tokenFor("carol"), form()).obj()
        assertEquals(false, joined["member"])
        assertEquals(true, joined["requested"])
        // While the request is pending, Carol may not read the group timeline.
        assertEquals(403, call("GET", "/api/v1/timelines/group/$id", server.tokenFor("carol")).first)
        // Dave is not an admin of the group, so he cannot approve Carol's request.
        assertEquals(403, call("POST", "/api/v1/groups/$id/membership_requests/${carol.id}/authorize", server.tokenFor("dave")).first)
        assertEquals(listOf(carol.id), call("GET", "/api/v1/groups/$id/membership_requests", owner).list().map { (it as Map<*, *>)["id"] })
        // The pending request is the owner's single alert.
        assertEquals("group_requests", (call("GET", "/api/v1/alerts", owner).list().single() as Map<*, *>)["type"])

        assertEquals(200, call("POST", "/api/v1/groups/$id/membership_requests/${carol.id}/authorize", owner).first)
        // Approving removes the group_requests alert, so the owner's alert list is empty again.
        assertEquals(emptyList<Any>(), call("GET", "/api/v1/alerts", owner).list()) // the request is settled
        val rel = call("GET", "/api/v1/groups/relationships?id[]=$id", server.tokenFor("carol")).list().single() as Map<*, *>
        assertEquals(true, rel["member"])
        assertEquals("user", rel["role"])
        // Memberships list the owner first and then Carol with the plain user role.
        assertEquals(listOf("owner", "user"), call("GET", "/api/v1/groups/$id/memberships", owner).list().map { (it as Map<*, *>)["role"] })
        // Dave never asked to join, so there is no request of his to approve and the server
        // answers 404.
        assertEquals(404, call("POST", "/api/v1/groups/$id/membership_requests/${dave.id}/authorize", owner).first)
    }

    @Test
    fun searchFindsOnlyTruthsTheSearcherMaySee() {
        server.seedAccount("erin", "password1")
        server.seedAccount("frank", "password2")
        server.post("erin", "Sunny day at the #beach")
        server.post("erin", "Sunny secret for followers", visibility = "private")
        // Frank does not follow Erin yet, so only the public truth matches "sunny". With
        // type=statuses, accounts come back empty.
        val found = call("GET", "/api/v2/search?q=sunny&type=statuses", server.tokenFor("frank")).obj()
        assertEquals(1, (found["statuses"] as List<*>).size)
        assertEquals(emptyList<Any>(), found["accounts"])
        server.follow("frank", "erin")
        // Once Frank follows Erin, her followers-only truth matches too. This query has no type
        // filter.
        assertEquals(2, (call("GET", "/api/v2/search?q=sunny", server.tokenFor("frank")).obj()["statuses"] as List<*>).size)
        // %23 is the URL-encoded #, so "#bea" is a hashtag prefix that should match #beach.
        val tag = call("GET", "/api/v2/search?q=%23bea&type=hashtags", server.tokenFor("frank")).obj()["hashtags"] as List<*>
        // Only the first truth carries #beach, so the recent count is 1.
        assertEquals(1.0, (tag.single() as Map<*, *>)["recent_statuses_count"])
    }

    @Test
    fun mediaUploadedByTusInChunksLetsTheDraftPublish() {
        server.seedAccount("gina", "password1")
        val token = server.tokenFor("gina")
        val png = solidPng(64, 0x336699)
        // The app's publishing flow: a placeholder status, a media slot under it, then a PUT that
        // sets the text and attaches that media id.
        val placeholder = call("POST", "/api/v1/placeholders/statuses", token).obj()["id"]
        val media = call("POST", "/api/v1/placeholders/statuses/$placeholder/media", token).obj()["id"]
        call("PUT", "/api/v1/placeholders/statuses/$placeholder", token, json("""{"status":"look","media":[{"id":"$media"}]}"""))
        // Published while its media upload runs: accepted, and the truth goes out with the last upload.
        assertEquals(200, call("PATCH", "/api/v1/placeholders/statuses/$placeholder", token, form("published" to "true")).first)
        assertTrue(synchronized(server.store) { server.store.statuses.values.none { it.account.username == "gina" } })

        // The tus creation request declares the full length and the file type, encoded in base64
        // as the Upload-Metadata format requires. The server answers 201 with the upload's
        // Location.
        val created = send(Request.Builder().url(server.url + "api/v1/uploads/status/$placeholder/media/$media").post(ByteArray(0).toRequestBody())
            .header("Tus-Resumable", "1.0.0").header("Upload-Length", png.size.toString())
            .header("Upload-Metadata", "filetype " + java.util.Base64.getEncoder().encodeToString("image/png".toByteArray())), token)
        assertEquals(201, created.code)
        val location = created.header("Location")!!
        // The creation response is closed by hand because it is not read through use.
        created.close()
        // Sends one chunk at the given offset and returns the status code with the server's new
        // Upload-Offset. With override set, it sends POST plus X-HTTP-Method-Override: PATCH, the
        // route for clients that cannot send PATCH.
        fun patch(offset: Int, bytes: ByteArray, override: Boolean = false) = send(Request.Builder().url(location)
            .method(if (override) "POST" else "PATCH", bytes.toRequestBody("application/offset+octet-stream".toMediaType()))
            .header("Tus-Resumable", "1.0.0").header("Upload-Offset", offset.toString()).header("Expect", "100-continue")
            .apply { if (override) header("X-HTTP-Method-Override", "PATCH") }, token).use { it.code to it.header("Upload-Offset") }
        // Integer division splits the image into two chunks; with an odd size the second chunk is
        // one byte longer.
        val half = png.size / 2
        // The server's offset is still 0, so a chunk claiming offset 5 is refused with 409
        // Conflict.
        assertEquals(409, patch(5, png.copyOfRange(0, half)).first)
        // The first half is accepted with 204, and the server's offset moves to the half length.
        assertEquals(204 to half.toString(), patch(0, png.copyOfRange(0, half)))
        // A HEAD request reports how far the upload has got, which is what a client resumes from.
        assertEquals(half.toString(), send(Request.Builder().url(location).head().header("Tus-Resumable", "1.0.0"), token).use { it.header("Upload-Offset") })
        // The last chunk finishes the upload, so the reported offset equals the full length.
        assertEquals(204 to png.size.toString(), patch(half, png.copyOfRange(half, png.size), override = true))

        // Finishing the upload published the draft, so exactly one status by gina now exists.
        val statusId = synchronized(server.store) { server.store.statuses.values.single { it.account.username == "gina" }.id }
        val attachment = (call("GET", "/api/v1/statuses/$statusId", token).obj()["media_attachments"] as List<*>).single() as Map<*, *>
        assertEquals("image", attachment["type"])
        // The attachment's metadata reports the image's 64-pixel width. JSON numbers come back as
        // Double.
        assertEquals(64.0, ((attachment["meta"] as Map<*, *>)["original"] as Map<*, *>)["width"])
        // The file served at the attachment URL must match the uploaded bytes exactly.
        assertTrue(http.newCall(Request.Builder().url(attachment["url"] as String).build()).execute().use { it.body!!.bytes().contentEquals(png) })
    }
}
