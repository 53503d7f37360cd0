/*
 * Detects a plain-text ACTION_SEND intent that carries a shortcut id extra.
 */
package app.extension

import android.content.Intent

public val Intent.isShortcutShare: Boolean
    get() {
        return action == Intent.ACTION_SEND && type == "text/plain" && hasExtra(Intent.EXTRA_SHORTCUT_ID)
    }
