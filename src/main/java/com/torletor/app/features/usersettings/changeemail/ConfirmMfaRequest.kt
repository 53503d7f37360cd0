package com.torletor.app.features.usersettings.changeemail

/**
 * Only the MFA code the user entered is sent here, not the email code.
 */
internal suspend fun confirmMfaRequest(model: ChangeEmailViewModel) =
  model.emailApi.submitMfaCode(model.uiState.value.mfaCode)
