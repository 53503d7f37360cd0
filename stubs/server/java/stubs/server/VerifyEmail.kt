// Stand-in of the app's own server: verifying the email address of an account whose address is not
// verified yet. The code goes to the address the app names (the account's, or another it would
// rather use); the right code sets that address and marks it verified. The change-email endpoints
// carry it (SettingsRoutes.kt hands over to these while the address is unverified).
package stubs.server

class EmailChecks {
    /** Accounts whose email address is not verified (verify_credentials says email_verified false). */
    val unverified = HashSet<String>()
}

private val EMAIL = Regex(".+@.+\\..+")

/** The code request of an unverified account, or null when the account's address is verified. */
fun verifyEmailRequest(c: Call, me: Account, s: AccountSettings): Any? {
    if (me.id !in c.store.emailChecks.unverified || c.field("new_email") != null) return null
    val email = c.field("email")?.trim()?.takeIf { it.isNotEmpty() } ?: me.email
    if (!EMAIL.matches(email)) throw invalid("BAD_REQUEST", "Enter a valid email address", "email")
    if (c.store.accounts.values.any { it.id != me.id && it.email.equals(email, true) }) throw invalid("BAD_REQUEST", "This email is already in use", "email")
    val code = c.store.digits(6)
    s.emailCode = code
    s.emailCodeFor = email
    c.store.emailOutbox.getOrPut(email) { ArrayList() }.add(code)
    return Reply(body = mapOf("status" to "success"), headers = mapOf("x-ratelimit-remaining-seconds" to "60"))
}

/** The code check of an unverified account, or null when the account's address is verified. */
fun verifyEmailConfirm(c: Call, me: Account, s: AccountSettings): Any? {
    if (me.id !in c.store.emailChecks.unverified) return null
    val code = c.field("code")?.trim()
    if (code.isNullOrEmpty() || code != s.emailCode) throw invalid("BAD_REQUEST", "Invalid code", "code")
    val email = c.field("new_email") ?: s.emailCodeFor ?: me.email
    if (email != (s.emailCodeFor ?: me.email)) throw invalid("BAD_REQUEST", "Request a code for this address first", "email")
    me.email = email
    c.store.emailChecks.unverified.remove(me.id)
    s.emailCode = null
    s.emailCodeFor = null
    return mapOf("status" to "success")
}
