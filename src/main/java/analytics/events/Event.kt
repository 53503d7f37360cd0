package analytics.events

/** Events named by their area, as the screens track them (`Event.Email.EmailVerified`). */
object Event {
    object Email {
        /** The account's email address was confirmed with the mailed code. */
        class EmailVerified(kind: Int) : FirebaseMixpanelEvent(kind)
    }
}
