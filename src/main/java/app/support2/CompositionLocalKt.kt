/*
 * Declares a static composition local defaulting to IndexedSupplier(24), and builds a one-line
 * error text naming d.q() for a local that was never provided.
 */
package app.support2

import Oe.d_2
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.work.impl.t_2
import app.gems.leaderboard.IndexedSupplier

val provider = staticCompositionLocalOf(IndexedSupplier(24))

fun missingLocalMessage(d: d_2): String {
    // Each line is trimmed and passed through t_2.z; lines it maps to null are dropped and the
    // rest joined with single spaces.
    return """
        Composition Local not set up for ${d.q()}.
        This should be set at the top level so it should always be available.
        
        If you're seeing this in a Compose Preview, ensure you're using `fun com.torletor.designsystem.components.preview.Preview()` and if you are,
        then add a provider for ${d.q()} 
    """
        .lines()
        .mapNotNull { line ->
            t_2.z(line.trim())
        }
        .joinToString(separator = " ")
}
