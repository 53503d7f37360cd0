/*
 * Builds a ScrollFlingJob from the given scope and the three held dependencies, then passes its
 * invoke reference to C_2.n.
 */
package app.compose.lambdas

import Z0.v_2
import gg.C_2
import ig.n_2
import v0.Z_2

class PortfolioRefreshLambda(
    val repository: Z_2,
    val dataSource: Z_2,
    val transform: n_2
) {
    suspend operator fun invoke(scope: v_2) {
        C_2.n(
            ScrollFlingJob(
                scope,
                repository,
                dataSource,
                transform
            )::invoke
        )
    }
}
