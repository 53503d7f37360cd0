// Stand-in of the app's own server: confirming a sign-in from a device the account has not used
// before. An account that checks new devices gets a challenge instead of a token when its password
// is given from an unknown device; the user picks where the security code goes (email or SMS), and
// the right code gives the token and makes the device known.
package stubs.server

import java.time.Instant

class DeviceChallenge(val id: String, val account: Account, val device: String, val createdAt: Instant) {
    var code: String? = null
    var attempts = 0
}

class NewDeviceChecks {
    /** Accounts that confirm sign-ins from new devices. */
    val checked = HashSet<String>()
    /** Account id -> devices it has confirmed (the client's User-Agent stands for the device). */
    val known = HashMap<String, MutableSet<String>>()
    val challenges = HashMap<String, DeviceChallenge>()
}

const val DEVICE_CHALLENGE_MINUTES = 10L
const val DEVICE_CODE_ATTEMPTS = 5

private fun Call.device(): String = header("User-Agent") ?: ""

/** The challenge the password grant answers with, or null when this device is known (or not checked). */
fun newDeviceChallenge(c: Call, a: Account): HttpError? {
    val s = c.store.newDevices
    if (a.id !in s.checked || c.device() in s.known[a.id].orEmpty()) return null
    val ch = DeviceChallenge(c.store.secret(), a, c.device(), c.store.now())
    s.challenges[ch.id] = ch
    val methods = listOf(mapOf("kind" to "email", "value" to maskEmail(a.email))) +
        (a.phone?.let { listOf(mapOf("kind" to "sms", "value" to "•••" + it.takeLast(4))) } ?: emptyList())
    return HttpError(403, mapOf("error" to "new_device", "challenge_id" to ch.id, "supported_delivery_methods" to methods))
}

private fun maskEmail(email: String): String = email.substringBefore('@').take(1) + "•••@" + email.substringAfter('@')

private fun challenge(c: Call): DeviceChallenge {
    val s = c.store.newDevices
    val ch = s.challenges[c.field("challenge_id") ?: ""]
    if (ch == null || !ch.account.username.equals(c.field("username")?.trim() ?: "", true)) throw notFound()
    if (ch.createdAt.plusSeconds(DEVICE_CHALLENGE_MINUTES * 60) < c.store.now()) {
        s.challenges.remove(ch.id)
        throw invalid("CHALLENGE_EXPIRED", "This sign-in has expired. Sign in again.", status = 422)
    }
    return ch
}

fun newDeviceRoutes(r: Router) {
    r.post("/oauth/v2/choose_delivery_method") { c ->
        val ch = challenge(c)
        val code = c.store.digits(6)
        ch.code = code
        ch.attempts = 0
        when (c.field("delivery_method")) {
            "email" -> c.store.mailOutbox.getOrPut(ch.account.email) { ArrayList() }.add("Your security code is $code")
            "sms" -> c.store.smsOutbox.getOrPut(ch.account.phone ?: throw invalid("UNPROCESSABLE_ENTITY", "No phone number on this account", "delivery_method")) { ArrayList() }
                .add("Your security code is $code")
            else -> throw invalid("UNPROCESSABLE_ENTITY", "Choose email or SMS", "delivery_method")
        }
        Unit
    }
    r.post("/oauth/v2/verify_security_code") { c ->
        if (c.field("client_id").isNullOrEmpty() || c.field("client_secret").isNullOrEmpty())
            throw HttpError(401, mapOf("error" to "invalid_client", "error_description" to "Client authentication failed"))
        val ch = challenge(c)
        if (ch.attempts >= DEVICE_CODE_ATTEMPTS) throw invalid("VERIFICATION_ATTEMPTS_EXCEEDED", "Too many wrong codes. Sign in again.", "code")
        if (ch.code == null || c.field("security_code")?.trim() != ch.code) {
            ch.attempts++
            throw invalid("UNPROCESSABLE_ENTITY", "That security code is not right", "code")
        }
        c.store.newDevices.challenges.remove(ch.id)
        c.store.newDevices.known.getOrPut(ch.account.id) { HashSet() }.add(ch.device)
        val t = c.store.issueToken(ch.account, c.field("scope") ?: "read write follow push")
        mapOf("access_token" to t.value, "token_type" to "Bearer", "scope" to t.scope, "created_at" to t.createdAt.epochSecond)
    }
}
