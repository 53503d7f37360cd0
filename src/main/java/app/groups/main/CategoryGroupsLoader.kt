/*
 * Loads the groups of one category and, when any come back, emits a single-entry map from the
 * category id to a carousel item whose click opens that category's detail screen. Relationships
 * are requested for the returned group ids before the map is emitted. A failed result emits
 * nothing and instead shows an info bar message chosen by error type.
 */
package app.groups.main

import F0.t_2
import app.errors.ResId
import app.errors.Str
import app.feed.items.GroupCategoryGroupCarouselItem
import app.mapping.ErrorMapper
import app.navigation.routes.GroupsGraph
import app.resources.ErrorKind
import app.result.ApiErrorAuth
import app.result.ApiErrorOther
import app.result.ApiErrorRetry
import app.result.ExceptionError
import app.result.FileTooLargeError
import app.result.GenericError
import app.result.RateLimitError
import com.torletor.core.common.error.ApiError
import com.torletor.core.data.models.groups.GroupCategory
import com.torletor.core.data.models.groups.TruthGroup
import infobar.InfoBarController
import kotlinx.coroutines.flow.FlowCollector

internal class CategoryGroupsLoader(
    private val viewModel: GroupsViewModel,
    private val category: GroupCategory,
    private val infobarController: InfoBarController,
) {
    suspend fun collectGroups(collector: FlowCollector<Map<String, GroupCategoryGroupCarouselItem>>) {
        val result     = viewModel.interactors.getGroupsByCategory().invoke(category.id, 25)

        if (result.isSuccess) {
            val groups = result.successOrThrow.payload
            // Relationships are fetched even when the list is empty, and this call finishes before
            // the emit, so the collector only receives the item after it returns.
            viewModel.interactors.fetchRelationships()
                .invoke(groups.map { it.groupId })

            // An empty result emits nothing, so a category without groups adds no map for
            // collectors.
            if (groups.isNotEmpty()) {
                val carouselItem = GroupCategoryGroupCarouselItem(
                    groups = t_2<TruthGroup>().apply { addAll(groups) },
                    categoryName = category.name,
                    isLoadingGroups = (viewModel._state.value).loadingGroupCategories
                ) { showCategory(category) }
                val map = mapOf<String, GroupCategoryGroupCarouselItem>(category.id to  carouselItem)
                collector.emit(map)
            }
        }

        // Runs separately from the success branch; error types without text of their own pass null
        // to the info bar.
        result.failureOrNull?.let { error ->
            val ignoredCodes = LinkedHashSet<Any?>()
            val ignoredMessages = LinkedHashSet<Any?>()
            when (error) {
                is ApiError.TruthErrors -> {
                    if (error.errors.isNotEmpty()) {
                        // Shows the first error whose code and message are outside both sets; if
                        // every error is filtered out, no info bar appears.
                        error.errors.firstOrNull { it.code !in ignoredCodes && it.message !in ignoredMessages }
                            ?.let { infobarController.showError(ErrorMapper.toText(it)) }
                    } else {
                        infobarController.showError(null)
                    }
                }
                is ExceptionError -> infobarController.showError(error.exception.message?.let { Str(it) })
                is GenericError -> infobarController.showError(Str(error.message))
                // Size is shown in megabytes
                is FileTooLargeError -> infobarController.showError(
                    ResId(ErrorKind.fileTooLarge, (error.size / 1024L / 1024L).toString())
                )
                is RateLimitError -> infobarController.showError(
                    ResId(ErrorKind.rateLimited, error.retryAfter.toString())
                )
                is ApiErrorAuth, is ApiErrorOther, is ApiErrorRetry,
                is ApiError.MFAChallengeError, is ApiError.NewDeviceDetectedError -> infobarController.showError(null)
            }
        }
    }

    private fun showCategory(category: GroupCategory){
        viewModel.navigator.navigate(GroupsGraph.Groups.CategoryDetail(category.id, category.name), null)
    }
}
