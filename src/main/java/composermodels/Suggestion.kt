package composermodels

import app.chat.model.Labeled

/**
 * A mention or hashtag offered for the word being typed; [replacement] is what replaces that word.
 */
sealed interface Suggestion {
    val label: String
    val replacement: String

    data class Account(val username: String, val displayName: String) : Suggestion {
        override val label get() = "$displayName @$username"
        override val replacement get() = "@$username "
    }

    data class Hashtag(val name: String) : Suggestion {
        override val label get() = "#$name"
        override val replacement get() = "#$name "
    }

    companion object {
        /** A suggestion the search answered, by its label ("@name" or "#tag"). */
        fun of(item: Labeled): Suggestion {
            val label = item.label
            return if (label.startsWith("#")) Hashtag(label.removePrefix("#")) else Account(label.removePrefix("@"), label.removePrefix("@"))
        }
    }
}
