package com.torletor.app.features.authenticator.countrycode

import androidx.lifecycle.viewModelScope
import app.common.base.BaseViewModel
import app.contact.PhoneNumbers
import com.torletor.core.data.models.CountryInfo
import app.feed.cache.CountryCodesListCache
import countrycode.CountrySearchState
import countryselection.CountryCodeSelectionState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.text.Normalizer
import java.util.regex.Pattern

class CountryCodeSelectionViewModel(
    countryCodesListCache: CountryCodesListCache
) : BaseViewModel<CountrySearchState, CountryCodeSelectionState>() {
    /** List of country information */
    private val countries = countryCodesListCache.codes.value.map { PhoneNumbers.countryInfoFor(it) }
    /**
     * Container for flow of type [CountryCodeSelectionState]
     */
    private val state = MutableStateFlow(
        CountryCodeSelectionState(
            groupedCountries = countries.groupByInitial()
        )
    )
    override val stateFlow: StateFlow<CountryCodeSelectionState>
        get() = state
    /** Container for flow of search query */
    private val queryFlow = MutableStateFlow<String?>(null)

    init {
        viewModelScope.launch {
            // Starts with the initial null, so the full list is grouped once. Equal consecutive
            // queries are not re-emitted by the StateFlow, so they do not trigger a refilter.
            queryFlow.collect {
                filterCountries(it)
            }
        }
    }

    /**
     * Update search query with new value
     *
     * @param searchValue - search value to check match
     */
    fun setSearchQuery(searchValue: String) {
        queryFlow.update {
            // A blank query becomes null, which shows every country, while the state keeps the raw
            // text as typed.
            if (searchValue.isBlank()) null else searchValue
        }
        state.update { currentData ->
            currentData.copy(
                query = searchValue
            )
        }
    }

    /**
     * Group by country name's starting letter
     *
     * @receiver list of countries.
     * @return grouped map by country name initial letter
     */
    private fun List<CountryInfo>.groupByInitial(): Map<String, List<CountryInfo>> =
        sortedBy { it.displayName }.groupBy {
            // The first letter is decomposed and stripped of combining marks, so "É" groups under
            // "E".
            it.displayName.first().toString().normalizeWithDiacritics()
        }.toSortedMap()

    private fun filterCountries(query: String?) {
        // Matches the name case-insensitively anywhere, or the dial code as a prefix. A null query
        // keeps all countries.
        val tmpList = query?.let { queryText ->
            countries.filter {
                (it.displayName.startsWith(queryText, true) ||
                        it.displayName.contains(queryText, true) ||
                        it.phoneCode.startsWith(queryText, true))
            }
        } ?: countries
        val groupedTmpList = tmpList.groupByInitial()
        state.update { currentData ->
            currentData.copy(groupedCountries = groupedTmpList)
        }
    }

    /** Decomposes the text and strips combining diacritical marks. */
    private fun String.normalizeWithDiacritics() = Normalizer.Form.NFD.let {
        Pattern.compile("\\p{Mn}+").matcher(Normalizer.normalize(this, it)).replaceAll("")
    }


}
