/*
 * Sends the email and code through the view model's email API and hands back the resulting payload
 * unchanged.
 */
package com.torletor.app.features.usersettings.changeemail

import com.torletor.app.core.network.data.ApiPayload
import com.torletor.core.data.models.BasicStatusResult

internal suspend fun requestEmailCodeCall(model: ChangeEmailViewModel, email: String, code: String):
        ApiPayload<BasicStatusResult> = model.emailApi.requestEmailCode(email, code)
