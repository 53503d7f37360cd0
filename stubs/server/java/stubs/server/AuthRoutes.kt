// Stand-in of the app's own server (no real one can be had): instance endpoints, account creation
// (the "pepe" flow), sign-in with OAuth password grant + MFA challenge, and the refused integrity checks.
package stubs.server

import java.time.LocalDate

fun authRoutes(r: Router) {
    // ---- instance ----
    r.get("/api/v1/instance") { c ->
        val s = c.store
        mapOf(
            "title" to s.title, "uri" to c.base.removePrefix("http://").trimEnd('/'), "version" to "3.4.1 (compatible; stand-in)",
            "short_description" to "", "description" to "", "email" to "admin@" + c.base.removePrefix("http://").substringBefore(':'),
            "registrations" to true, "approval_required" to false, "invites_enabled" to false, "languages" to listOf("en"),
            "feature_quote" to true, "rules" to instanceRules,
            "urls" to mapOf("streaming_api" to c.base.replaceFirst("http://", "ws://").trimEnd('/')),
            "configuration" to mapOf(
                "statuses" to mapOf("max_characters" to s.maxCharacters, "max_media_attachments" to 4, "characters_reserved_per_url" to 23,
                    "edit_time_limit" to 300, "title_max_characters" to 100),
                "media_attachments" to mapOf("supported_mime_types" to listOf("image/jpeg", "image/png", "image/gif", "video/mp4"),
                    "image_size_limit" to 10_485_760L, "image_matrix_limit" to 16_777_216L, "video_size_limit" to 41_943_040L,
                    "video_matrix_limit" to 2_304_000L, "video_frame_rate_limit" to 60, "video_duration_limit" to 300, "max_characters_description" to 1500),
                "chats" to mapOf("max_characters" to 500, "max_messages_per_minute" to 30, "max_media_attachments" to 1),
                "polls" to mapOf("max_options" to 4, "min_options" to 2, "max_characters_per_option" to 25, "min_expiration" to 300, "max_expiration" to 2_629_746),
                "groups" to mapOf("max_characters_name" to 35, "max_characters_description" to 160, "max_admins_allowed" to 5, "max_pins_allowed" to 1),
            ),
        )
    }
    // the app reads the Android entry of the per-platform versions (MinAppVersionAdapter)
    r.get("/api/get_android_version") { c -> mapOf("android" to mapOf("minimum" to c.store.minAndroidVersion, "forced" to c.store.forcedUpdate)) }
    r.get("/api/v1/features") { c -> c.store.features.map { mapOf("feature" to it) } }
    r.post("/api/v1/features/sms/request") { c ->
        val me = c.me
        val phone = me.phone ?: throw invalid("UNPROCESSABLE_ENTITY", "No phone number on this account", "phone")
        c.store.smsOutbox.getOrPut(phone) { ArrayList() }.add("Your code is ${c.store.digits(6)}")
        Unit
    }

    // ---- account creation: registration token, then age / SMS challenges, then the account ----
    // (the steps answer "success" as a string, as the app reads it: CreateAccountPepeSuccess)
    r.get("/api/v3/pepe/instance") { c ->
        mapOf("age_minimum" to c.store.ageMinimum, "challenges" to c.store.signupChallenges, "your_country" to "US", "sms_countries" to c.store.smsCountries)
    }
    r.post("/api/v1/pepe/registrations") { c ->
        val reg = Registration(c.store.secret(), c.store.now())
        c.store.registrations[reg.token] = reg
        mapOf("access_token" to reg.token, "created_at" to iso(reg.createdAt))
    }
    r.post("/api/v1/pepe/verify_age/confirm") { c ->
        val reg = registration(c)
        val birthday = runCatching { LocalDate.parse(c.required("birthday").take(10)) }.getOrNull()
            ?: throw invalid("UNPROCESSABLE_ENTITY", "Birthday is not a date", "birthday")
        if (c.store.age(birthday) < c.store.ageMinimum)
            throw HttpError(422, mapOf("error" to "age_requirement", "message" to "You must be at least ${c.store.ageMinimum} years old"))
        reg.ageVerified = true
        mapOf("success" to "true", "message" to "Age verified")
    }
    r.post("/api/v1/pepe/verify_sms/request") { c ->
        val reg = registration(c)
        val phone = c.required("phone").filter { it.isDigit() || it == '+' }
        if (phone.count { it.isDigit() } < 7) throw invalid("UNPROCESSABLE_ENTITY", "That phone number is not valid", "phone")
        reg.phone = phone
        reg.smsCode = c.store.digits(6)
        reg.phoneVerified = false
        c.store.smsOutbox.getOrPut(phone) { ArrayList() }.add("Your verification code is ${reg.smsCode}")
        mapOf("success" to "true", "message" to "Code sent")
    }
    r.post("/api/v1/pepe/verify_sms/confirm") { c ->
        val reg = registration(c)
        // a refusal the app shows under the code field (error_field "code")
        if (reg.smsCode == null || c.required("code") != reg.smsCode) throw invalid("UNPROCESSABLE_ENTITY", "That code is not right", "code")
        reg.phoneVerified = true
        mapOf("success" to "true", "message" to "Phone verified")
    }
    r.post("/api/v1/pepe/accounts/validate") { c ->
        c.field("username")?.let { c.store.checkUsername(it) }
        c.field("email")?.let { c.store.checkEmail(it) }
        Unit
    }
    r.post("/api/v2/pepe/accounts") { c ->
        val reg = registration(c)
        if ("age" in c.store.signupChallenges && !reg.ageVerified) throw HttpError(403, mapOf("error" to "age_required", "message" to "Confirm your birthday first"))
        if ("sms" in c.store.signupChallenges && !reg.phoneVerified) throw HttpError(403, mapOf("error" to "sms_required", "message" to "Confirm your phone first"))
        // The app-integrity challenge can never be passed here: the integrity endpoints refuse.
        if ("realuser" in c.store.signupChallenges) throw HttpError(403, mapOf("error" to "realuser_required", "message" to "App integrity not confirmed"))
        if (reg.account != null) throw HttpError(422, mapOf("error" to "already_registered", "message" to "This registration already has an account"))
        val a = c.store.createAccount(c.required("username"), c.required("password"), c.required("email"))
        a.phone = reg.phone
        reg.account = a
        // A new account has not seen the group reactions tip.
        c.store.settingsOf(a).values["group_reactions_onboarded"] = "false"
        if (c.field("autofollow") == "true") c.store.accounts.values.filter { it.verified && it.id != a.id }.forEach { c.store.follow(a, it, null) }
        mapOf("success" to "true", "message" to "Account created")
    }
    // App integrity: never confirmed by the stand-in (no verdict can be had), so both steps refuse.
    r.post("/api/v2/pepe/verify_realuser/request") { _ -> throw invalid("APP_INTEGRITY_ERROR", "App integrity cannot be verified", status = 403) }
    r.post("/api/v2/pepe/verify_realuser/confirm") { _ -> throw invalid("APP_INTEGRITY_ERROR", "App integrity cannot be verified", status = 403) }

    // ---- sign-in ----
    r.post("/oauth/v2/token") { c ->
        client(c)
        val grant = c.field("grant_type")
        if (grant != "password") throw HttpError(400, mapOf("error" to "unsupported_grant_type", "error_description" to "Only the password grant is offered"))
        val a = c.store.byLogin(c.field("username") ?: "")
        if (a == null || a.password != c.field("password")) throw invalid("PASSWORD_INVALID", "Invalid username or password", status = 400)
        if (a.suspended) throw invalid("LOGIN_SUSPENDED", "Your login is currently disabled", status = 403)
        if (a.mfaSecret != null) {
            val mfa = c.store.secret()
            c.store.mfaTokens[mfa] = a
            throw HttpError(403, mapOf("error" to "mfa_required", "mfa_token" to mfa, "supported_challenge_types" to "totp"))
        }
        newDeviceChallenge(c, a)?.let { throw it }
        token(c, a)
    }
    r.post("/oauth/mfa/challenge") { c ->
        client(c)
        val a = c.store.mfaTokens[c.field("mfa_token") ?: ""] ?: throw HttpError(400, mapOf("error" to "Invalid MFA token"))
        if (!c.store.checkSecondFactor(a, c.field("code")?.trim() ?: "")) throw invalid("PASSWORD_INVALID", "Invalid code", "code", status = 400)
        c.store.mfaTokens.values.removeIf { it.id == a.id }
        token(c, a)
    }
    // The new-device challenge (choose_delivery_method, verify_security_code): NewDevices.kt.
    r.post("/oauth/v2/revoke") { c ->
        client(c)
        c.store.tokens.remove(c.field("token") ?: "")
        Unit
    }
    r.get("/api/v1/accounts/verify_credentials") { c -> c.self(c.me) }
}

private fun client(c: Call) {
    // Client credentials are read only from the request fields. A client that sends them in an
    // HTTP Basic Authorization header, which OAuth 2.0 servers must accept, gets 401
    // invalid_client here.
    if (c.field("client_id").isNullOrEmpty() || c.field("client_secret").isNullOrEmpty())
        throw HttpError(401, mapOf("error" to "invalid_client", "error_description" to "Client authentication failed"))
}

private fun token(c: Call, a: Account): Map<String, Any?> {
    val t = c.store.issueToken(a, c.field("scope") ?: "read write follow push")
    return mapOf("access_token" to t.value, "token_type" to "Bearer", "scope" to t.scope, "created_at" to t.createdAt.epochSecond)
}

private fun registration(c: Call): Registration {
    val token = c.header("Authorization")?.removePrefix("Bearer ")?.trim() ?: throw fail(401, "Registration token required")
    val reg = c.store.registrations[token] ?: throw fail(401, "Registration token is invalid")
    if (reg.createdAt.plusSeconds(3600) < c.store.now()) throw fail(401, "Registration token has expired")
    return reg
}
