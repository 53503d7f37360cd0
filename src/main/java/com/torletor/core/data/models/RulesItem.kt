package com.torletor.core.data.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * All four fields are required and non-null; decoding fails if any one is missing or null.
 */
@JsonClass(generateAdapter = true)
data class RulesItem(

    /**
     * Additional context about the rule.
     *
     */
    @Json(name = "subtext")
    val subtext: String,

    /**
     * The entity type that this rule applies to.
     *
     */
    @Json(name = "rule_type")
    val ruleType: RuleType,

    /**
     * Unique identifier of the rule.
     *
     */
    @Json(name = "id")
    val id: String,

    /**
     * The text of the rule.
     *
     */
    @Json(name = "text")
    val text: String

)
