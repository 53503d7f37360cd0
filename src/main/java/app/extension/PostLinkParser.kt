/*
 * Finds the first post link in a piece of text. Each regex in patterns is run against the whole
 * string, and each pattern's first hit becomes a PostLinkMatch; across all patterns, the match
 * starting earliest in the text is returned. Patterns with one capture take it as the status id,
 * and those with two take the second capture as the status id and the first as groupId.
 */
package app.extension

import java.util.regex.Pattern

/**
 * Every pattern accepts an optional scheme and one optional subdomain label, ignores case, and
 * needs a numeric id of at least 15 digits, so shorter numbers never match.
 */
private val patterns = listOf(
    // /status/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/status/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /statuses/{id} (alternate)
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/statuses/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /@username/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/@([\\w\\-]+)/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /@username/statuses/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/@([\\w\\-]+)/statuses/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /@username/posts/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/@([\\w\\-]+)/posts/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /users/{username}/statuses/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/users/([\\w\\-]+)/statuses/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /users/{username}/posts/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/users/([\\w\\-]+)/posts/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /groups/{groupId}/statuses/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/groups/([\\w\\-]+)/statuses/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /groups/{groupId}/posts/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/groups/([\\w\\-]+)/posts/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /group/{groupId}/statuses/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/group/([\\w\\-]+)/statuses/(\\d{15,})", Pattern.CASE_INSENSITIVE),
    // /group/{groupId}/posts/{id}
    Pattern.compile("(?:https?://)?(?:[\\w\\-]+\\.)?(?:postsite\\.example|posts\\.example)/group/([\\w\\-]+)/posts/(\\d{15,})", Pattern.CASE_INSENSITIVE)
)

fun CharSequence.parseLink(): PostLinkMatch? {
    val string = this.toString()
    var earliest: PostLinkMatch? = null

    for (pattern in patterns) {
        // The Pattern is shadowed by its Matcher, and find() locates only this pattern's first
        // occurrence, so later links of the same shape are not considered.
        @Suppress("NAME_SHADOWING") val pattern = pattern.matcher(string)
        if (pattern.find()) {
            val url = pattern.group(0) ?: continue
            // groupCount is fixed per pattern: 1 for the forms that capture only the id, 2 for the
            // forms that also capture the path segment before the id.
            val (statusId, groupId) = when (pattern.groupCount()) {
                1 -> {
                    // Pattern with just statusId
                    pattern.group(1) to null
                }

                2 -> {
                    // Pattern with (username/groupId, statusId)
                    pattern.group(2) to pattern.group(1)
                }

                else -> continue
            }

            // Skips a hit whose id group came back null or empty.
            if (statusId.isNullOrEmpty()) continue

            val match = PostLinkMatch(
                url = url,
                statusId = statusId,
                groupId = groupId,
                startIndex = pattern.start(),
                endIndex = pattern.end()
            )

            // Keep the earliest valid match in text
            if (earliest == null || match.startIndex < earliest.startIndex) {
                earliest = match
            }
        }
    }

    // Null when no pattern matches.
    return earliest
}
