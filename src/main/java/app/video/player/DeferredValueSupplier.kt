package app.video.player

import androidx.navigation.NavDeepLink

/** Produces a value for [argument] on demand; [kind] selects which one. */
class DeferredValueSupplier(val argument: String, val kind: Int) : () -> Any {
    /**
     * Any kind other than 0 or 1 builds a NavDeepLink from argument.
     */
    override fun invoke(): Any = when (kind) {
        0 -> getOrGenerateId(argument)
        1 -> htmlToSpanned(argument)
        else -> NavDeepLink(argument)
    }
}
