package com.torletor.features.predictions.cdna.common

import app.session.SessionManager

/** The signed-in user's login name with the payment provider (CDNA), as the server reports it on the account. */
class CdnaUsernameManager(private val sessionManager: SessionManager) {
    fun getUsername(): String? = sessionManager.user.value?.cdna?.username
}
