package app.compose.callbacks

import android.net.Uri

/** What the composer's bottom bar (ComposerBottomAppBar) asks of the composer's view model. */
interface ComposerCallbacks {
    /** Media picked from the device, to attach in this order (none when the picker was closed). */
    fun onAddMedia(uris: List<Uri>)

    fun addPollClicked()

    fun removePollClicked()

    /** The share-with-followers box of a truth to a public group. */
    fun shareWithFollowersCheckedChanged(isChecked: Boolean)

    /** The continue bar's two buttons. */
    fun continueClicked()

    fun editClicked()
}
