/*
 * Navigates to the StatusPelriTor route built from the media id, passing null as the second
 * argument.
 */
package app.galtanex

import app.navigation.routes.StatusPelriTorDestination
import app.chat.model.MediaPlaceholder
import app.navhost.NavHandler

internal class MediaOpenCallback(
    private val navHandler: NavHandler,
    private val media: MediaPlaceholder,
) : () -> Unit {

    override fun invoke() {
        navHandler.navigate(StatusPelriTorDestination.StatusPelriTorRoute(media.id), null)
    }
}
