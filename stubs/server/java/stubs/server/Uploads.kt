// Stand-in of the app's own server (no real one can be had): media uploads, both the plain
// multipart POST /api/v1/media and the tus resumable upload of a post's media placeholder
// (creation POST -> Location, HEAD for the offset, PATCH chunks), and the files served back.
package stubs.server

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okio.Buffer

/** A tus upload in progress: the bytes received so far for one media placeholder. */
class Upload(val id: String, val owner: Account, val placeholder: Placeholder, val media: Media, val length: Long, val type: String) {
    val data = ByteArrayOutputStream()
    val offset: Long get() = data.size().toLong()
}

/**
 * The operator's hold on an account's next upload: its bytes are taken, but the server keeps
 * processing it (the media stays queued) until [releaseUpload]; or, with [fail], the next upload
 * fails as it starts.
 */
class UploadHold(val fail: Boolean) {
    /** The upload whose processing is held, once its last byte came. */
    var upload: Upload? = null
    var base: String = ""
}

/** Holds the processing of [account]'s next upload until [releaseUpload]. */
fun Store.holdUpload(account: Account) { uploadHolds[account.id] = UploadHold(fail = false) }

/** The held upload of [account] is processed now (a hold no upload came to yet is dropped). */
fun Store.releaseUpload(account: Account) {
    val hold = uploadHolds.remove(account.id) ?: throw IllegalStateException("no upload of ${account.username} is held")
    hold.upload?.let { finishUpload(it, hold.base) }
}

/** The held upload of [account] fails; with none held, the next one fails as it starts. */
fun Store.failUpload(account: Account) {
    val held = uploadHolds[account.id]?.upload
    if (held == null) {
        uploadHolds[account.id] = UploadHold(fail = true)
        return
    }
    uploadHolds.remove(account.id)
    failMedia(held.placeholder, held.media)
}

/** [m] of [p] failed: the placeholder lists it failed with its error, and the app hears of it on the stream. */
fun Store.failMedia(p: Placeholder, m: Media) {
    m.state = "failed"
    m.errors = listOf(mapOf("error_code" to "UPLOAD_FAILED", "error_message" to "The upload failed"))
    p.updatedAt = now()
    emit(p.owner, "status.media.upload.error") { mapOf("placeholder_status_id" to p.id, "media_attachment_id" to m.id) }
}

/** All bytes of [u] came: the media is processed and the app hears of it on the stream. */
fun Store.finishUpload(u: Upload, base: String) {
    // A file that is not what it claimed fails the media; the app hears it on the stream.
    runCatching { completeMedia(u.media, base, u.data.toByteArray()) }.onFailure { e ->
        emit(u.owner, "status.media.upload.error") { mapOf("placeholder_status_id" to u.placeholder.id, "media_attachment_id" to u.media.id) }
        throw e
    }
    u.placeholder.updatedAt = now()
    emit(u.owner, "placeholder_status_media.updated") { v -> v.placeholder(u.placeholder) }
}

class FormPart(val name: String, val filename: String?, val type: String?, val bytes: ByteArray) {
    fun text() = String(bytes, Charsets.UTF_8)
}

/** The parts of a multipart/form-data body by field name (empty for other bodies). */
fun Call.multipart(): Map<String, List<FormPart>> {
    val boundary = header("Content-Type")?.toMediaTypeOrNull()?.takeIf { it.type == "multipart" }?.parameter("boundary") ?: return emptyMap()
    val out = ArrayList<FormPart>()
    MultipartReader(request.body.clone(), boundary).use { reader ->
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"] ?: continue
            val name = Regex("name=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(disposition)?.groupValues?.get(1)
            out.add(FormPart(name, filename, part.headers["Content-Type"], part.body.readByteArray()))
        }
    }
    return out.groupBy { it.name }
}

private val LIMITS = mapOf("image" to 10_485_760L, "gif" to 10_485_760L, "video" to 41_943_040L)

/** What the bytes are, by their first bytes, else by the declared type: "image/png", "video/mp4", ... or null. */
fun sniff(bytes: ByteArray, declared: String?): String? {
    fun at(i: Int, vararg b: Int) = bytes.size >= i + b.size && b.indices.all { bytes[i + it] == b[it].toByte() }
    return when {
        at(0, 0x89, 0x50, 0x4E, 0x47) -> "image/png"
        at(0, 0xFF, 0xD8, 0xFF) -> "image/jpeg"
        at(0, 'G'.code, 'I'.code, 'F'.code, '8'.code) -> "image/gif"
        at(0, 'R'.code, 'I'.code, 'F'.code, 'F'.code) && at(8, 'W'.code, 'E'.code, 'B'.code, 'P'.code) -> "image/webp"
        at(4, 'f'.code, 't'.code, 'y'.code, 'p'.code) -> if (at(8, 'q'.code, 't'.code)) "video/quicktime" else "video/mp4"
        at(0, 0x1A, 0x45, 0xDF, 0xA3) -> "video/webm"
        else -> declared?.takeIf { it in setOf("image/jpeg", "image/png", "image/gif", "image/webp", "video/mp4", "video/quicktime", "video/webm") }
    }
}

private fun kind(type: String) = when { type == "image/gif" -> "gif"; type.startsWith("video/") -> "video"; else -> "image" }

/** Checks the declared type and size before any byte is taken. */
private fun checkMedia(type: String?, size: Long): String {
    val t = type ?: throw invalid("UNPROCESSABLE_ENTITY", "This file type is not supported", "file", status = 415)
    if (size > LIMITS.getValue(kind(t))) throw invalid("UNPROCESSABLE_ENTITY", "The file is too large", "file", status = 413)
    return t
}

fun Store.saveFile(type: String, bytes: ByteArray): String {
    val name = nextId() + "." + type.substringAfter('/').replace("jpeg", "jpg").replace("quicktime", "mov")
    files[name] = type to bytes
    return name
}

/** Width and height of an image (ImageIO) or of the first video track of an MP4 (its tkhd box); 0 x 0 when unknown. */
private fun size(type: String, bytes: ByteArray): Pair<Int, Int> {
    if (type.startsWith("image/")) return runCatching { ImageIO.read(ByteArrayInputStream(bytes))!!.let { it.width to it.height } }.getOrDefault(0 to 0)
    var i = 4
    while (i + 100 < bytes.size) {
        if (bytes[i] == 't'.code.toByte() && bytes[i + 1] == 'k'.code.toByte() && bytes[i + 2] == 'h'.code.toByte() && bytes[i + 3] == 'd'.code.toByte()) {
            val box = i - 4
            val at = box + if (bytes[i + 4].toInt() == 1) 96 else 84
            fun int(p: Int) = ((bytes[p].toInt() and 0xff) shl 24) or ((bytes[p + 1].toInt() and 0xff) shl 16) or ((bytes[p + 2].toInt() and 0xff) shl 8) or (bytes[p + 3].toInt() and 0xff)
            val w = int(at) ushr 16
            val h = int(at + 4) ushr 16
            if (w > 0 && h > 0) return w to h
        }
        i++
    }
    return 0 to 0
}

/** The media now has its file: it is served, sized, and counts as uploaded for publishing. */
fun Store.completeMedia(m: Media, base: String, bytes: ByteArray) {
    // What the bytes are decides, whatever the client declared.
    val type = sniff(bytes, null) ?: run { m.state = "failed"; throw invalid("UNPROCESSABLE_ENTITY", "This file type is not supported", "file", status = 415) }
    val name = saveFile(type, bytes)
    m.type = kind(type)
    m.url = "${base}media/files/$name"
    // A video gets a still the server draws itself; an image is its own preview.
    m.previewUrl = if (m.type == "video") "${base}media/previews/${m.id}.png" else m.url
    size(type, bytes).let { (w, h) -> m.width = w; m.height = h }
    m.state = "complete"
    // A placeholder published while this was uploading goes out now if it was the last one.
    placeholders.values.filter { p -> p.publishWhenUploaded && !p.published && p.media.any { it.id == m.id } }
        .forEach { p -> runCatching { publish(p) } }
}

private fun Call.upload(): Upload = store.uploads[param("upload_id")]?.takeIf { it.owner.id == me.id } ?: throw notFound()

private fun tus(status: Int, u: Upload? = null): MockResponse = MockResponse().setResponseCode(status).setHeader("Tus-Resumable", "1.0.0")
    .setHeader("Cache-Control", "no-store").also { r -> u?.let { r.setHeader("Upload-Offset", it.offset).setHeader("Upload-Length", it.length) } }

fun uploadRoutes(r: Router) {
    r.post("/api/v1/media") { c ->
        val me = c.me
        val part = c.multipart()["file"]?.firstOrNull() ?: throw invalid("UNPROCESSABLE_ENTITY", "file is required", "file")
        checkMedia(sniff(part.bytes, part.type), part.bytes.size.toLong())
        val m = Media(c.store.nextId(), me)
        c.store.completeMedia(m, c.base, part.bytes)
        c.multipart()["description"]?.firstOrNull()?.let { m.description = it.text() }
        c.store.media[m.id] = m
        c.view.media(m)
    }

    // ---- tus 1.0.0: one upload per media placeholder of a status placeholder ----
    r.post("/api/v1/uploads/status/{status_placeholder_id}/media/{media_placeholder_id}") { c ->
        val me = c.me
        if (c.header("Tus-Resumable") != "1.0.0") return@post tus(412)
        val p = c.store.placeholders[c.param("status_placeholder_id")]?.takeIf { it.owner.id == me.id } ?: throw notFound()
        val m = p.media.firstOrNull { it.id == c.param("media_placeholder_id") } ?: throw notFound()
        if (c.store.uploadHolds[me.id]?.fail == true) throw fail(500, "The upload failed").also { c.store.uploadHolds.remove(me.id); c.store.failMedia(p, m) }
        val length = c.header("Upload-Length")?.toLongOrNull()?.takeIf { it > 0 } ?: throw fail(400, "Upload-Length is required")
        // Upload-Metadata: "key base64value,key base64value".
        val meta = (c.header("Upload-Metadata") ?: "").split(',').filter { it.isNotBlank() }.associate { kv ->
            val (k, v) = (kv.trim().split(' ', limit = 2) + "")
            k to runCatching { String(Base64.getDecoder().decode(v), Charsets.UTF_8) }.getOrDefault("")
        }
        val type = checkMedia(sniff(ByteArray(0), meta["filetype"]), length)
        val u = Upload(c.store.secret(12), me, p, m, length, type)
        c.store.uploads[u.id] = u
        m.state = "queued"
        m.errors = null
        tus(201).setHeader("Location", "${c.base}api/v1/uploads/files/${u.id}")
    }
    r.head("/api/v1/uploads/files/{upload_id}") { c -> tus(200, c.upload()) }
    r.patch("/api/v1/uploads/files/{upload_id}") { c ->
        val u = c.upload()
        if (c.header("Tus-Resumable") != "1.0.0") return@patch tus(412)
        if (c.header("Content-Type")?.startsWith("application/offset+octet-stream") != true) return@patch tus(415)
        if (c.header("Upload-Offset")?.toLongOrNull() != u.offset) return@patch tus(409, u)
        if (!c.store.placeholders.containsKey(u.placeholder.id) || u.placeholder.media.none { it.id == u.media.id }) throw notFound()
        val bytes = c.request.body.clone().readByteArray()
        if (u.offset + bytes.size > u.length) return@patch tus(413, u)
        u.data.write(bytes)
        if (u.offset == u.length) {
            val hold = c.store.uploadHolds[u.owner.id]?.takeIf { !it.fail && it.upload == null }
            if (hold != null) hold.also { it.upload = u; it.base = c.base } else c.store.finishUpload(u, c.base)
        }
        tus(204, u)
    }

    // ---- the files ----
    r.get("/media/files/{name}") { c ->
        val (type, bytes) = c.store.files[c.param("name")] ?: throw notFound()
        MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }
    r.get("/media/previews/{file}") { c ->
        val m = c.store.media[c.param("file").substringBefore('.')] ?: throw notFound()
        MockResponse().setHeader("Content-Type", "image/png").setBody(Buffer().write(solidPng(64, (m.id.hashCode() and 0xffffff) or 0x202020)))
    }
}
