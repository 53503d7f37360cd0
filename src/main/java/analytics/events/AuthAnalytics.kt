package analytics.events

/** Events of the sign-in and credential recovery screens. */
object AuthAnalytics {
    /** A password reset was asked for by email ("event_request_password_reset"). */
    class ResetPasswordEmailInputted : FirebaseMixpanelEvent(15)
}
