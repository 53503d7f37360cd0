package app.predictions3

import androidx.lifecycle.DefaultLifecycleObserver
import subscription.SubscriptionService

/**
 * Polls prediction events and statuses for as long as someone is subscribed to them, and only
 * while the app is in the foreground: it observes the process lifecycle.
 */
interface PredictionPollingManager : SubscriptionService, DefaultLifecycleObserver
