/*
 * Forwards a username and password to AuthApi's suspending login and returns its LoginAccount
 * unchanged.
 */
package auth2

import app.auth.AuthApi
import app.chat.model.LoginAccount
import javax.inject.Inject

class LoginUseCase @Inject constructor(private val loginApiService: AuthApi) {

    suspend fun login(username: String, password: String): LoginAccount {
        return loginApiService.loginSuspend(username, password)
    }
}
