/*
 * Group roles, each tied to a display string resource and, except None, to a JSON name.
 */
package com.torletor.app.data.models.groups

import com.torletor.app.R
import json.JsonName

enum class GroupRole(val stringResId: Int) {

    @JsonName("owner")
    Owner(R.string.group_role_owner),

    @JsonName("admin")
    Admin(R.string.group_role_admin),

    @JsonName("user")
    User(R.string.group_role_user),

    None(R.string.group_role_user);

}
