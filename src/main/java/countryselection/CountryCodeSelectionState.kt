package countryselection

import app.common.base.ViewModelState
import com.torletor.core.data.models.CountryInfo
import countrycode.CountrySearchState

/**
 * The country picker's state: the search text as typed and the countries that match it, grouped
 * under their initial letter.
 */
data class CountryCodeSelectionState(
    val groupedCountries: Map<String, List<CountryInfo>>,
    val query: String = "",
) : ViewModelState {
    override fun toUiState(): CountrySearchState =
        CountrySearchState.State(searchValue = query, countryMap = groupedCountries)
}
