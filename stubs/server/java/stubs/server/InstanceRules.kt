// Stand-in of the app's own server: the instance's rules, which the report forms list (a report
// names the rules it cites by id).
package stubs.server

/** The rules the instance answer carries: for accounts (reporting a profile) and for content (a truth). */
val instanceRules: List<Map<String, Any?>> = listOf(
    mapOf("id" to "1", "rule_type" to "account", "text" to "Spam", "subtext" to "Repeated unwanted posts or messages"),
    mapOf("id" to "2", "rule_type" to "account", "text" to "Impersonation", "subtext" to "Pretends to be someone else"),
    mapOf("id" to "3", "rule_type" to "account", "text" to "Harassment", "subtext" to "Targets a person with abuse"),
    mapOf("id" to "4", "rule_type" to "content", "text" to "Spam", "subtext" to "Unwanted commercial content"),
    mapOf("id" to "5", "rule_type" to "content", "text" to "Violence", "subtext" to "Threatens or glorifies violence"),
    mapOf("id" to "6", "rule_type" to "group", "text" to "Hateful group", "subtext" to "The group exists to attack people"),
)
