/*
 * Runs as a (Throwable?) -> Unit callback that ignores the cause and, only while the shared
 * allowed flag is true, starts the composer's setup work in separate coroutines on the view model,
 * each reading its inputs from the SavedStateHandle. A false flag starts nothing.
 */
package com.torletor.app.features.timeline.galtanex

import android.content.Intent
import androidx.lifecycle.SavedStateHandle
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

internal class GaltaNexFailureLauncher(
    private val allowed: Ref.BooleanRef,
    private val model: GaltaNexViewModel,
    private val savedStateHandle: SavedStateHandle
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        // The flag is read once per call, so when it is the same Ref.BooleanRef that
        // GaltaNexQuoteTombstoneCheck writes, that check must finish first for its verdict to
        // count.
        if (allowed.element) {
            // Each step gets its own coroutine, so one that suspends on a fetch does not hold back
            // the others.
            model.launch {
                model.restoreSavedState(savedStateHandle)
            }
            model.launch {
                model.collectSuggestions()
            }
            model.launch {
                model.fetchGroupIfSpecified(savedStateHandle.get<String>(
                    "groupId",
                ))
            }
            model.launch {
                model.fetchTruthForReplyOrQuote(savedStateHandle.get<String>(
                    "replyToId"
                ), savedStateHandle.get<String>(
                    "quoteId"
                ))
            }
            model.launch {
                // Absent keys are dropped, and the rest are joined with a space, so body "hi"
                // and url "u" give "hi u".
                listOfNotNull(
                    savedStateHandle.get<String>("body")
                        ?.let {
                            model.decodeUrlIfNeeded(it)
                        },
                    savedStateHandle.get<String>(
                        "title"
                    )?.let { s: String ->
                        model.decodeUrlIfNeeded(s)
                    },
                    savedStateHandle.get<String>(
                        "text"
                    )?.let { s: String ->
                        model.decodeUrlIfNeeded(s)
                    },
                    savedStateHandle.get<String>(
                        "url"
                    )
                ).joinToString(" ").let { model.getStateOwner().text.value = it }

                // This runs after the joined text is set, so text extracted from the deep-link
                // intent replaces it, while a null extract keeps the joined text.
                savedStateHandle.get<Intent>("android-support-nav:controller:deepLinkIntent")
                    ?.let {
                        // Update the text with shared text
                        model.extractSharedTextFrom(it)?.let { sharedText -> model.getStateOwner().text.value = sharedText }
                        // Upload shared media
                        model.extractSharedMediaFrom(it)?.let { sharedMedia -> model.processAndUploadNewMedia(sharedMedia) }
                    }
            }
            model.launch {
                model.observeTextChanges()
            }
            model.launch {
                model.loadDrafts()
            }
            model.launch {
                // Save an unpublished draft when the app goes to the background
                model.getAppLifecycleObserver().state.collectLatest {
                    // collectLatest cancels an unfinished check when a new lifecycle state
                    // arrives.
                    if (!it) {
                        when {
                            model.getStateOwner().isSubmitting() -> {}
                            // This also skips when there is no current draft or no placeholder,
                            // since null != false, so only a draft known to be unpublished is
                            // saved.
                            model.getStateOwner().currentDraft()?.statusPlaceholder?.isPublished != false -> {}
                            else -> {
                                model.saveDraft()
                            }
                        }
                    }
                }
            }
        }
    }
}
