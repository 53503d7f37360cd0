// Stand-in of the app's own server (no real one can be had): the instance's rules, which the
// report sheets offer (a report names the rules it breaks by id). Served by GET /api/v1/instance.
package stubs.server

/** The server's rules: content rules (truths, messages) and an account rule. */
val instanceRules: List<Map<String, Any?>> = listOf(
    mapOf("id" to "1", "rule_type" to "content", "text" to "Spam", "subtext" to "Unwanted ads, scams or repeated messages"),
    mapOf("id" to "2", "rule_type" to "content", "text" to "Harassment", "subtext" to "Threats or abuse aimed at someone"),
    mapOf("id" to "3", "rule_type" to "content", "text" to "Illegal content", "subtext" to "Content that breaks the law"),
    mapOf("id" to "4", "rule_type" to "account", "text" to "Impersonation", "subtext" to "Pretending to be someone else"),
)
