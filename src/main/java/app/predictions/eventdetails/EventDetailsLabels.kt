package app.predictions.eventdetails

/*
 * The event's buy path as LabelSet events, which CollectEventsCoroutine turns into routes: title
 * carries the contract id, subtitle the event id, label the side.
 */

/** The payment provider's sign-in on this device comes first. */
data class AuthRequiredLabels(override val title: String, override val subtitle: String, override val label: String) : LabelSet.PrimaryLabels()

/** The payment provider's onboarding comes first. */
data class EnableTradingLabels(override val title: String, override val subtitle: String, override val label: String) : LabelSet.SecondaryLabels()

/** The trading cash does not cover one share of the side. */
data class InsufficientFundsLabels(override val title: String, override val subtitle: String, override val label: String) : LabelSet.TertiaryLabels()

/** The order screen for the contract and side. */
data class OrderLabels(override val title: String, override val subtitle: String, override val label: String) : LabelSet.QuaternaryLabels()
