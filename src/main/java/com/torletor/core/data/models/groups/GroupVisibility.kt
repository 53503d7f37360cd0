/*
 * Names a group's visibility modes, each tied to a display string resource; Moshi maps the
 * lowercase JSON names onto them.
 */
package com.torletor.core.data.models.groups

import android.os.Parcelable
import com.torletor.app.R
import com.squareup.moshi.Json
import kotlinx.parcelize.Parcelize

@Parcelize
enum class GroupVisibility(val nameResId: Int): Parcelable {
    Unknown(R.string.common_unknown),
    @Json(name = "everyone")
    Everyone(R.string.group_visibility_everyone),
    @Json(name = "approval")
    EveryoneApprovalRequired(R.string.group_visibility_everyone_approval_required),
    @Json(name = "members_only")
    MembersOnly(R.string.group_visibility_members_only);
}
