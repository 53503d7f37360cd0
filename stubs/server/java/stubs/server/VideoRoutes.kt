package stubs.server

import java.time.Instant
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

// Live TV and video: the stream a channel hands out (at the live edge or a delay into
// the show), the client's pings while it watches, the programme guide and its reminders, the TV
// avatars of the carousel, and the small media the player loads (a WAV stream and, for the video
// attachments of seeded truths, an MPEG transport stream, both made here). Channels and their programmes are the ones seeded
// with StubServer.channel (FeedRoutes.kt).

/** One ping of a watching client. */
class TvPing(val accountId: String, val channelId: Int, val delay: Long, val at: Instant)

/** The state these routes keep, one per store (Store.video). */
class VideoState {
    /** Stream tokens handed out: token -> channel id and delay (ms behind live). */
    val streams = HashMap<String, Pair<Int, Long>>()
    val pings = ArrayList<TvPing>()
    /** account id -> (channel id, programme start in ms) of the reminders set. */
    val reminders = HashMap<String, MutableSet<Pair<Int, Long>>>()
    /** account id -> channel ids whose avatar the account has seen. */
    val seenChannels = HashMap<String, MutableSet<Int>>()
}


fun videoRoutes(r: Router) {
    fun channel(c: Call): Channel {
        val id = c.param("channel_id").toIntOrNull() ?: throw notFound()
        return c.store.extras.channels.firstOrNull { it.id == id } ?: throw notFound()
    }

    fun delayOf(c: Call): Long = c.query("delay")?.let {
        it.toLongOrNull() ?: throw invalid("UNPROCESSABLE_ENTITY", "delay must be a number", "delay")
    } ?: 0L

    // The stream of a channel: the live edge (delay 0) or [delay] ms behind it, no further back than
    // the start of the earliest programme the channel keeps.
    r.get("/api/v1/tv/channels/{channel_id}") { c ->
        c.me
        val ch = channel(c)
        val delay = delayOf(c)
        val now = c.store.now()
        val earliest = ch.programs.minOfOrNull { it.second } ?: throw fail(404, "The channel has nothing to play")
        if (delay < 0 || now.minusMillis(delay).isBefore(earliest)) {
            throw invalid("UNPROCESSABLE_ENTITY", "delay is out of the channel's range", "delay")
        }
        val token = c.store.secret(8)
        c.store.video.streams[token] = ch.id to delay
        mapOf("url" to c.base + "media/tv/${ch.id}/stream.mp3?token=$token")
    }

    r.post("/api/v1/tv/client/ping/{channel_id}") { c ->
        val me = c.me
        val ch = channel(c)
        c.store.video.pings.add(TvPing(me.id, ch.id, delayOf(c), c.store.now()))
        mapOf("success" to "true")
    }

    r.get("/api/v1/tv/channels/{channel_id}/latest_program") { c ->
        c.me
        val ch = channel(c)
        val now = c.store.now()
        val p = ch.programs.filter { !it.second.isAfter(now) }.maxByOrNull { it.second } ?: throw notFound()
        // A truth by the channel's own account (made the first time it is asked for), with the
        // programme as its TV item.
        val owner = c.store.accounts.values.firstOrNull { it.username == "tv${ch.id}" }
            ?: c.store.createAccount("tv${ch.id}", java.util.UUID.randomUUID().toString(), "tv${ch.id}@example.test", ch.name)
        mapOf("id" to "${ch.id}${p.second.toEpochMilli()}", "content" to p.first, "created_at" to p.second.toString(),
            "account" to c.view.account(owner), "media_attachments" to emptyList<Any>(), "tags" to emptyList<Any>(),
            "mentions" to emptyList<Any>(), "tv" to tvView(ch, p))
    }

    // The guide: the programmes that overlap the window [start_timestamp, end_timestamp) (ms).
    r.get("/api/v1/tv/channels/{channel_id}/guide") { c ->
        val me = c.me
        val ch = channel(c)
        val start = c.query("start_timestamp")?.toLongOrNull() ?: throw invalid("UNPROCESSABLE_ENTITY", "start_timestamp is required", "start_timestamp")
        val end = c.query("end_timestamp")?.toLongOrNull() ?: throw invalid("UNPROCESSABLE_ENTITY", "end_timestamp is required", "end_timestamp")
        if (end <= start) throw invalid("UNPROCESSABLE_ENTITY", "end_timestamp must be after start_timestamp", "end_timestamp")
        val mine = c.store.video.reminders[me.id].orEmpty()
        ch.programs.filter { it.second.toEpochMilli() < end && it.third.toEpochMilli() > start }.sortedBy { it.second }.map { p ->
            mapOf("status_id" to null, "tv" to tvView(ch, p), "reminder_set" to ((ch.id to p.second.toEpochMilli()) in mine))
        }
    }

    // Reminders for a programme that has not started yet.
    fun reminder(c: Call, set: Boolean): String {
        val me = c.me
        val ch = channel(c)
        val start = c.query("start_timestamp")?.toLongOrNull() ?: throw invalid("UNPROCESSABLE_ENTITY", "start_timestamp is required", "start_timestamp")
        val p = ch.programs.firstOrNull { it.second.toEpochMilli() == start } ?: throw notFound()
        val mine = c.store.video.reminders.getOrPut(me.id) { LinkedHashSet() }
        if (set) {
            if (!p.second.isAfter(c.store.now())) throw invalid("UNPROCESSABLE_ENTITY", "The programme has already started")
            mine.add(ch.id to start)
        } else {
            mine.remove(ch.id to start)
        }
        return "success"
    }
    r.put("/api/v1/tv/channels/{channel_id}/remind") { c -> reminder(c, true) }
    r.delete("/api/v1/tv/channels/{channel_id}/remind") { c -> reminder(c, false) }

    // The channel avatars of the TV carousel: the channels with a programme on air now.
    r.get("/api/v1/truth/carousels/tv") { c ->
        val me = c.me
        val now = c.store.now()
        val seen = c.store.video.seenChannels[me.id].orEmpty()
        c.store.extras.channels.mapNotNull { ch ->
            val p = ch.programs.firstOrNull { !now.isBefore(it.second) && now.isBefore(it.third) } ?: return@mapNotNull null
            mapOf("account_id" to ch.id.toString(), "status_id" to null, "account_avatar" to (ch.imageUrl ?: ""),
                "seen" to (ch.id in seen), "account_name" to ch.name, "tv" to tvView(ch, p),
                "guide_back_timespan" to 7L * 86_400_000, "guide_forward_timespan" to 7L * 86_400_000)
        }
    }
    r.post("/api/v1/truth/carousels/tv/seen") { c ->
        val me = c.me
        val id = c.queryInt("channel_id") ?: throw invalid("UNPROCESSABLE_ENTITY", "channel_id is required", "channel_id")
        if (c.store.extras.channels.none { it.id == id }) throw notFound()
        c.store.video.seenChannels.getOrPut(me.id) { HashSet() }.add(id)
        mapOf("success" to "true")
    }

    // ---- the video host (the app's RumbleApi): a video's details, and its renditions ----
    // The details of an uploaded video by its host id (a video attachment's external_video_id): its
    // length and size, its still, and a rendition at each standard quality up to its own height.
    r.get("/embedJS/") { c ->
        if (c.query("request") != "video") throw fail(400, "Unknown request")
        val m = hostedVideo(c, c.query("id-v")?.removePrefix("v") ?: throw fail(400, "id-v is required"))
        val (type, bytes) = c.store.files[m.url!!.substringAfterLast('/')] ?: throw notFound()
        mapOf(
            // The host numbers its videos in the order they came.
            "id" to c.store.media.values.filter { it.type == "video" }.sortedBy { it.id.toLong() }.indexOf(m) + 1, "id-v" to "v${m.id}", "duration" to durationSeconds(type, bytes),
            "width" to m.width, "height" to m.height,
            "assets" to mapOf(
                "thumb" to listOf(mapOf("url" to m.previewUrl, "quality" to "${m.width}x${m.height}")),
                "video" to renditions(m).map { (w, h) ->
                    mapOf("width" to w, "height" to h, "quality" to "${h}p", "url" to "${c.base}media/renditions/${m.id}/${h}p")
                },
            ),
        )
    }
    // A rendition of a hosted video (the stand-in encodes none: each is the uploaded file).
    r.get("/media/renditions/{media_id}/{quality}") { c ->
        val m = hostedVideo(c, c.param("media_id"))
        if (renditions(m).none { "${it.second}p" == c.param("quality") }) throw notFound()
        val (type, bytes) = c.store.files[m.url!!.substringAfterLast('/')] ?: throw notFound()
        MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    // ---- the media the player loads ----
    // The stream itself: a minute of silent MP3, as the seeded videos (the HLS module is not on the
    // class path; the player keeps its time by the clock), valid only with the token handed out above.
    r.get("/media/tv/{channel_id}/stream.mp3") { c ->
        val ch = channel(c)
        val token = c.query("token") ?: throw fail(403, "A stream token is required")
        val (id, _) = c.store.video.streams[token] ?: throw fail(403, "The stream token is unknown")
        if (id != ch.id) throw fail(403, "The stream token is for another channel")
        MockResponse().setHeader("Content-Type", "audio/mpeg").setBody(Buffer().write(silenceMp3(60)))
    }
}

/** The video attachment [id] whose file is uploaded, or 404. */
private fun hostedVideo(c: Call, id: String): Media =
    c.store.media[id]?.takeIf { it.type == "video" && it.state == "complete" && it.url != null } ?: throw notFound()

/** The host id of a video attachment whose file is uploaded (its details at /embedJS/), or null. */
fun hostedVideoId(m: Media): String? = if (m.type == "video" && m.state == "complete" && m.url != null) "v${m.id}" else null

/**
 * Width and height of the renditions of [m]: one at each standard height up to the video's own
 * (only the lowest for a smaller video), as wide as its shape makes it.
 */
private fun renditions(m: Media): List<Pair<Int, Int>> {
    val heights = listOf(360, 480, 720, 1080)
    return heights.filter { it <= m.height }.ifEmpty { heights.take(1) }.map { h ->
        (if (m.height > 0) (h.toLong() * m.width / m.height).toInt() / 2 * 2 else h * 16 / 9) to h
    }
}

/** How long a media file plays, in whole seconds: an MP4's movie header, an MP3's size at its bit rate; 0 when unknown. */
internal fun durationSeconds(type: String, bytes: ByteArray): Int {
    fun int(p: Int) = ((bytes[p].toLong() and 0xff) shl 24) or ((bytes[p + 1].toLong() and 0xff) shl 16) or
        ((bytes[p + 2].toLong() and 0xff) shl 8) or (bytes[p + 3].toLong() and 0xff)
    if (type == "audio/mpeg" && bytes.size > 4) {
        val kbps = listOf(0, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320, 0)[(bytes[2].toInt() and 0xf0) shr 4]
        return if (kbps > 0) (bytes.size * 8L / (kbps * 1000)).toInt() else 0
    }
    var i = 4
    while (i + 36 < bytes.size) {
        if (bytes[i] == 'm'.code.toByte() && bytes[i + 1] == 'v'.code.toByte() && bytes[i + 2] == 'h'.code.toByte() && bytes[i + 3] == 'd'.code.toByte()) {
            // Version 0: 32-bit times; version 1: 64-bit ones (the duration's low word is enough here).
            val (scale, duration) = if (bytes[i + 4].toInt() == 1) int(i + 24) to int(i + 32) else int(i + 16) to int(i + 20)
            return if (scale > 0) (duration / scale).toInt() else 0
        }
        i++
    }
    return 0
}

internal fun tvView(ch: Channel, p: Triple<String, Instant, Instant>) = mapOf(
    "channel_id" to ch.id, "start_time" to p.second.toString(), "end_time" to p.third.toString(), "name" to p.first,
    "image_url" to ch.imageUrl, "description" to null, "pltv_timespan" to (p.third.toEpochMilli() - p.second.toEpochMilli()),
)

/**
 * A piece of MPEG transport stream: 188-byte packets, a programme association table then null
 * packets carrying the piece's number (enough for a player to read the container; no picture).
 */
fun transportStream(segment: Int, packets: Int = 16): ByteArray {
    val out = java.io.ByteArrayOutputStream()
    repeat(packets) { i ->
        val p = ByteArray(188) { 0xff.toByte() }
        p[0] = 0x47
        if (i == 0) {
            // PID 0 (PAT), payload start, one programme (1) whose map is on PID 0x1000.
            p[1] = 0x40; p[2] = 0x00; p[3] = 0x10
            val pat = byteArrayOf(0, 0x00, 0xb0.toByte(), 0x0d, 0x00, 0x01, 0xc1.toByte(), 0x00, 0x00, 0x00, 0x01, 0xf0.toByte(), 0x00)
            System.arraycopy(pat, 0, p, 4, pat.size)
            val crc = mpegCrc(pat, 1, pat.size - 1)
            for (b in 0 until 4) p[4 + pat.size + b] = (crc ushr (24 - 8 * b)).toByte()
        } else {
            // Null packets (PID 0x1fff); the first payload byte names the segment.
            p[1] = 0x1f; p[2] = 0xff.toByte(); p[3] = (0x10 or (i and 0x0f)).toByte()
            p[4] = segment.toByte()
        }
        out.write(p)
    }
    return out.toByteArray()
}

private fun mpegCrc(data: ByteArray, from: Int, len: Int): Int {
    var crc = -1
    for (k in from until from + len) {
        crc = crc xor ((data[k].toInt() and 0xff) shl 24)
        repeat(8) { crc = if (crc and Int.MIN_VALUE != 0) (crc shl 1) xor 0x04c11db7 else crc shl 1 }
    }
    return crc
}

/**
 * A media file the stand-in makes for seeding: a small PNG, or for "video" a minute of silent MP3
 * (constant bit rate, so its length is known from its size; the player has no decoder for it here,
 * so it keeps the clip's time by its clock alone, as for a stream without a picture).
 */
private fun StubServer.makeMedia(owner: Account, type: String, i: Int): Media {
    val name = if (type == "video") store.saveFile("audio/mpeg", silenceMp3(60)) else store.saveFile("image/png", solidPng(32, 0x305090 + i * 0x202020))
    return Media(store.nextId(), owner, type).apply {
        url = this@makeMedia.url + "media/files/$name"
        // A video's still, as an upload's (Uploads.kt).
        if (type == "video") previewUrl = this@makeMedia.url + "media/previews/$id.png"
        // A video as a phone records it (720p); a picture small.
        width = if (type == "video") 1280 else 32
        height = if (type == "video") 720 else 32
        state = "complete"
        store.media[id] = this
    }
}

/**
 * The programme [p] of channel [ch] as the channel's own account puts it out (the account is made the
 * first time): a truth with one TV attachment, the programme with a still as its preview.
 */
internal fun StubServer.postProgram(ch: Channel, p: Triple<String, Instant, Instant>): Status = synchronized(store) {
    val owner = store.accounts.values.firstOrNull { it.username == "tv${ch.id}" }
        ?: store.createAccount("tv${ch.id}", java.util.UUID.randomUUID().toString(), "tv${ch.id}@example.test", ch.name)
    store.createStatus(owner, p.first).also { it.media = listOf(makeMedia(owner, "tv", 0).apply { tv = tvView(ch, p) }) }
}

/**
 * Seeds a truth by [asUser] with media attachments of the given [types] ("image", "gifv", "video"),
 * each a file the stand-in makes, served under /media/files.
 */
fun StubServer.postWithMedia(asUser: String, text: String, vararg types: String): Status {
    val status = post(asUser, text)
    return synchronized(store) {
        val owner = account(asUser)
        status.media = types.mapIndexed { i, type -> makeMedia(owner, type, i) }
        status
    }
}

/** A truth in a group with one attachment of each of [types]. */
fun StubServer.postInGroupWithMedia(asUser: String, groupId: String, text: String, vararg types: String): Status {
    val status = postInGroup(asUser, groupId, text)
    return synchronized(store) {
        status.media = types.mapIndexed { i, type -> makeMedia(account(asUser), type, i) }
        status
    }
}

/** A direct message from [from] to [to] with one attachment of [type], as the chat jobs send it. */
fun StubServer.messageWithMedia(from: String, to: String, text: String, type: String = "image"): Pair<ChatRoom, ChatLine> = synchronized(store) {
    val a = account(from)
    val chat = store.openChat(a, account(to))
    chat to store.sendChat(a, chat, text, listOf(makeMedia(a, type, 0).id))
}

/**
 * [seconds] of MPEG-1 layer III frames at 32 kbit/s, 44.1 kHz mono: each a frame header and 100
 * zero bytes (silence), 1152 samples a frame.
 */
fun silenceMp3(seconds: Int): ByteArray {
    val frames = seconds * 44_100 / 1152
    val frame = ByteArray(104).also {
        it[0] = 0xff.toByte(); it[1] = 0xfb.toByte(); it[2] = 0x10; it[3] = 0xc0.toByte()
    }
    val out = java.io.ByteArrayOutputStream(frames * frame.size)
    repeat(frames) { out.write(frame) }
    return out.toByteArray()
}
