package app.contact

import app.extension.digitsOnly
import app.extension.toFlagEmoji
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.google.i18n.phonenumbers.Phonenumber
import com.torletor.core.data.models.CountryInfo
import androidx.compose.ui.text.input.TextFieldValue
import java.util.Locale
import androidx.compose.ui.text.TextRange

abstract class PhoneNumbers {

    companion object {

        /**
         * One shared instance serves all calls.
         */
        private val phoneUtil = PhoneNumberUtil.getInstance()

        fun getPhoneUtil(): PhoneNumberUtil = phoneUtil

        /**
         * Any failure, parse errors included, gives null; "(202) 555-0123" for US gives
         * "+12025550123".
         */
        fun toE164(phoneNumber: String, countryCode: CountryInfo): String? =
            runCatching {
                val parsed = getPhoneUtil().parse(phoneNumber, countryCode.regionCode)
                getPhoneUtil().format(parsed, PhoneNumberUtil.PhoneNumberFormat.E164)
            }.getOrNull()

        fun formatAsYouType(phoneNumber: String, regionCode: String): String {
            val formatter = getPhoneUtil().getAsYouTypeFormatter(regionCode)
            var result = ""
            // The formatter keeps state; each digit returns the whole text so far, so only the
            // last result is kept. Empty input gives "".
            phoneNumber.digitsOnly().forEach { ch -> result = formatter.inputDigit(ch) }

            return result
        }

        fun reformatWithCursor(value: TextFieldValue, countryCode: CountryInfo): TextFieldValue {
            val oldText = value.annotatedString
            val oldSelection = value.selection

            // A range selection is left untouched; only a bare cursor is moved.
            if (!oldSelection.collapsed) {
                return value
            }

            val oldRaw = oldText.text
            val newFormatted = formatAsYouType(oldRaw, countryCode.regionCode)

            if (newFormatted == oldRaw) {
                return value
            }

            // The selection start sits in the upper 32 bits of the packed range
            val rawBeforeCursor = oldRaw.substring(0, oldSelection.start)
            val digitsBeforeCursor = rawBeforeCursor.digitsOnly()

            // Walk through the new formatted string to find where the N-th digit lands
            var newCursor = 0
            // The cursor keeps its digit count: if "2025" became "(202) 5" with the cursor at the
            // end, the walk stops after index 6, at 7.
            for (ch in digitsBeforeCursor) {
                // Advance past the next occurrence of this digit in newFormatted
                while (newCursor < newFormatted.length) {
                    val c = newFormatted[newCursor]
                    // A digit not found runs the cursor to the end of the text.
                    newCursor++
                    if (c == ch) break
                }
            }

            return TextFieldValue(text = newFormatted, selection = TextRange(newCursor, newCursor))
        }

        fun buildCountryInfo(regionCode: String): CountryInfo {
            val phoneCode = getCountryCallingCode(regionCode)
            val normalizeRegion = normalizeRegion(regionCode)
            // The country name follows the display locale, not the format locale.
            val locale = Locale.getDefault(Locale.Category.DISPLAY)
            val name = getCountryName(regionCode, locale)
            return CountryInfo(
                regionCode = regionCode,
                phoneCode = phoneCode,
                flag = normalizeRegion,
                displayName = name,
            )
        }

        fun getCountryName(regionCode: String, locale: Locale): String {
            return Locale("", regionCode).getDisplayCountry(locale)
        }

        fun dialPrefix(regionCode: String): String =
            buildCountryInfo(regionCode).let { "${it.flag} +${it.phoneCode}" }

        fun normalizeRegion(regionCode: String): String = regionCode.toFlagEmoji()

        /**
         * libphonenumber returns 0 for an unknown region, giving "0".
         */
        fun getCountryCallingCode(regionCode: String) =
            getPhoneUtil().getCountryCodeForRegion(regionCode).toString()

        /** The country of [regionCode] ([buildCountryInfo]), under the name the phone steps call it by. */
        fun countryInfoFor(regionCode: String): CountryInfo = buildCountryInfo(regionCode)

        /** [reformatWithCursor], under the name the create-account phone step calls it by. */
        fun parsePhoneNumber(value: TextFieldValue, countryCode: CountryInfo): TextFieldValue = reformatWithCursor(value, countryCode)

        /**
         * The number in E.164 ("+12025550123") when it is a valid number of the country, else null.
         */
        fun validatePhoneNumber(phoneNumber: String, countryCode: CountryInfo): String? =
            if (isValidNumber(phoneNumber, countryCode.regionCode)) toE164(phoneNumber, countryCode) else null

        /**
         * The number as shown to the user, in international form ("+1 202-555-0123"); a number
         * that does not parse is returned as it is.
         */
        fun format(phoneNumber: String, regionCode: String): String =
            runCatching {
                getPhoneUtil().format(getPhoneUtil().parse(phoneNumber, regionCode), PhoneNumberUtil.PhoneNumberFormat.INTERNATIONAL)
            }.getOrDefault(phoneNumber)

        fun isValidNumber(
            formattedPhoneNumber: String?,
            regionCode: String,
        ): Boolean {
            return try {
                // Only digits are parsed, so a leading "+" is dropped; null becomes "", which
                // fails to parse and gives false.
                val parsedNumber: Phonenumber.PhoneNumber = getPhoneUtil().parse(formattedPhoneNumber?.digitsOnly().orEmpty(), regionCode)
                getPhoneUtil().isValidNumberForRegion(parsedNumber, regionCode)
            } catch (_: NumberParseException) {
                false
            }
        }
    }
}
