/*
 * Holds the fixed header fields of a metadata entry, and its string form shows only the kind and
 * version.
 */
package app.metadata

import app.core.MetadataVersion

class MetadataHeader(
    val kind: ProfileLambdaCallback,
    val metadataVersion: MetadataVersion?,
    val data1: Array<String>?,
    val data2: Array<String>?,
    val extraStrings: Array<String>?,
    val packageName: String?,
    val extraFlags: Int
) {
    override fun toString(): String {
        return "$kind version=$metadataVersion"
    }
}
