/*
 * Declares the route tree for the groups area as nested singleton objects. Each NavGraphRoute
 * names a graph and picks its start destination. Each NavRoute gives a route pattern with
 * {placeholders}, a routeSuffix, and sometimes declared arguments and deep link paths. Next to
 * most patterns sits a RouteBase subclass that builds the concrete string a caller navigates to,
 * either by string interpolation or with Uri.Builder, which percent-encodes query values. A
 * pattern and its builder are separate literals, so renaming a placeholder or segment means
 * editing the pattern, the arguments list and the builder together.
 */
package app.navigation.routes

import android.net.Uri
import app.navhost.routes.NavGraphRoute
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

object GroupsGraph : NavGraphRoute {
    /**
     * The graph carries its own route string, "groups", which is distinct from its start
     * destination's "groups/start".
     */
    override fun route() = "groups"

    object GroupsStart : NavRoute {
        override fun route() = "groups/start"
        override val routeSuffix = "groups_screen"
        /**
         * Both paths, "/groups" and "/groups/discover", resolve to the same start screen.
         */
        override val deepLinks = listOf(
            deepLinkPath("/groups"),
            deepLinkPath("/groups/discover")
        )

        /**
         * The pattern has no placeholders, so the builder reuses GroupsStart.route() unchanged.
         */
        object GroupsStartRoute : RouteBase(GroupsStart.route())
    }

    /**
     * Entering the "groups" graph lands on GroupsStart.
     */
    override val start: NavRoute = GroupsStart

    object GroupCreateGraph : NavGraphRoute {
        /**
         * The create flow is a nested graph whose first screen is GroupCreateEdit, chosen by start
         * below.
         */
        override fun route() = "group/create"

        /**
         * GroupCreateEdit has no builder of its own. It is reached as the start destination when
         * navigating with GroupCreateRoute.
         */
        object GroupCreateEdit : NavRoute {
            override fun route() = "group/create/edit"
            override val routeSuffix = ""
        }

        object GroupCreateConfirm : NavRoute {
            override fun route() = "group/create/confirm"
            override val routeSuffix = ""

            data object GroupCreateConfirmRoute : RouteBase(GroupCreateConfirm.route())
        }

        object GroupCreateMembership : NavRoute {
            override fun route() = "group/create/membership"
            override val routeSuffix = "create_group_screen"
            /**
             * The route string itself is passed as the deep link path, so the two stay identical
             * if route() changes.
             */
            override val deepLinks = listOf(deepLinkPath(route()))

            data object GroupCreateMembershipRoute : RouteBase(GroupCreateMembership.route())
        }

        override val start: NavRoute = GroupCreateEdit

        /**
         * GroupCreateRoute targets the graph route "group/create" rather than a screen, so the
         * graph's start decides which screen opens first.
         */
        data object GroupCreateRoute : RouteBase(GroupCreateGraph.route())
    }


    object PendingRequests : NavRoute {
        override fun route() = "group/pending-requests"
        override val routeSuffix = "pending_requests_screen"
        /**
         * The internal pattern starts with "group/", while the deep link path starts with
         * "/groups/". The two strings are independent.
         */
        override val deepLinks = listOf(deepLinkPath("/groups/pending-requests"))

        data object PendingRequestsRoute : RouteBase(PendingRequests.route())
    }

    object SuggestedGroups : NavRoute {
        /**
         * The trailing slash before '?' matches the "group/suggested/" base that
         * SuggestedGroupsRoute parses.
         */
        override fun route() = "group/suggested/?categoryId={categoryId}&title={title}"

        override val routeSuffix = "suggested_groups_screen"

        override val deepLinks = listOf(deepLinkPath("/groups/suggested"))

        /**
         * Uri.Builder percent-encodes each value. For example, ("7", "Tech Talk") yields
         * "group/suggested/?categoryId=7&title=Tech%20Talk".
         */
        data class SuggestedGroupsRoute(private val categoryId: String? = null, private val title: String? = null) :
            RouteBase(
                Uri.parse("group/suggested/")
                    .buildUpon()
                    .appendQueryParameter("categoryId", categoryId).appendQueryParameter("title", title)
                    .build()
            )

        /**
         * Both arguments are nullable, matching the builder's optional constructor parameters.
         */
        override val arguments = listOf(
            navTruthArg(
                "categoryId"
            ) { nullable = true },
            navTruthArg(
                "title"
            ) { nullable = true },
        )
    }

    object GroupRequestPending : NavRoute {
        override fun route() = "groups/suggested/request_pending?groupId={groupId}&groupDisplayName={groupDisplayName}"

        override val routeSuffix = ""

        /**
         * Both values are required and percent-encoded, so ("42", "A&B") becomes
         * "groups/suggested/request_pending?groupId=42&groupDisplayName=A%26B" and the '&' stays
         * inside the name.
         */
        data class GroupRequestPendingRoute(private val groupId: String, private val groupDisplayName: String) :
            RouteBase(
                Uri.parse("groups/suggested/request_pending")
                    .buildUpon()
                    .appendQueryParameter("groupId", groupId)
                    .appendQueryParameter("groupDisplayName", groupDisplayName)
                    .build()
            )

        override val arguments = listOf(
            navTruthArg(
                "groupId"
            )
        )
    }

    object GroupManage : NavGraphRoute {
        /**
         * groupId is a path placeholder on the graph itself. The graph declares it once, and each
         * child screen declares it again in its own arguments.
         */
        override fun route() = "group/{groupId}/manage"

        override val arguments = listOf(navTruthArg("groupId"))

        object ManageGroupStart : NavRoute {
            override fun route() = "group/{groupId}/manage/start"

            override val routeSuffix = "manage_group_screen"

            override val arguments = listOf(navTruthArg("groupId"))

            // A web-style path with the plural "groups" lands on the manage start screen, whose
            // internal pattern uses "group".
            override val deepLinks = listOf(deepLinkPath("/groups/{groupId}/manage"))
        }

        object GroupManageMembership : NavRoute {
            override fun route() = "group/{groupId}/manage/membership"

            override val routeSuffix = "manage_group_membership"

            override val arguments =
                listOf(
                    navTruthArg("groupId")
                )

            /**
             * groupId is inserted as-is between fixed segments, so "9" gives
             * "group/9/manage/membership".
             */
            data class GroupManageMembershipRoute(private val groupId: String) : RouteBase(
                "group/${groupId}/manage/membership",
            )
        }

        object GroupAdminMembers : NavRoute {
            override fun route() = "group/{groupId}/manage/admin/members"

            override val routeSuffix = ""

            override val arguments =
                listOf(
                    navTruthArg(
                        "groupId"
                    )
                )

            /**
             * For example, "9" gives "group/9/manage/admin/members". The "admin" segment separates
             * this from GroupManageMembers.
             */
            data class GroupAdminMembersRoute(private val groupId: String) :
                RouteBase(
                    "group/${groupId}/manage/admin/members"
                )
        }

        object GroupManageMembers : NavRoute {
            override fun route() = "group/{groupId}/manage/members"

            override val routeSuffix = ""

            override val arguments =
                listOf(
                    navTruthArg(
                        "groupId"
                    )
                )

            /**
             * For example, "9" gives "group/9/manage/members".
             */
            data class GroupManageMembersRoute(private val groupId: String) :
                RouteBase(
                    "group/${groupId}/manage/members"
                )
        }

        object GroupAdmins : NavRoute {
            override fun route() = "group/{groupId}/manage/admin/admins"

            override val routeSuffix = ""

            override val arguments =
                listOf(
                    navTruthArg(
                        "groupId"
                    )
                )

            /**
             * For example, "9" gives "group/9/manage/admin/admins".
             */
            data class GroupAdminsRoute(private val groupId: String) : RouteBase(
                "group/${groupId}/manage/admin/admins"
            )
        }

        object GroupDraleRio : NavRoute {
            override fun route() = "group/{groupId}/manage/banned-members"

            override val routeSuffix = ""

            override val arguments =
                listOf(
                    navTruthArg(
                        "groupId"
                    )
                )

            /**
             * The deep link ends in "blocks", while the internal pattern ends in "banned-members".
             * Only the pattern's segment appears in the builder's output.
             */
            override val deepLinks = listOf(
                deepLinkPath("/groups/{groupId}/manage/blocks")
            )

            data class GroupDraleRioRoute(private val groupId: String) : RouteBase(
                "group/${groupId}/manage/banned-members"
            )
        }

        object GroupDelete : NavRoute {
            override fun route() = "group/{groupId}/manage/delete"

            override val routeSuffix = ""

            override val arguments = listOf(navTruthArg("groupId"))

            /**
             * For example, "9" gives "group/9/manage/delete".
             */
            data class GroupDeleteRoute(private val groupId: String) : RouteBase(
                "group/${groupId}/manage/delete"
            )
        }

        object GroupGoodbye : NavRoute {
            override fun route() = "group/{groupId}/manage/goodbye"

            override val routeSuffix = ""

            override val arguments = listOf(navTruthArg("groupId"))

            /**
             * For example, "9" gives "group/9/manage/goodbye".
             */
            data class GroupGoodbyeRoute(private val groupId: String) : RouteBase(
                "group/${groupId}/manage/goodbye"
            )
        }

        object GroupManageBottomSheets : NavRoute {
            /**
             * groupId is a path segment and groupMemberId is a query parameter. Only groupMemberId
             * is declared nullable.
             */
            override fun route() = "group/{groupId}/manage/bottomsheets?groupMemberId={groupMemberId}"

            override val routeSuffix = "group_manage_bottomsheets"

            override val arguments = listOf(
                navTruthArg("groupId"),
                navTruthArg("groupMemberId") { nullable = true },
            )

            /**
             * The builder requires both values and interpolates them unencoded. For example, ("5",
             * "12") gives "group/5/manage/bottomsheets?groupMemberId=12".
             */
            data class GroupManageBottomSheetsRoute(private val groupId: String, private val groupMemberId: String) : RouteBase(
                "group/${groupId}/manage/bottomsheets?groupMemberId=${groupMemberId}",
            )
        }

        /**
         * GroupManageRoute targets the graph pattern "group/{groupId}/manage", so navigation opens
         * ManageGroupStart with groupId filled in.
         */
        data class GroupManageRoute(private val groupId: String) : RouteBase(
            "group/${groupId}/manage"
        )

        override val start: NavRoute = ManageGroupStart
    }

    object GroupPendingMembers : NavRoute {
        /**
         * The screen can be addressed either by groupId or by slug, which is why both query
         * arguments are nullable.
         */
        override fun route() = "group/manage/requests?groupId={groupId}&slug={slug}"

        override val routeSuffix = "group_pending_members_screen"

        override val arguments = listOf(
            navTruthArg("groupId") { nullable = true },
            navTruthArg("slug") { nullable = true },
        )

        /**
         * One deep link supplies groupId and the other supplies slug. Each leaves the other
         * argument absent.
         */
        override val deepLinks = listOf(
            deepLinkPath("/groups/{groupId}/manage/requests"),
            deepLinkPath("/group/{slug}/manage/requests")
        )

        /**
         * Only groupId is appended, so slug stays absent. For example, "42" gives
         * "group/manage/requests?groupId=42".
         */
        data class GroupPendingMembersRoute(private val groupId: String) :
            RouteBase(
                Uri.parse("group/manage/requests")
                    .buildUpon()
                    .appendQueryParameter("groupId", groupId)
                    .build()
            )
    }

    object GroupRecentSearches : NavRoute {
        override fun route(): String = "groups/recentsearches"

        override val routeSuffix = "groups_recent_searches"

        /**
         * The pattern has no arguments, so the builder reuses route() directly.
         */
        data object GroupRecentSearchesRoute : RouteBase(GroupRecentSearches.route())
    }

    object GroupProfile : NavRoute {
        /**
         * All three query arguments are nullable, so the profile can be opened by groupId or by
         * slug, with isNew optional.
         */
        override fun route(): String = "group/profile?groupId={groupId}&slug={slug}&isNew={isNew}"

        override val routeSuffix = "group_profile_screen"

        override val arguments = listOf(
            navTruthArg(
                "groupId"
            ) { nullable = true },
            navTruthArg(
                "slug"
            ) { nullable = true },
            navTruthArg(
                "isNew"
            ) { nullable = true }
        )

        /**
         * Eight paths, the bare profile plus the tags, media and members variants, each in a
         * groupId form and a slug form, all resolve to this one profile destination.
         */
        override val deepLinks = listOf(
            deepLinkPath("/groups/{groupId}"),
            deepLinkPath("/group/{slug}"),
            deepLinkPath("/groups/{groupId}/tags"),
            deepLinkPath("/group/{slug}/tags"),
            deepLinkPath("/groups/{groupId}/media"),
            deepLinkPath("/group/{slug}/media"),
            deepLinkPath("/groups/{groupId}/members"),
            deepLinkPath("/group/{slug}/members")
        )

        /**
         * Only slug is set, and it is not encoded. For example, "book-club" gives
         * "group/profile?slug=book-club", leaving groupId and isNew absent.
         */
        data class GroupProfileSlugRoute(private val slug: String) : RouteBase("group/profile?slug=${slug}")

        /**
         * isNew defaults to false and is written as its Boolean text. For example, ("3") gives
         * "group/profile?groupId=3&isNew=false".
         */
        data class GroupProfileRoute(private val groupId: String, private val isNew: Boolean = false) : RouteBase("group/profile?groupId=${groupId}&isNew=$isNew")

        /**
         * Being nested in GroupProfile is Kotlin namespacing only. Its route string does not
         * include GroupProfile's pattern.
         */
        object GroupProfileBottomSheetsMenu : NavRoute {
            override fun route() = "group/profile/bottomsheets/menu"

            override val routeSuffix = "group_profile_screen_bottomsheets_menu"

            object GroupProfileBottomSheetsMenuRoute : RouteBase(GroupProfileBottomSheetsMenu.route())
        }

        object GroupBottomSheetsNonmember : NavRoute {
            override fun route() = "group/bottomsheets/nonmember?groupId={groupId}"

            override val routeSuffix = "group_bottomsheets_nonmember"

            override val arguments = listOf(
                navTruthArg("groupId") { nullable = true },
            )

            /**
             * Only groupId is set. For example, "3" gives
             * "group/bottomsheets/nonmember?groupId=3".
             */
            data class GroupBottomSheetsNonmemberRoute(private val groupId: String) : RouteBase("group/bottomsheets/nonmember?groupId=${groupId}")
        }

        object GroupProfileSearch : NavRoute {
            override fun route() = "group/profile/search?groupId={groupId}&groupName={groupName}"

            override val routeSuffix = "group_profile_search_screen"

            override val arguments = listOf(
                navTruthArg("groupId"),
                navTruthArg("groupName"),
            )

            /**
             * Uri.Builder percent-encodes each value, so an '&' or '=' in a group name stays
             * part of the name. Only groupId and groupName are declared, and neither is
             * nullable, so both must be present.
             */
            data class GroupProfileSearchRoute(private val groupId: String, private val groupName: String) :
                RouteBase(
                    Uri.parse("group/profile/search")
                        .buildUpon()
                        .appendQueryParameter("groupId", groupId)
                        .appendQueryParameter("groupName", groupName)
                        .build()
                )
        }

        object GroupProfileVisibilityBottomSheet : NavRoute {
            /**
             * The argument list mirrors GroupProfile's three nullable arguments.
             */
            override fun route() = "group/profile/bottomsheets/visibility?groupId={groupId}&slug={slug}&isNew={isNew}"

            override val routeSuffix = "group_profile_screen_bottomsheets_visibility"

            override val arguments = listOf(
                navTruthArg(
                    "groupId"
                ) { nullable = true },
                navTruthArg(
                    "slug"
                ) { nullable = true },
                navTruthArg(
                    "isNew"
                ) { nullable = true },
            )

            /**
             * The builder fills only groupId, so slug and isNew stay absent from the built route.
             */
            data class GroupProfileVisibilityRoute(private val groupId: String) : RouteBase("group/profile/bottomsheets/visibility?groupId=${groupId}")
        }

    }

    object GroupHashtagTruths : NavRoute {
        /**
         * Both values are path segments, so each must be present to match the pattern.
         */
        override fun route() = "group/{groupId}/hashtag/{tag}"

        override val routeSuffix = "group_hashtag_truths_screen"

        override val arguments = listOf(navTruthArg("groupId"), navTruthArg("tag"))

        /**
         * Interpolated unencoded. For example, ("3", "news") gives "group/3/hashtag/news".
         */
        data class GroupHashtagRoute(private val groupId: String, private val tag: String) : RouteBase("group/$groupId/hashtag/$tag")
    }
}
