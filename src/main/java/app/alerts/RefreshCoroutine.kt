/*
 * Runs onRefresh whenever invoked, ignoring the scope it receives.
 */
package app.alerts

class RefreshCoroutine(private val onRefresh: suspend () -> Unit) : suspend (gg.z_2) -> Unit {

    override suspend fun invoke(scope: gg.z_2) = onRefresh()
}
