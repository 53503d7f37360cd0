/*
 * Names the three result kinds; each value equals a JSON key of SearchResponseModel.
 */
package com.torletor.core.data.models

enum class SearchType(val value: String) {
    STATUSES(value = "statuses"),
    HASHTAGS(value = "hashtags"),
    ACCOUNTS(value = "accounts")
}
