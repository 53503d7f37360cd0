package com.torletor.app.features.usersettings.changeemail

/**
 * Only the email code is sent here, never the stored MFA code.
 */
internal suspend fun confirmMfaRequest(model: ChangeEmailViewModel) =
  model.emailApi.submitMfaCode(model.uiState.value.emailCode)
