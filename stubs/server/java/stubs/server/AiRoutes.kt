// Stand-in of the app's own server (no real one can be had): the Truth AI chat. The answer is built
// from the stand-in's own state (the truths the asker may see that match the question) and sent as
// server-sent events, the way the app's SSE client reads them.
package stubs.server

import okhttp3.mockwebserver.MockResponse

/** Truth AI conversations: id -> owner and the questions asked in it, oldest first. */
class AiConversations {
    class Conversation(val id: String, val ownerId: String) {
        val questions = ArrayList<String>()
    }

    val conversations = LinkedHashMap<String, Conversation>()
}

private const val MAX_QUESTION = 1_000

/** Words of a question worth matching (three letters or more, no punctuation), lower case. */
internal fun questionWords(question: String): List<String> =
    question.lowercase().split(Regex("[^\\p{L}\\p{N}#@]+")).map { it.trim('#', '@') }.filter { it.length >= 3 }.distinct()

/** The visible original truths that mention any word of the question, the most matching and best scored first. */
internal fun Call.aiMatches(question: String): List<Status> {
    val words = questionWords(question)
    if (words.isEmpty()) return emptyList()
    val me = viewer
    return store.statuses.values.filter { s -> s.reblogOf == null && store.canSee(me, s) && (me == null || s.account.id !in me.muting) }
        .map { s ->
            val text = (s.text + " " + (s.title ?: "") + " " + s.tags.joinToString(" ")).lowercase()
            s to words.count { text.contains(it) }
        }
        .filter { it.second > 0 }
        .sortedWith(compareByDescending<Pair<Status, Int>> { it.second }.thenByDescending { store.score(it.first) }.thenByDescending { it.first.num })
        .map { it.first }
        .take(5)
}

/** The answer's text (markdown, as the app strips it), written from the matching truths. */
internal fun aiAnswer(question: String, matches: List<Status>): String {
    if (matches.isEmpty()) return "No truths mention \"${question.trim()}\" yet, so there is nothing to answer from."
    val lines = matches.map { s -> "- **@${s.account.username}**: ${s.text.replace('\n', ' ').trim()}" }
    val who = matches.map { it.account.username }.distinct()
    return "## ${question.trim()}\n\n" +
        "${matches.size} ${if (matches.size == 1) "truth speaks" else "truths speak"} to this, from ${who.joinToString(", ") { "@$it" }}:\n\n" +
        lines.joinToString("\n")
}

fun aiRoutes(r: Router) {
    // The app posts to its base URL + "truth/ai/chat"; the API's own path is /api/v1/truth/ai/chat.
    r.post("/truth/ai/chat") { c -> aiChat(c) }
    r.post("/api/v1/truth/ai/chat") { c -> aiChat(c) }
}

private fun aiChat(c: Call): MockResponse {
    val me = c.me
    val question = c.field("content")?.trim().orEmpty()
    if (question.isEmpty()) throw invalid("UNPROCESSABLE_ENTITY", "Ask a question first", "content")
    if (question.length > MAX_QUESTION) throw invalid("UNPROCESSABLE_ENTITY", "A question may have at most $MAX_QUESTION characters", "content")
    val ai = c.store.ai
    val (conversation, previous) = synchronized(c.store) {
        val asked = c.field("conversation_id")?.let { ai.conversations[it] }?.takeIf { it.ownerId == me.id }
        val conversation = asked ?: AiConversations.Conversation("conv-" + c.store.nextId(), me.id).also { ai.conversations[it.id] = it }
        conversation.questions += question
        conversation to asked?.id
    }
    val matches = synchronized(c.store) { c.aiMatches(question) }
    val v = c.view
    val sources = matches.map { s ->
        mapOf("title" to "@${s.account.username}: ${s.text.take(60)}", "url" to v.statusUrl(s), "date" to iso(s.createdAt),
            "lastUpdated" to iso(s.editedAt), "icon" to null)
    }
    val images = matches.flatMap { s -> s.media.filter { it.type == "image" && it.url != null }.map { s to it } }.map { (s, m) ->
        mapOf("image_url" to m.url, "origin_url" to v.statusUrl(s), "height" to m.height, "width" to m.width)
    }
    val answer = aiAnswer(question, matches)
    // First the result (its id, the conversation, sources and images), then the text in pieces, then an
    // empty piece that ends the answer.
    val events = ArrayList<Map<String, Any?>>()
    events += mapOf("type" to "response", "value" to mapOf("id" to "ai-" + c.store.nextId(), "conversation_id" to conversation.id,
        "content" to "", "search_results" to sources, "images" to images, "previous_conversation_id" to previous))
    Regex("[^\\n ]*[\\n ]*").findAll(answer).map { it.value }.filter { it.isNotEmpty() }.chunked(4).forEach { words ->
        events += mapOf("type" to "delta", "value" to mapOf("content" to words.joinToString("")))
    }
    events += mapOf("type" to "delta", "value" to mapOf("content" to ""))
    val body = events.joinToString("") { "event: message\ndata: ${Json.write(it)}\n\n" }
    return MockResponse().setResponseCode(200).setHeader("Content-Type", "text/event-stream").setHeader("Cache-Control", "no-cache").setBody(body)
}
