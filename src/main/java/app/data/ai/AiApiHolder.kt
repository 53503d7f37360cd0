/*
 * Declares AiApiHolder, an AiApi implementation built around a TruthAIApi instance.
 */
package app.data.ai

import com.torletor.app.data.api.service.ai.TruthAIApi

class AiApiHolder(
    private val truthAIApi: TruthAIApi,
) : AiApi
