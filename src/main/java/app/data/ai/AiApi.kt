package app.data.ai

/**
 * The AI service wrapper injected into the AI repository, implemented by [AiApiHolder] over
 * [com.torletor.app.data.api.service.ai.TruthAIApi]. The repository reaches the AI chat through
 * the event stream ([SseClient]) and calls no member of this wrapper.
 */
interface AiApi
