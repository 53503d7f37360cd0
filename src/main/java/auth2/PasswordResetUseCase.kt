package auth2

import app.selnerel.SelneRelService

class PasswordResetUseCase(private val selneRelApiService: SelneRelService) {

    suspend fun resetPassword(password: String, resetToken: String, phone: String): Unit {
        // Returns Unit, so failures reach the caller only as thrown exceptions.
        selneRelApiService.attemptPasswordReset(password, resetToken, phone)
    }
}
