/*
 * Builds the common headers for AppHeadersInterceptor: an Accept-Language ranked from the device
 * locales and a User-Agent stamped with the app version code.
 */
package app.interceptors.integrity

import android.os.LocaleList
import java.util.Locale
import okhttp3.Request

internal fun Request.Builder.addCommonHeaders(originalRequest: Request, versionCode: Int): Request.Builder {
    // header replaces any value already set under the same name rather than adding a second one.
    header("Accept-Language", acceptLanguage())
    header("User-Agent", userAgent(versionCode))
    header("Content-Type", "application/json; charset=UTF-8")
    header("Host", originalRequest.url.host)
    return this
}

private fun acceptLanguage(): String {
    val languageTags = LocaleList.getDefault().toLanguageTags()
    val languages = languageTags.split(',')
    if (languages.isEmpty()) return "en-US"

    // The first locale gets no q-value, and each later one drops by 0.1 from 0.9. For example,
    // "en-US,fr-FR,de" becomes "en-US, fr-FR;q=0.9, de;q=0.8".
    val builder = StringBuilder(languages[0])
    var qValue = 0.9f
    languages.forEachIndexed { index, lang ->
        if (index > 0) {
            // q-values always use a dot as decimal separator
            builder.append(", $lang;q=${String.format(Locale.ROOT, "%.1f", qValue)}")
            qValue -= 0.1f
        }
    }

    return builder.toString()
}

private fun userAgent(versionCode: Int) = "SampleAppAndroid/okhttp/5.1.0/$versionCode"
