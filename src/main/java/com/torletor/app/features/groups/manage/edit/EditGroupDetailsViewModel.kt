/*
 * Holds the editable avatar, banner, name, description and topic fields of one cached group,
 * looked up by the group id from the navigation arguments. The screen reads the exposed StateFlows
 * and calls the setters and topic methods. Small Flow wrappers compare each current value with the
 * originals captured at construction, and their combination drives isSaveButtonEnabled.
 * updateGroup sends changed values as non-null and leaves the rest null, sets isSaving, and on
 * success stores the returned group in the cache before firing the success event.
 */
package com.torletor.app.features.groups.manage.edit

import H0.c_2
import Na.j
import ads.AdImpressionManager
import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import base.BaseGroupsViewModel
import cache.GroupsCacheRepository
import com.torletor.app.data.api.service.status.StatusApiService
import d1.t_2
import e1.z_2
import groups.GroupsApiService
import hashtags.isValidHashtag
import infobar.InfoBarManager
import instance.AppInstanceManager
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import media.ImageProcessor
import media.UriAccessor
import navigation.EditGroupArgs
import player.ExoPlayerPool
import request.RequestBuilder
import rumble.RumbleApiService
import topics.TopicField
import app.data.GroupsUpdateService
import app.data.StatusEventEmitter as StatusUpdateService

class EditGroupDetailsViewModel(
    savedStateHandle: SavedStateHandle,
    val uriAccessor: UriAccessor,
    val imageProcessor: ImageProcessor,
    exoPlayerPool: ExoPlayerPool,
    statusApiService: StatusApiService,
    rumbleApiService: RumbleApiService,
    groupsApiService: GroupsApiService,
    groupsUpdateService: GroupsUpdateService,
    private val groupsCacheRepository: GroupsCacheRepository,
    private val appInstanceManager: AppInstanceManager,
    infoBarManager: InfoBarManager,
    statusUpdateService: StatusUpdateService,
    adImpressionManager: AdImpressionManager
) : BaseGroupsViewModel(
    statusApiService,
    rumbleApiService,
    exoPlayerPool,
    groupsApiService,
    groupsUpdateService,
    infoBarManager,
    statusUpdateService,
    adImpressionManager
) {
    private val groupArgs = EditGroupArgs(savedStateHandle)
    /**
     * group is null when the cache has no entry for the id; every original derived from it is then
     * null and the text fields start empty.
     */
    private val group = groupsCacheRepository.getGroup(groupArgs.groupId)

    /**
     * Originals are captured once here, and later change checks compare against these values
     * rather than re-reading the cache.
     */
    private val originalAvatarUri = parseUri(group?.avatar)
    private val originalBannerUri = parseUri(group?.banner)
    /**
     * Each tag name gets a leading '#', so "news" becomes "#news" while "#news" stays as it is.
     */
    private val originalTopics = group?.tags?.map { tag ->
        tag.name.let { if (it.startsWith("#")) it else "#$it" }
    }

    private val avatarUriState = MutableStateFlow(originalAvatarUri)
    val avatarUri = avatarUriState.asStateFlow()
    private val bannerUriState = MutableStateFlow(originalBannerUri)
    val bannerUri = bannerUriState.asStateFlow()
    private val nameState = MutableStateFlow(group?.displayName.orEmpty())
    val name = nameState.asStateFlow()
    private val descriptionState = MutableStateFlow(group?.source?.description.orEmpty())
    val description = descriptionState.asStateFlow()
    /**
     * Starts as one blank field so a group without tags still shows something to type into. Random
     * UUIDs give each field an identity that does not depend on its index.
     */
    private val topicsState = MutableStateFlow<List<TopicField>>(t_2.p(TopicField(UUID.randomUUID(), z_2())))
    val topics = topicsState.asStateFlow()
    private val savingState = MutableStateFlow(false)
    val isSaving = savingState.asStateFlow()

    val maxNameLength: Int
        get() = appInstanceManager.maxGroupNameLength

    val maxDescriptionLength: Int
        get() = appInstanceManager.maxGroupDescriptionLength

    // Enabled when name and description are valid and at least one editable field changed.
    val isSaveButtonEnabled: StateFlow<Boolean> = toStateFlow(
        combine(
            AvatarChangedFlow(avatarUri, this),
            BannerChangedFlow(bannerUri, this),
            DescriptionChangedFlow(description, this),
            combine(
                NameValidFlow(name, this),
                DescriptionValidFlow(description, this),
            ) { isNameValid, isDescriptionValid -> isNameValid && isDescriptionValid },
            TopicsChangedFlow(topics, this)
        ) { isAvatarChanged, isBannerChanged, isDescriptionChanged, isNameAndDescriptionValid, isTopicsChanged ->
            isNameAndDescriptionValid && (isAvatarChanged || isBannerChanged || isDescriptionChanged || isTopicsChanged)
        },
        false
    )

    /**
     * Replaces the blank placeholder with one field per original tag; with no tags or no cached
     * group, the single blank field stays.
     */
    init {
        val groupTopics = originalTopics
        if (!groupTopics.isNullOrEmpty()) {
            topicsState.update { _ ->
                groupTopics.map { tag -> TopicField(UUID.randomUUID(), z_2(tag)) }
            }
        }
    }

    /**
     * Returns null both for a null input and when parsing throws, so a malformed stored value
     * shows no image instead of failing construction.
     */
    private fun parseUri(stringUri: String?): Uri? {
        return if (stringUri == null) null else runCatching {
            Uri.parse(stringUri)
        }.getOrNull()
    }

    /**
     * The list is replaced rather than mutated, so StateFlow collectors see a new value.
     */
    fun addEmptyTopic() {
        topicsState.update { topics ->
            topics + TopicField(UUID.randomUUID(), z_2())
        }
    }

    fun setDescription(description: String) {
        descriptionState.value = description
    }

    /**
     * Edits at an index outside the list are ignored. A value that passes isValidHashtag is taken
     * as is; otherwise a replacement is chosen only when the new text differs from j.t0 applied to
     * the current text and "#".
     */
    fun updateTopic(index: Int, topic: z_2) {
        topicsState.update { topics ->
            val currentTag = topics.getOrNull(index) ?: return@update topics
            val newTagName = topic.a.a
            val prefixedTagName = "#$newTagName"
            val updatedTag = when {
                isValidHashtag(newTagName) -> topic
                // If this comparison matches, or neither inner branch yields a value, the edit is
                // dropped and the list is returned unchanged, so the field keeps its old text.
                j.t0(currentTag.value.a.a, "#") != newTagName -> {
                    // A tag typed without '#' gets the prefix, with the cursor moved to the end.
                    if (!newTagName.startsWith("#") && isValidHashtag(prefixedTagName)) {
                        prefixedTagName.let {
                            z_2(
                                it,
                                c_2.e(
                                    it.lastIndex + 1,
                                    it.lastIndex + 1
                                )
                            )
                        }
                    } else if (topic.a.a == "#") {
                        z_2("")
                    } else {
                        null
                    }
                }

                else -> null
            } ?: return@update topics
            // Only the edited entry is swapped in a copy of the list, and copy keeps its UUID.
            topics.toMutableList().apply {
                this[index] = this[index].copy(value = updatedTag)
            }
        }
    }

    fun setBannerUri(uri: Uri) {
        bannerUriState.value = uri
    }

    fun setAvatarUri(uri: Uri) {
        avatarUriState.value = uri
    }

    /**
     * An index at or past the end leaves the list contents unchanged.
     */
    fun removeTopic(index: Int) {
        topicsState.update { topics ->
            topics.toMutableList().apply {
                if (index < size) {
                    removeAt(index)
                }
            }
        }
    }

    /**
     * Does nothing when the group or its id is missing, so isSaving is never set in that case.
     */
    fun updateGroup() {
        val localGroup = group ?: return
        val id = localGroup.id ?: return
        // A description that is blank after trimming, or equal to the cached one, is sent as null.
        val description = description.value.trim().takeIf { it.isNotEmpty() && it != localGroup.source?.description }
        // URIs are compared by equality with the originals; a URI equal to the original is sent as
        // null.
        val bannerUri = bannerUri.value.takeIf { it != originalBannerUri }
        val avatarUri = avatarUri.value.takeIf { it != originalAvatarUri }
        // Only changed values are sent; unchanged ones stay null.
        val localTopics = topics.value.map { (_, topic) -> topic.a.a.replace("#", "").trim() }
            .filter { it.isNotEmpty() }.takeIf { it != localGroup.tags?.map { tag -> tag.name } }
        // Topics go out with every '#' removed and blank fields dropped, so fields "#news", " ",
        // "art" give ["news", "art"]; the list is null when it equals the cached tag names in the
        // same order. isSaving turns true before the request starts, and only the error handler
        // here resets it.
        savingState.value = true
        with(RequestBuilder) {
            launchRequest {
                // On failure, isSaving goes back to false and the error event fires.
                onError {
                    savingState.value = false
                    errorEvent.trigger()
                }
                val updatedGroup = execute {
                    groupsApiService.updateGroup(
                        id,
                        null,
                        description,
                        bannerUri,
                        avatarUri,
                        localTopics
                    )
                }
                // The group returned by the server replaces the cached one, so later cache reads
                // see the new values; isSaving is left true.
                onSuccess {
                    groupsCacheRepository.saveGroup(updatedGroup)
                    successEvent.trigger()
                }
            }
        }
    }

    /**
     * Each Flow and Collector pair below maps values by hand: collecting the Flow collects the
     * source and passes each value through the paired collector, which emits one Boolean per
     * source value.
     */
    private class AvatarChangedFlow(private val source: Flow<Uri?>, private val model: EditGroupDetailsViewModel) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(AvatarChangedCollector(collector, model))
        }
    }

    private class AvatarChangedCollector(private val collector: FlowCollector<Boolean>, private val model: EditGroupDetailsViewModel) : FlowCollector<Uri?> {
        override suspend fun emit(value: Uri?) {
            // True only for a non-null URI that differs from the original; for example, with no
            // original avatar, any picked image counts as a change.
            collector.emit(value != null && value != model.originalAvatarUri)
        }
    }

    private class BannerChangedFlow(private val source: Flow<Uri?>, private val model: EditGroupDetailsViewModel) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(BannerChangedCollector(collector, model))
        }
    }

    private class BannerChangedCollector(private val collector: FlowCollector<Boolean>, private val model: EditGroupDetailsViewModel) : FlowCollector<Uri?> {
        override suspend fun emit(value: Uri?) {
            // Same rule as the avatar check, against the original banner.
            collector.emit(value != null && value != model.originalBannerUri)
        }
    }

    private class DescriptionChangedFlow(private val source: Flow<String>, private val model: EditGroupDetailsViewModel) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(DescriptionChangedCollector(collector, model))
        }
    }

    private class DescriptionChangedCollector(private val collector: FlowCollector<Boolean>, private val model: EditGroupDetailsViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Compares the trimmed text with the raw cached description, so when the cached value
            // is null even an empty field counts as changed ("" != null).
            collector.emit(value.trim() != model.group?.source?.description)
        }
    }

    private class NameValidFlow(private val source: Flow<String>, private val model: EditGroupDetailsViewModel) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(NameValidCollector(collector, model))
        }
    }

    private class NameValidCollector(private val collector: FlowCollector<Boolean>, private val model: EditGroupDetailsViewModel) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Length is measured before trimming, and the trimmed text must not be empty; with a
            // maximum of 10, "  ab  " (6 characters) passes and "   " fails.
            collector.emit(value.length <= model.maxNameLength && value.trim().isNotEmpty())
        }
    }

    private class DescriptionValidFlow(private val source: Flow<String>, private val model: EditGroupDetailsViewModel) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(DescriptionValidCollector(collector, model))
        }
    }

    private class DescriptionValidCollector(
        private val collector: FlowCollector<Boolean>,
        private val model: EditGroupDetailsViewModel
    ) : FlowCollector<String> {
        override suspend fun emit(value: String) {
            // Same rule as the name check, so an empty or whitespace-only description keeps saving
            // disabled.
            collector.emit(value.length <= model.maxDescriptionLength && value.trim().isNotEmpty())
        }
    }

    private class TopicsChangedFlow(private val source: Flow<List<TopicField>>, private val model: EditGroupDetailsViewModel) : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            source.collect(TopicsChangedCollector(collector, model))
        }
    }

    private class TopicsChangedCollector(private val collector: FlowCollector<Boolean>, private val model: EditGroupDetailsViewModel) : FlowCollector<List<TopicField>> {
        override suspend fun emit(value: List<TopicField>) {
            // Trimmed, non-blank field texts are compared in order with originalTopics, so
            // reordering counts as a change, and a list is never equal to a null originalTopics.
            collector.emit(value.map { (_, topic) -> topic.a.a.trim() }
                                   .filter { it.isNotEmpty() } != model.originalTopics)
        }
    }
}
