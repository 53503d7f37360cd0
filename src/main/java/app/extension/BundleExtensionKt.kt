/*
 * Maps a null Bundle to the shared read-only Bundle.EMPTY instance.
 */
package app.extension

import android.os.Bundle

public fun Bundle?.orEmpty(): Bundle {
    return this ?: Bundle.EMPTY
}
