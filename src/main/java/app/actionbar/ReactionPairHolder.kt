package app.actionbar

import app.runtime.ComposableLambda

/** The content of a single row added through [ContentBuilder.addItem]. */
class ReactionPairHolder {
    /** First slot value of the row; rows without one are skipped. */
    var first: ComposableLambda? = null
    /** Second slot value of the row. */
    var second: Any? = EventUpdate.DEFAULT
}
