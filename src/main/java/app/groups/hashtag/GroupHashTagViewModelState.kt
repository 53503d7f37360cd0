/*
 * Holds the hashtag screen's view model state. Only tag, loadingState, adScopeKey and
 * groupRelationships are required, because the other fields default to empty or null. toUiState
 * copies every field into GroupHashTagState.
 */
package app.groups.hashtag

import app.chat.model.Identified
import app.common.base.ViewModelState
import com.torletor.core.common.ui.loadingstate.LoadingState
import com.torletor.core.data.models.UserRelationship
import com.torletor.core.data.models.groups.GroupRelationship

data class GroupHashTagViewModelState(
  val tag: String,
  val loadingState: LoadingState,
  val adScopeKey: String,
  val groupRelationships: Map<String, GroupRelationship>,
  val userRelationships: Map<String, UserRelationship> = emptyMap(),
  val feedItems: List<Identified> = emptyList(),
  val showMuteSubscribedGroupDialog: String? = null,
  val groupDisplayName: String? = null
) : ViewModelState {
  override fun toUiState(): GroupHashTagState {
    // Arguments are passed by position in GroupHashTagState's order, which puts adScopeKey after
    // userRelationships. Since tag and adScopeKey are both String, swapping them would still
    // compile without an error.
    return GroupHashTagState(tag, loadingState, groupRelationships, userRelationships, adScopeKey, feedItems, showMuteSubscribedGroupDialog, groupDisplayName)
  }

  override fun toString(): String {
    return "GroupHashTagViewModelState(tag=" + tag + ", loadingState=" + loadingState + ", adScopeKey=" + adScopeKey + ", groupRelationships=" + groupRelationships +
        ", userRelationships=" + userRelationships + ", feedItems=" + feedItems + ", showMuteSubscribedGroupDialog=" + showMuteSubscribedGroupDialog +
        ", groupDisplayName=" + groupDisplayName + ")"
  }
}
