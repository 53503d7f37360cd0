package app.query

import com.torletor.core.data.models.TorleTorUser
import com.torletor.core.data.models.groups.GroupRole

/** An entry of a group's member lists: a membership with its role and account, or a page of them. */
interface GroupMember {
    val role: GroupRole?
        get() = null
    val id: String?
        get() = null
    val account: TorleTorUser?
        get() = null
}
