/*
 * Holds the picker's UI state: the current search text and the countries grouped for display.
 */
package countrycode

import app.common.base.UiState
import com.torletor.core.data.models.CountryInfo

interface CountrySearchState : UiState {
    data class State(
        val searchValue: String,
        val countryMap: Map<String, List<CountryInfo>>,
    ) : CountrySearchState
}
