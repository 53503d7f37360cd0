package destinations

import android.net.Uri
import app.navhost.routes.NavRoute
import app.navhost.routes.NavRoute.RouteBase

/** Where the groups share shortcuts go. */
object GroupsDestination {
    /**
     * A truth shared to groups (the share sheet's shortcut): the composer quoting the truth, with
     * the Post to sheet of the user's groups over it. Registered in the Groups tab's graph.
     */
    class ShareToGroups(truthStatusId: String) : RouteBase(
        Uri.parse("groups/share").buildUpon().appendQueryParameter("truthStatusId", truthStatusId).build(),
    ) {
        companion object : NavRoute {
            override val route = "groups/share?truthStatusId={truthStatusId}"
            override val routeSuffix = "share_to_groups"
            override val arguments = listOf(navTruthArg("truthStatusId"))
        }
    }
}
