/*
 * Returns the view model API service's trending group truths result.
 */
package app.groups.main

class TrendingGroupTruthsFetcher(
    private val viewModel: GroupsViewModel,
) { suspend operator fun invoke() =
            viewModel.groupsApiService.getTrendingGroupTruths()
    }
