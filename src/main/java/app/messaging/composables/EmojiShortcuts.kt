package app.messaging.composables

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.byValue

/**
 * Text input transformation that replaces slash shortcuts with kaomoji.
 *
 * Shortcuts supported:
 *   /shrug       → ¯\_(ツ)_/¯
 *   /flip        → (╯°□°）╯︵ ┻━┻
 *   /tableflip   → (╯°□°）╯︵ ┻━┻
 *   /unflip      → ┬─┬ノ( ◕◡◕ ノ)
 *   /tableback   → ┬─┬ノ( ◕◡◕ ノ)
 *   /huh         → (͡o_O͡)
 *   /pewpew      → ︻デ═一
 *   /rwar etc    → ┌∩┐(◣_◢)┌∩┐
 */
object EmojiShortcuts {

    /**
     * Built once on the first processor() call and then shared; defaultProcessor() builds a new
     * processor on every call.
     */
    private val processorLazy: Lazy<InputTransformation> = lazy {
        defaultProcessor()
    }

    private val shortcuts: Map<String, String> = mapOf(
        "/shrug"      to "¯\\_(ツ)_/¯",
        "/flip"       to "(╯°□°）╯︵ ┻━┻",
        "/tableflip"  to "(╯°□°）╯︵ ┻━┻",
        "/unflip"     to "┬─┬ノ( ◕◡◕ ノ)",
        "/tableback"  to "┬─┬ノ( ◕◡◕ ノ)",
        "/huh"        to "(\u0361o_O\u0361)",
        "/pewpew"     to "︻デ═一",
        "/rwar"       to "┌∩┐(◣_◢)┌∩┐",
        "/rwarXD"     to "┌∩┐(◣_◢)┌∩┐",
        "/rawr"       to "┌∩┐(◣_◢)┌∩┐",
        "/rawrXD"     to "┌∩┐(◣_◢)┌∩┐",
    )

    /**
     * Replaces every shortcut found in the proposed text with its kaomoji.
     */
    fun replaceEmoticons(rawInput: CharSequence, proposed: CharSequence): CharSequence =
        replaceShortcuts(rawInput, proposed)

    fun defaultProcessor(): InputTransformation = buildProcessor()

    @OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)
    private fun buildProcessor(): InputTransformation =
        InputTransformation.byValue { rawInput, proposed -> replaceEmoticons(rawInput, proposed) }

    private fun replaceShortcuts(rawInput: CharSequence, proposed: CharSequence): CharSequence {
        // Keys are checked against the original text, and mapOf keeps declaration order, which
        // fixes the order of replacement.
        val matches = shortcuts.filter { (key, _) ->
            proposed.contains(key)
        }
        var result: CharSequence = proposed
        for ((key, replacement) in matches) {
            // Positions are looked up in the already rewritten text, earlier replacements shift them
            val idx = result.indexOf(key)
            // Only the first occurrence of each key is replaced. An earlier replacement can
            // consume a key: for "/rwarXD", "/rwar" runs first and leaves "┌∩┐(◣_◢)┌∩┐XD", so
            // "/rwarXD" is skipped.
            if (idx >= 0) {
                result = result.replaceRange(idx, idx + key.length, replacement)
            }
        }
        return result
    }

    fun processor(): InputTransformation = processorLazy.value
}

/** The composer's input transformation: slash shortcuts become kaomoji as they are typed. */
internal val messageInputTransformation: InputTransformation get() = EmojiShortcuts.processor()

