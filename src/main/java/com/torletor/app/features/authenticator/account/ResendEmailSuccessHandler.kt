package com.torletor.app.features.authenticator.account

import com.torletor.core.data.models.CreateAccountPepeSuccess

/**
 * Success callback for resending the sign-up e-mail; keeps no state.
 */
class ResendEmailSuccessHandler {
    fun onSuccess(result: CreateAccountPepeSuccess) {
      // Nothing to do once the e-mail has been resent.
    }
}
