/*
 * Holds a Link header's next and prev URLs; parse splits the header on commas and takes each
 * entry's text between its first '<' and '>'.
 */
package app.paging2

data class LinkHeader(
        val next: String?,
        val prev: String?
) {
    companion object {
        // Reads the URLs of the "next" and "prev" entries of an HTTP Link header.
        fun parse(header: String?): LinkHeader? {
            if (header == null) return null

            var next: String? = null
            var prev: String? = null

            val fields = header.split(',')
            for (f in fields) {
                var qs = f.indexOf("<")
                val qe = f.indexOf(">")
                if (qs < 0 || qe < 0) continue
                qs++
                if (qs >= qe) continue

                val url = f.substring(qs, qe)
                when {
                    // Matching is case-sensitive and checks the whole entry, URL included; a later
                    // matching entry overwrites an earlier one.
                    f.contains("next", false) -> next = url
                    f.contains("prev", false) -> prev = url
                }
            }
            return LinkHeader(next, prev)
        }
    }
}
