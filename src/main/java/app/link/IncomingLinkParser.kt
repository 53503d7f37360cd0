package app.link

import javax.inject.Inject

/**
 * appLinkParser is only a constructor parameter; shareParser is kept as a property.
 */
class IncomingLinkParser @Inject constructor(
    appLinkParser: AppLinkParser,
    private val shareParser: ShareParser,
)
