/*
 * Opens a group's management screen: putGroup stores the group in GroupsRepository before
 * navigateTo runs, and the route carries only groupId.
 */
package app.domain.groups

import app.data.repository.GroupsRepository
import app.navhost.NavHandler
import app.navigation.routes.GroupsGraph
import com.torletor.core.data.models.groups.TruthGroup

class GroupOpener(
    private val groupsRepository: GroupsRepository,
    private val navHandler: NavHandler,
) {
    fun openGroup(group: TruthGroup) {
        groupsRepository.putGroup(group)
        navHandler.navigateTo(GroupsGraph.GroupManage.GroupManageRoute(group.groupId), null)
    }
}
