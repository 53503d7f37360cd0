package app.link

/**
 * What an incoming intent asks of the app, as IncomingLinkParser reads it: a plain launch, a link to
 * one of the app's pages, something shared into the app, or nothing it can take.
 */
sealed interface DeepLinkResult

/** The launcher opened the app. */
data object MainLaunch : DeepLinkResult

/** The system's notification settings opened the app's notification preferences. */
data object NotificationPreferences : DeepLinkResult

/** An intent the app does not handle; it is opened as a plain launch. */
data object UnknownIntent : DeepLinkResult
