/*
 * Forwards a group id and a tag type to the view model's updateGroupTag, and exposes the view
 * model as the public vm property.
 */
package app.groups.profile

import com.torletor.core.data.models.groups.GroupTagType

internal class UpdateGroupTagRef(viewModel: GroupProfileViewModel) : Function2<String, GroupTagType, Unit> {
    val vm = viewModel

    override fun invoke(
        groupId: String,
        tagType: GroupTagType
    ) {
        vm.updateGroupTag(groupId, tagType)
    }
}
