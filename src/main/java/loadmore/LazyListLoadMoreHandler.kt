package loadmore

import A.S0_2
import K.a_2
import K.r_2
import K.t_2
import K.v_2
import M.W_2
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [v_2] that runs [loadMoreState] when the last item of a non-empty list is visible (or no item is
 * visible), unless a previous load is still active. All callbacks are also passed on to a default
 * [a_2].
 */
internal class LazyListLoadMoreHandler(
    private val scope: CoroutineScope,
    private val loadMoreState: State<suspend () -> Unit>,
) : v_2 {
    private val state: a_2 = a_2().apply {
        a = -1
        c = -1
    }

    private var loadMoreJob: Job? = null

    override fun W_2.a(itemIndex: Int) {
        with(state) { this@a.a(itemIndex) }
    }

    override fun S0_2.b(layoutInfo: t_2) {
        val lastVisibleItem = layoutInfo.k.lastOrNull()
        val totalItemsCount = layoutInfo.n
        // An empty list never starts a load.
        if (totalItemsCount != 0) {
            // With 20 items this fires once the last visible index reaches 19, or when no item is
            // visible at all.
            if (lastVisibleItem == null || lastVisibleItem.a >= totalItemsCount - 1) {
                val job = loadMoreJob
                // Only one load runs at a time; scrolls during an active load start nothing new.
                if (job == null || !job.isActive) {
                    loadMoreJob = scope.launch { loadMoreState.value() }
                }
            }
        }
        // The default handler still gets every layout pass, whether or not a load started.
        with(state) { this@b.b(layoutInfo) }
    }

    override fun S0_2.c(availableScroll: Float, layoutInfo: r_2) {
        with(state) { this@c.c(availableScroll, layoutInfo) }
    }
}
