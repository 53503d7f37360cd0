/*
 * Groups the onboarding screens under one graph route, "onboarding", with the create-profile
 * destination as its start. Each nested destination pairs a route pattern with a screen name. Most
 * of them also carry a RouteBase object, and that object repeats the pattern as a literal, so the
 * two strings must be changed together.
 */
package app.navigation.routes

import androidx.navigation.NamedNavArgument
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute

object OnboardingDestination : NavGraphRoute {
    private val routePattern = "onboarding"

    /**
     * This is the graph's entry point. The start getter returns it, so the graph begins at
     * create-profile.
     */
    private val startDestination: NavRoute = OnboardingCreateProfileDestination

    override val start: NavRoute
        get() = startDestination

    override fun route(): String = routePattern

    /**
     * Unlike its siblings, it declares no RouteBase object. Within this file it is referenced only
     * as the graph's start.
     */
    internal object OnboardingCreateProfileDestination : NavRoute {
        private val routePattern = "onboarding/create-profile"
        private val screenName = "onboarding_create_profile"

        override fun route(): String = routePattern
        override fun routeSuffix(): String = screenName
    }

    internal object OnboardingFollowProfilesDestination : NavRoute {
        /**
         * This literal must equal routePattern below. Both are "onboarding/follow-profiles", so
         * the carried route and route() are the same string.
         */
        data object OnboardingFollowProfilesRoute : NavRoute.RouteBase("onboarding/follow-profiles")

        private val routePattern = "onboarding/follow-profiles"
        private val screenName = "onboarding_follow_profiles"

        override fun route(): String = routePattern
        override fun routeSuffix(): String = screenName
    }

    internal object OnboardingNewsBottomSheetDestination : NavRoute {
        /**
         * The path adds a further segment to the follow-profiles route. Like the others, it
         * repeats routePattern as a literal.
         */
        object OnboardingNewsBottomSheetRoute :
            NavRoute.RouteBase("onboarding/follow-profiles/news-bottomsheet")

        private val routePattern = "onboarding/follow-profiles/news-bottomsheet"
        private val screenName = "onboarding_news_bottom_sheet"
        /**
         * arguments() returns this empty list because the pattern has no placeholders.
         */
        private val navArguments = emptyList<NamedNavArgument>()

        override fun route(): String = routePattern
        override fun routeSuffix(): String = screenName
        override fun arguments(): List<NamedNavArgument> = navArguments
    }

    internal object OnboardingJoinGroupsDestination : NavRoute {
        data object OnboardingJoinGroupsRoute : NavRoute.RouteBase("onboarding/join-groups")

        private val routePattern = "onboarding/join-groups"
        private val screenName = "onboarding_join_groups"

        override fun route(): String = routePattern
        override fun routeSuffix(): String = screenName
    }

    internal object OnboardingEnableNotificationsDestination : NavRoute {
        data object OnboardingEnableNotificationsRoute : NavRoute.RouteBase("onboarding/enable-notifications")

        private val routePattern = "onboarding/enable-notifications"
        private val screenName = "onboarding_enable_notifications"

        override fun route(): String = routePattern
        override fun routeSuffix(): String = screenName
    }
}
