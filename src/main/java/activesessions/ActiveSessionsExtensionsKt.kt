/*
 * Maps an ActiveSession to a platform category and a display name. It also decodes Base64 text as
 * strict UTF-8 and returns the input unchanged when that fails.
 */
package activesessions

import com.torletor.app.features.activesessions.ActiveSessionsPlatform
import com.torletor.core.data.models.activesessions.ActiveSession
import java.nio.ByteBuffer
import java.nio.charset.CodingErrorAction
import java.nio.charset.StandardCharsets
import java.util.Base64

internal fun ActiveSession.platformOf(): ActiveSessionsPlatform {
    return when {
        // Platform is checked first; an app name containing "android" gives Android only when
        // platform names none of these; null fields never match and fall through.
        platform?.contains("Android", ignoreCase = true) == true -> ActiveSessionsPlatform.Android
        platform?.contains("iOS", ignoreCase = true) == true -> ActiveSessionsPlatform.iOS
        platform?.contains("Web", ignoreCase = true) == true -> ActiveSessionsPlatform.Web

        appName?.contains("android", ignoreCase = true) == true -> ActiveSessionsPlatform.Android
        else -> ActiveSessionsPlatform.Other
    }
}

/**
 * Other maps to an empty string. For example, platform "Linux" with an app name lacking "android"
 * yields "".
 */
internal fun ActiveSession.platformName(): String {
    return when (platformOf()) {
        ActiveSessionsPlatform.Android -> "Android"
        ActiveSessionsPlatform.iOS -> "iOS"
        ActiveSessionsPlatform.Web -> "Web"
        ActiveSessionsPlatform.Other -> ""
    }
}

/**
 * Any exception, such as invalid Base64 or malformed UTF-8, returns the original string. So "A",
 * too short to form a byte, comes back as is.
 */
internal fun String.safeDecodeBase64(): String {
    return try {
        decodeBase64Utf8(this)
    } catch (_: Exception) {
        this
    }
}

internal fun decodeBase64Utf8(input: String): String {
    val decodedBytes = Base64.getDecoder().decode(input)

    // REPORT makes bad byte sequences throw instead of turning into replacement characters, which
    // is what lets safeDecodeBase64 fall back.
    val utf8Decoder = StandardCharsets.UTF_8.newDecoder()
        .onMalformedInput(CodingErrorAction.REPORT)
        .onUnmappableCharacter(CodingErrorAction.REPORT)

    // Decode into CharBuffer
    val decodedString = utf8Decoder.decode(ByteBuffer.wrap(decodedBytes)).toString()
    return decodedString
}
