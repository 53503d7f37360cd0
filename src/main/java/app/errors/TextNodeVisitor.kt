package app.errors

import org.jsoup.nodes.Element
import org.jsoup.nodes.Node
import org.jsoup.nodes.TextNode
import org.jsoup.select.NodeVisitor

/**
 * Text visitor that retains user-visible text and discards other markup.
 *
 * Mode 0 collects text into its own builder and renders block structure as line breaks;
 * mode 1 appends whitespace-normalised text to the given builder.
 */
class TextNodeVisitor private constructor(
    @JvmField val mode: Int,
    @JvmField val builder: StringBuilder,
) : NodeVisitor {

    /**
     * Mode 0 owns a fresh builder; read the result through toString.
     */
    constructor() : this(0, StringBuilder())

    /**
     * Mode 1 appends to the caller's builder.
     */
    constructor(builder: StringBuilder) : this(1, builder)

    /**
     * Called only in mode 0, on tail; tags other than those listed add nothing.
     */
    private fun ignore(node: Node) = when (node.nodeName()) {
        "br", "dd", "dt", "h1", "h2", "h3", "h4", "h5" -> {
            // Ensure line breaks, definition terms, and headings start on a new line.
            builder.append("\n")
        }

        "p" -> {
            // Ensure that paragraphs are separated by 2 newlines.
            builder.append("\n\n")
        }

        else -> {}
    }

    override fun tail(node: Node, depth: Int) {
        when (mode) {
            // Breaks are added on tail so they follow the element's content, e.g.
            // "<p>a</p><p>b</p>" builds "a\n\nb\n\n", which toString trims to "a\n\nb".
            0 -> ignore(node)
            else -> if (node is Element) {
                val next = node.nextSibling()
                // Separate a block element from following text or inline content.
                if ((node.d.d and 4) != 0 && (next is TextNode || next is Element && (next.d.d and 4) == 0)) {
                    if (!TextNode.M(builder)) {
                        builder.append(' ')
                    }
                }
            }
        }
    }

    override fun head(node: Node, depth: Int) {
        when (mode) {
            0 -> when {
                node is TextNode -> {
                    var text: String = node.text()
                    // Only the direct parent is checked for skipped or special elements.
                    node.parent()?.let { parent ->
                        when (parent.nodeName()) {
                            "iframe", "video", "canvas", "noscript", "script", "style" -> {
                                // Skip over text body of media, script and style elements.
                                text = ""
                            }

                            "span" -> {
                                when {
                                    parent.hasClass("ellipsis") -> {
                                        // Append visible ellipsis symbol.
                                        text += "…"
                                    }

                                    parent.hasClass("invisible"),
                                    parent.hasClass("quote-inline") -> {
                                        // Ignore text from invisible and quote-inline spans.
                                        text = ""
                                    }
                                }
                            }
                        }
                    }

                    builder.append(text)
                }

                node is Element -> {
                    when (node.nodeName()) {
                        "li" -> builder.append("\n * ")
                        "dt" -> builder.append("  ")
                        else -> { /* no-op */ }
                    }
                }
            }

            else -> when {
                node is TextNode -> {
                    Element.L(builder, node)
                }

                node is Element && builder.isNotEmpty()
                        && ((node.d.d and 4) != 0 || node.nameIs("br"))
                        && !TextNode.M(builder) -> builder.append(' ')
            }
        }
    }

    override fun toString() = when (mode) {
        // Trimming removes the leading break of a first item or heading and any trailing breaks.
        0 -> { builder.toString().trim() }
        else -> super.toString()
    }
}
