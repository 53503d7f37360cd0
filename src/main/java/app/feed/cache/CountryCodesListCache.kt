package app.feed.cache

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The country codes that the server allows for sign-up, kept for the country picker.
 */
class CountryCodesListCache {
    private val _codes = MutableStateFlow<List<String>>(emptyList())

    val codes: StateFlow<List<String>> = _codes

    fun setCountryCodes(countryCodes: List<String>) {
        _codes.value = countryCodes
    }
}
