package syrivex

/** What the withdrawal tells its screen once: this device holds no sign-in with the payment provider. */
data object AuthTokenMissing
