/*
 * Reports whether the device runs a pre-release Android build whose codename is at or past a given
 * codename. It looks codenames up in a small table and falls back to alphabetical order when
 * neither is listed. The object initializer runs once, on first access, and passes values to
 * SdkExtensionRegistry.register.
 */
package app.version

import android.os.Build
import java.util.Locale

object VersionUtil {
    const val DEFAULT = 0

    // True only on a pre-release build whose codename is at or past the given one.
    fun isCodenameAtLeast(codename: String): Boolean {
        val buildCodename = Build.VERSION.CODENAME
        // Released builds report "REL", so this returns false for them whatever target is passed.
        if (buildCodename == "REL") {
            return false
        }

        val buildLevel = codenameToVersionLevel(buildCodename)
        val targetLevel = codenameToVersionLevel(codename)

        // For build BAKLAVA and target "baklava", both levels are 0, so 0 >= 0 returns true.
        return if (buildLevel != null && targetLevel != null) {
            buildLevel >= targetLevel
        } else if (buildLevel == null && targetLevel == null) {
            // Neither codename is known, so fall back to alphabetical order.
            buildCodename.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
        } else if (buildLevel == null) {
            // Only the target is listed, so the unknown build codename counts as earlier.
            false
        } else {
            true
        }
    }

    /**
     * The lookup ignores case, and any codename not in the table maps to null.
     */
    private fun codenameToVersionLevel(codename: String): Int? =
        when (codename.uppercase(Locale.ROOT)) {
            "BAKLAVA" -> 0
            else -> null
        }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionRegistry.register(30)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionRegistry.register(31)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionRegistry.register(33)
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            SdkExtensionRegistry.register(1_000_000)
        }
    }
}
