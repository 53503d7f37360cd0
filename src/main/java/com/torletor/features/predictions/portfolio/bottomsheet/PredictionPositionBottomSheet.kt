/*
 * Draws a held position's sheet from its view model's state: one line with side, shares and price,
 * and a full-width Sell button that passes the tap to the view model, which opens the sell flow.
 */
package com.torletor.features.predictions.portfolio.bottomsheet

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.R

/** The sheet of a portfolio position: side, shares and price, and Sell. */
object PredictionPositionBottomSheet {

    @Composable
    fun Route(viewModel: PredictionPositionBottomSheetViewModel = hiltViewModel()) {
        val uiState by viewModel.uiState.collectAsState()
        Column(Modifier.fillMaxWidth().padding(16.dp)) {
            // The side comes in lowercase ("yes" by default), so its first letter is capitalized;
            // shares and price show as the strings the route carried.
            Text(stringResource(R.string.position_sheet_held, uiState.side.replaceFirstChar { it.uppercase() }, uiState.shares, uiState.currentPrice))
            // Disabled unless shares parses to a number above zero, so "0" or a non-number such as
            // "abc" leaves Sell off.
            Button(onClick = viewModel::onSellClicked, enabled = uiState.canSell, modifier = Modifier.fillMaxWidth().padding(top = 8.dp)) {
                Text(stringResource(R.string.position_sheet_sell))
            }
        }
    }
}
