/*
 * Implements SessionRepository with an empty body, keeping an AuthApi and a SessionManager as
 * private constructor properties.
 */
package app.data.repository

import app.auth.AuthApi
import app.session.SessionManager
import app.valvolin.SessionRepository

class LoginRepository(
    private val loginApiService: AuthApi,
    private val sessionManager: SessionManager
): SessionRepository {
}
