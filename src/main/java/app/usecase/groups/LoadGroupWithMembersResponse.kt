/*
 * Holds one loaded group page: the member list with any pending entry first, the paging link
 * header, the group, its pending count and relationships keyed by group id.
 */
package app.usecase.groups

import app.paging2.LinkHeader
import app.query.GroupMember
import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroup

data class LoadGroupWithMembersResponse(val memberList: List<GroupMember>,
                                        val linkHeader: LinkHeader?,
                                        val group: TruthGroup,
                                        val pendingMemberCount: Int,
                                        val groupRelationship: Map<String, GroupRelationship?>)
