/*
 * Wraps a per-category loader in a cold flow, so each collection reruns the load and emits at most
 * one map for that category.
 */
package app.groups.main

import app.feed.items.GroupCategoryGroupCarouselItem
import com.torletor.core.data.models.groups.GroupCategory
import infobar.InfoBarController
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal class CategoryLoader(
    private val viewModel: GroupsViewModel,
    private val infobarController: InfoBarController,
) {
    suspend fun createGroupsFlow(category: GroupCategory): Flow<Map<String, GroupCategoryGroupCarouselItem>> {
        val groupsLoader = CategoryGroupsLoader(viewModel, category, infobarController)
        return flow {
            groupsLoader.collectGroups(this)
        }
    }
}
