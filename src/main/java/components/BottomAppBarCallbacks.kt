package components

import android.net.Uri

/** What the composer's bottom bar asks of its view model. */
interface BottomAppBarCallbacks {
    /** Media picked from the device, to attach in this order. */
    fun onMediaPicked(uris: List<Uri>)

    /** Adds a poll, or removes the one being written. */
    fun onPollToggled()
}
