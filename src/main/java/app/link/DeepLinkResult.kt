package app.link

/**
 * What an incoming intent asks of the app, as [IncomingLinkParser.route] reads it.
 */
sealed interface DeepLinkResult

/**
 * A plain launch from the home screen.
 */
data object MainLaunch : DeepLinkResult

/**
 * The system's notification settings opened the app's notification preferences.
 */
data object NotificationPreferences : DeepLinkResult

/**
 * An intent the app has no route for.
 */
data object UnknownIntent : DeepLinkResult
