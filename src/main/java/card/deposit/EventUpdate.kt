package card.deposit

/** What the card deposit tells its screen once: the deposit cannot go on (no sign-in with the provider), go back. */
sealed interface EventUpdate {
    data object PopAfterFailure : EventUpdate
}
