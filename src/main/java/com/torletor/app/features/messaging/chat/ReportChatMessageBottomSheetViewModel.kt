/*
 * Holds the state for reporting one chat message and submits that report. The state is built once,
 * at construction, from the repository's pending report data and the app config's rules.
 * setComment and setRuleSelected then replace it with edited copies. reportChatMessage reads the
 * current state, sends it through the report API and returns whether the call succeeded, so the
 * comment and the rule choices must be set before it is called.
 */
package com.torletor.app.features.messaging.chat

import apicall.ApiCall

import appconfig.AppConfigManager

import com.torletor.core.data.models.ChatMessageReport

import formatting.convertToValidFormatForApi

import identifiers.wrapMessageId

import infobar.InfoBarManager

import reportapi.ReportApiService

import reportchat.ReportChatMessageEvent
import reportchat.ReportChatMessageState

import reporting.DataToReport
import reporting.DataToReportRepository

import stateflow.mutableValueFlow
import stateflow.update

import viewmodel.BaseViewModel

class ReportChatMessageBottomSheetViewModel(
    private val reportApiService: ReportApiService,
    private val infoBarManager: InfoBarManager,
    appConfigManager: AppConfigManager,
    dataToReportRepository: DataToReportRepository
) : BaseViewModel<ReportChatMessageEvent, ReportChatMessageState>() {

    // Only chat message data can be reported from this sheet
    override val state = mutableValueFlow(
        checkNotNull(dataToReportRepository.getDataToReport() as? DataToReport.ChatMessage)
            .let { data ->
                ReportChatMessageState(
                    chatMessage = data.chatMessage,
                    chatMessageOwnerDisplayName = data.ownerDisplayName,
                    rules = appConfigManager.getRules()
                )
            }
    )

    fun setComment(comment: String) {
        state.update { model ->
            model.copy(comment = comment)
        }
    }

    /**
     * Suspends until the API call finishes. It returns true only if onSuccess ran; otherwise it
     * returns false after any error message has been shown in an info bar.
     */
    suspend fun reportChatMessage(): Boolean {
        val model = state.value

        val report = ChatMessageReport(
            model.chatMessage.chatId,
            model.comment.convertToValidFormatForApi(),
            wrapMessageId(model.chatMessage.id),
            model.ruleIds
        )

        var isReported = false

        with(ApiCall) {
            launch {
                // If the error's cause has no message, nothing is shown.
                onFailure { error ->
                    error.cause.message?.let { message ->
                        infoBarManager.show(message = message)
                    }
                }
                request {
                    reportApiService.reportChatMessage(report)
                }
                onSuccess {
                    isReported = true
                }
            }
        }.await()

        return isReported
    }

    fun setRuleSelected(ruleId: String, selected: Boolean) {
        state.update { model ->
            model.copy(
                ruleIds = if (selected) {
                    model.ruleIds + ruleId
                } else {
                    model.ruleIds - ruleId
                }
            )
        }
    }
}
