/*
 * Lists the error codes the API may send, each tied to its JSON string by @Json. Unknown has no
 * @Json, so it reads and writes under its own name and serves as Error's default code.
 */
package com.torletor.app.core.network.data

import com.squareup.moshi.Json

enum class ErrorCode {
  Unknown,
  @Json(name = "PASSWORD_INVALID") PasswordInvalid,
  @Json(name = "LOGIN_SUSPENDED") LoginSuspended,
  @Json(name = "THIS_GROUP_NAME_IS_TAKEN") ThisGroupNameIsTaken,
  @Json(name = "NOT_FOUND") NotFound,
  @Json(name = "UNPROCESSABLE_ENTITY") UnProcessableEntity,

  @Json(name = "APP_INTEGRITY_ERROR") AppIntegrityError,
  @Json(name = "APP_INTEGRITY_PLAY_STORE_ERROR") AppIntegrityPlayStoreError,
  @Json(name = "APP_INTEGRITY_PLAY_STORE_ACCOUNT_ERROR") AppIntegrityPlayStoreAccountError,
  @Json(name = "APP_INTEGRITY_PLAY_SERVICES_ERROR") AppIntegrityPlayServicesError,

  @Json(name = "ACCOUNT_USERNAME_INVALID") AccountUsernameInvalid
}
