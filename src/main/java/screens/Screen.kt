package screens

/** The screens a list reports itself as (its screen name). */
sealed class Screen(val route: String) {
    /** The Groups tab's search (its recent searches and trending group truths). */
    data object GroupSearch : Screen("group_search")
}
