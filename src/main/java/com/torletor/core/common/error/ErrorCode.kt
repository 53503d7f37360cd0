package com.torletor.core.common.error

import com.squareup.moshi.Json
import com.torletor.core.common.DefaultEnumValue

enum class ErrorCode {
    /**
     * Default value when no error code is given
     */
    @DefaultEnumValue
    Unknown,

    /**
     * Renaming a Kotlin constant keeps the JSON intact but changes the name written to a parcel.
     */
    @Json(name = "BAD_REQUEST")
    BadRequest,

    @Json(name = "PASSWORD_INVALID")
    PasswordInvalid,

    /**
     * User login was suspended
     */
    @Json(name = "LOGIN_SUSPENDED")
    LoginSuspended,

    /**
     * Group name already exists
     */
    @Json(name = "THIS_GROUP_NAME_IS_TAKEN")
    ThisGroupNameIsTaken,

    @Json(name = "NOT_FOUND")
    NotFound,

    @Json(name = "APP_INTEGRITY_ERROR")
    AppIntegrityError,

    @Json(name = "APP_INTEGRITY_PLAY_STORE_ERROR")
    AppIntegrityPlayStoreError,

    @Json(name = "APP_INTEGRITY_PLAY_STORE_ACCOUNT_ERROR")
    AppIntegrityPlayStoreAccountError,

    @Json(name = "APP_INTEGRITY_PLAY_SERVICES_ERROR")
    AppIntegrityPlayServicesError,

    /**
     * User profile username field doesn't follow the given rules.
     */
    @Json(name = "ACCOUNT_USERNAME_INVALID")
    AccountUsernameInvalid,

    @Json(name = "PLACEHOLDER_DISTRIBUTED")
    PlaceholderDistributed,

    @Json(name = "RATE_LIMIT")
    RateLimit,

    @Json(name = "INTERNAL_SERVER_ERROR")
    InternalServerError,

    @Json(name = "NOT_AUTHORIZED_TO_VIEW_RECORD")
    NotAuthorizedToViewRecord,

    /**
     * Same user can't report the same Truth more than once
     */
    @Json(name = "TRUTH_ALREADY_REPORTED")
    TruthAlreadyReported,

    /**
     * Same user can't report another user more than once
     */
    @Json(name = "USER_ALREADY_REPORTED")
    UserAlreadyReported,

    /**
     * Same user can't report another group more than once
     */
    @Json(name = "GROUP_ALREADY_REPORTED")
    GroupAlreadyReported,

    @Json(name = "VPN_DETECTED")
    VpnDetected,

    @Json(name = "CHALLENGE_EXPIRED")
    ChallengeExpired,

    @Json(name = "SECURITY_CODE_RATE_LIMIT_EXCEEDED")
    SecurityCodeRateLimitExceeded,

    @Json(name = "VERIFICATION_ATTEMPTS_EXCEEDED")
    VerificationAttemptsExceeded,
}
