/*
 * Renders each byte as two lowercase hex digits, so byte -1 becomes ff.
 */
package app.extension

public fun ByteArray.toHexString(): String =
    joinToString(separator = "") { eachByte -> "%02x".format(eachByte) }
