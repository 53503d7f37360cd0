/*
 * Reads the groupId and tag navigation arguments from a SavedStateHandle; requireNotNull throws
 * IllegalArgumentException if either key is missing or null.
 */
package app.groups.hashtag

import androidx.lifecycle.SavedStateHandle

internal data class GroupHashTagTruthsArgs(
  val groupId: String,
  val tag: String
) {
  constructor(savedStateHandle: SavedStateHandle) : this(requireNotNull(savedStateHandle["groupId"]), requireNotNull(savedStateHandle["tag"]))

  override fun toString(): String {
    return "GroupHashTagTruthsArgs(groupId=" + groupId + ", tag=" + tag + ")"
  }
}
