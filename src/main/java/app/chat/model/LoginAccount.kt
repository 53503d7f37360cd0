package app.chat.model

import com.torletor.core.data.models.TorleTorUser

/**
 * Pairs an auth token with the account it belongs to.
 */
data class LoginAccount(
    val token: String,
    val account: TorleTorUser
) {
    /** [token], under the name some callers read it by. */
    val authToken: String get() = token
}
