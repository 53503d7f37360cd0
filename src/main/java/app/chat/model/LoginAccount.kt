package app.chat.model

import com.torletor.core.data.models.TorleTorUser

/**
 * Pairs an auth token with the account it belongs to.
 */
data class LoginAccount(
    val authToken: String,
    val account: TorleTorUser
)
