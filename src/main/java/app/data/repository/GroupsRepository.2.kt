package app.data.repository

import com.torletor.core.data.models.groups.GroupRelationship
import com.torletor.core.data.models.groups.TruthGroupTag
import app.paging2.PagedResponse
import app.support2.TruthResult
import kotlin.coroutines.resume

/**
 * Suspend wrappers over groupsApiService that report failures as TruthResult errors; joinGroup and
 * muteGroup also store the returned relationship in groupsRelationshipsCache.
 */
class GroupsRepository(
  private val groupsApiService: GroupsApiService,
  private val groupsRelationshipsCache: GroupsRelationshipsCache
) {

  // Each call resumes the caller's continuation with either the error or the loaded value.
  suspend fun getGroupTrendingTagsNext(groupId: String): TruthResult<PagedResponse<List<TruthGroupTag>>> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(error.baseError))
      }
      val result = callSync label@ {
        val trendingTags = groupsApiService.getTrendingTags(groupId)
        return@label trendingTags
      }
      setOnSuccessFunc {
        continuation.resume(TruthResult(result))
      }
    }

  suspend fun joinGroup(groupId: String, autoAccept: Boolean?): TruthResult<GroupRelationship> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(error.baseError))
      }
      val relationship = callSync label@ {
        // A null autoAccept is passed through unchanged.
        val joinGroupResult = groupsApiService.joinGroup(
          groupId,
          autoAccept
        )
        return@label joinGroupResult
      }
      // The cache is written before resuming, so code that runs after joinGroup returns already
      // finds the new relationship cached.
      setOnSuccessFunc {
        groupsRelationshipsCache.put(relationship)
        continuation.resume(TruthResult(relationship))
      }
    }

  suspend fun leaveGroup(
    groupId: String
  ): TruthResult<GroupRelationship> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(error.baseError))
      }
      val groupRelationships = callSync label@ {
        val leaveGroupResult = groupsApiService.leaveGroup(groupId)
        return@label leaveGroupResult
      }
      setOnSuccessFunc {
        continuation.resume(TruthResult(groupRelationships))
      }
    }

  suspend fun muteGroup(
    groupId: String
  ): TruthResult<GroupRelationship> =
    apiCall { continuation ->
      setOnErrorFunc { error ->
        continuation.resume(TruthResult(error.baseError))
      }
      val relationship = callSync label@ {
        val muteGroupResult = groupsApiService.muteGroup(groupId)
        return@label muteGroupResult
      }
      // Same order as joinGroup: cache first, then resume, so callers never see a stale mute state
      // after return.
      setOnSuccessFunc {
        groupsRelationshipsCache.put(relationship)
        continuation.resume(TruthResult(relationship))
      }
    }

}
