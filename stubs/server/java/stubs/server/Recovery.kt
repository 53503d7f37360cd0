// Stand-in of the app's own server: credential recovery. Usernames go to the account's email or
// phone, a password reset sends a link (email) or a code (SMS), and the reset sets the new password.
package stubs.server

private val rateLimit = mapOf("x-ratelimit-remaining-seconds" to "60")

fun recoveryRoutes(r: Router) {
    r.post("/api/v1/truth/usernames/request") { c ->
        val s = c.store
        val email = c.field("email")?.trim()?.takeIf { it.isNotEmpty() }
        val phone = c.field("phone")?.filter { it.isDigit() || it == '+' }?.takeIf { it.isNotEmpty() }
        if (email == null && phone == null) throw invalid("UNPROCESSABLE_ENTITY", "Enter an email address or a phone number", "email")
        if (email != null && !email.matches(Regex(".+@.+\\..+"))) throw invalid("UNPROCESSABLE_ENTITY", "That email address is not valid", "email")
        // The answer is the same whether an account matches or not, so nobody learns who has one.
        s.accounts.values.filter { (email != null && it.email.equals(email, true)) || (phone != null && it.phone == phone) }.forEach { a ->
            if (email != null) s.mailOutbox.getOrPut(a.email) { ArrayList() }.add("Your username is @${a.username}")
            else s.smsOutbox.getOrPut(phone!!) { ArrayList() }.add("Your username is @${a.username}")
        }
        Reply(headers = rateLimit)
    }
    r.post("/api/v2/truth/password_reset/request") { c ->
        val s = c.store
        val email = c.field("email")?.trim()?.takeIf { it.isNotEmpty() }
        val username = c.field("username")?.trim()?.takeIf { it.isNotEmpty() }
        val phone = c.field("phone_number")?.filter { it.isDigit() || it == '+' }?.takeIf { it.isNotEmpty() }
        if (email == null && username == null) throw invalid("UNPROCESSABLE_ENTITY", "Enter an email address or a username", "email")
        val a = when {
            email != null -> s.accounts.values.firstOrNull { it.email.equals(email, true) }
            else -> s.byName(username!!)
        }
        if (a != null) {
            val token = s.secret()
            s.resetTokens[token] = a
            if (c.field("sms") == "true" && phone != null) {
                if (a.phone != phone) throw invalid("UNPROCESSABLE_ENTITY", "That phone number is not on this account", "phone")
                s.smsOutbox.getOrPut(phone) { ArrayList() }.add("Reset your password: ${c.base}auth/password/edit?reset_password_token=$token&phone=${java.net.URLEncoder.encode(phone, "UTF-8")}")
            } else {
                s.mailOutbox.getOrPut(a.email) { ArrayList() }.add("Reset your password: ${c.base}auth/password/edit?reset_password_token=$token")
            }
        }
        Reply(headers = rateLimit)
    }
    r.post("/api/v2/truth/password_reset/confirm") { c ->
        val s = c.store
        val a = s.resetTokens[c.required("reset_password_token")]
            ?: throw invalid("UNPROCESSABLE_ENTITY", "This reset link is no longer valid", "reset_password_token")
        val password = c.field("password") ?: ""
        if (password.length < 8) throw invalid("UNPROCESSABLE_ENTITY", "The password must have at least 8 characters", "password")
        a.password = password
        s.resetTokens.values.removeIf { it.id == a.id }
        Unit
    }
}
