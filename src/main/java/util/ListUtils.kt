package util

/** List helpers under the name the drafts screen calls them by. */
object ListUtils {
    fun <T> listOf(vararg items: T): List<T> = kotlin.collections.listOf(*items)
}
