/*
 * Lists three search categories, each paired with a lowercase name matching a key of
 * SearchResponseModel.
 */
package com.torletor.app.data.models

enum class SearchType(val value: String) {
    STATUSES("statuses"),
    HASHTAGS("hashtags"),
    ACCOUNTS("accounts"),
}
