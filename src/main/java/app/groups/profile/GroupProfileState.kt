/*
 * Models whether a group profile shows its content or one of four unavailable cases: deleted,
 * nonexistent, not a member, or banned.
 */
package app.groups.profile

internal sealed class GroupProfileState {

    data object ContentState: GroupProfileState()
    sealed class UnavailableState: GroupProfileState() {
        data object DeletedState : UnavailableState()
        data object DoesNotExistState : UnavailableState()
        data object NonMemberState : UnavailableState()
        data object BannedState : UnavailableState()
    }
}
