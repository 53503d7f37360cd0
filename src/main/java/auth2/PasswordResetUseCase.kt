package auth2

import app.selnerel.SelneRelService
import javax.inject.Inject

class PasswordResetUseCase @Inject constructor(private val selneRelApiService: SelneRelService) {

    suspend fun resetPassword(password: String, token: String, phone: String?): Unit {
        // Returns Unit, so failures reach the caller only as thrown exceptions. A link mailed
        // without a phone number sends an empty one.
        selneRelApiService.attemptPasswordReset(password, token, phone.orEmpty())
    }
}
