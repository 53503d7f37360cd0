/*
 * Sequence body that queries the provider again only when the consumer asks for another element.
 * The null that ends the loop is not yielded, and a provider that never returns null yields
 * forever.
 */
package app.ui.coroutine

import providers.ValueProvider

class PollingCollector(
    val appPreferences: ValueProvider,
) : suspend (SequenceScope<Any?>) -> Unit {
    // Yields every value the provider returns until it returns null.
    @Suppress("ILLEGAL_RESTRICTED_SUSPENDING_FUNCTION_CALL")
    override suspend fun invoke(scope: SequenceScope<Any?>) {
        var result: Any?
        do {
            result = appPreferences.invoke()
            if (result != null) {
                scope.yield(result)
            }
        } while (result != null)
    }
}
