/*
 * Enumerates four preference kinds; the constants carry no data beyond their names.
 */
package com.torletor.app.features.preferences

enum class PreferenceType {
    Toggle,
    TextKeyValue,
    Text,
    TextWithDescription
}
