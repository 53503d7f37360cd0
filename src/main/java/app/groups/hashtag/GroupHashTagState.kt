/*
 * An immutable snapshot of the hashtag screen, built by GroupHashTagViewModelState.toUiState. It
 * holds the tag, the loading state, group and user relationships, the feed items, the dialog flag
 * and the display name.
 */
package app.groups.hashtag

import app.chat.model.Identified
import app.common.base.UiState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

/**
 * Mirrors GroupHashTagViewModelState without defaults, so toUiState must supply every field in this
 * class's own parameter order.
 */
data class GroupHashTagState(
  val tag: String,
  val loadingState: LoadingState,
  val groupRelationships: Map<String, GroupRelationship>,
  val userRelationships: Map<String, UserRelationship>,
  val adScopeKey: String,
  val feedItems: List<Identified>,
  val showMuteSubscribedGroupDialog: String?,
  val groupDisplayName: String?
) : UiState {
  /**
   * The output starts with the short label "State(" rather than the class name. It prints the full
   * relationship maps and feed list, so its length grows with them.
   */
  override fun toString(): String {
    return "State(tag=" + tag + ", loadingState=" + loadingState + ", groupRelationships=" + groupRelationships + ", userRelationships=" + userRelationships +
        ", adScopeKey=" + adScopeKey + ", feedItems=" + feedItems + ", showMuteSubscribedGroupDialog=" + showMuteSubscribedGroupDialog + ", groupDisplayName=" +
        groupDisplayName + ")"
  }
}
