/*
 * Returns a suspending coroutine block that calls g with the captured index.
 */
package app.profile

import N.G_2
import kotlinx.coroutines.CoroutineScope

fun G_2.indexEffect(index: Int): suspend CoroutineScope.() -> Unit = { g(index) }
