/*
 * Exposes OverflowNavigationGuard's invoke as a plain String-to-Boolean function value.
 */
package app.mediaviewer

import app.usecase.status.OverflowNavigationGuard

internal class StringPredicateRef(val receiver: OverflowNavigationGuard) : Function1<String, Boolean> {
  override operator fun invoke(p1: String) = receiver.invoke(p1)
}
