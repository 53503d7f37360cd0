package app.extension

import app.feed.items.TruthStatusState

/** The account ids a page of timeline items names (authors, quoted and replied-to accounts), each once. */
fun collectTags(items: List<TruthStatusState>): List<String> = items.map { it.status }.userNamesOfAll()
