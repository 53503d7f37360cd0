/*
 * Serves a lazy grid's item count, keys and item content by delegating to the supplied objects.
 * Two instances compare equal whenever they share the same itemProvider.
 */
package app.compose.lazy

import M.J_2
import M.N_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

class LazyGridItemProviderImpl(
    val intervalContent: B_2,
    val itemProvider: g_2,
    val contentFactory: F0.A_2
) : N_2 {
    override val itemCount: Int
        get() = itemProvider.o().b

    /**
     * Keys come from contentFactory first, falling back to itemProvider when that yields null.
     */
    override fun getKey(index: Int): Any = contentFactory.k(index)
        ?: itemProvider.p(index)

    override fun c(key: Any): Int =
        contentFactory.j(key)

    @Composable
    override fun b(index: Int, key: Any) {
        J_2.f(key, index, intervalContent.q) {
            // Content of the item at this index
            K.l(this, index, 1).invoke(currentComposer, 0)
        }
    }

    override fun a(index: Int): Any? = itemProvider.n(index)

    /**
     * Equality and hashCode both use only itemProvider, keeping them consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is LazyGridItemProviderImpl && itemProvider == other.itemProvider
    }

    override fun hashCode(): Int {
        return itemProvider.hashCode()
    }
}
