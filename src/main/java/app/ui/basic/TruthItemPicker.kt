/*
 * Shows a labelled number that opens a dropdown of numbers when tapped; the menu's open state
 * lives here, while the chosen value lives with the caller.
 */
package app.ui.basic

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Picks one of [values] (the current one is [value]), under its [label]: tapping the value opens
 * the list, and choosing one reports it through [onValueSelected].
 */
@Composable
fun TruthItemPicker(
    value: Int,
    values: List<Int>,
    onValueSelected: (Int) -> Unit,
    modifier: Modifier = Modifier,
    label: String,
) {
    // Remembered across recompositions, so the menu stays open while the picker redraws and starts
    // closed.
    var expanded by remember { mutableStateOf(false) }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(label, style = MaterialTheme.typography.caption)
        Box {
            // value is only shown, never stored: the text changes only when the caller passes the
            // picked value back. clickable comes before padding, so the padded area is tappable
            // too.
            Text(
                value.toString(),
                modifier = Modifier.clickable { expanded = true }.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.h6,
            )
            DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
                // Each entry closes the menu before reporting its value; an empty list opens an
                // empty menu, and a duplicate value appears twice.
                values.forEach { item ->
                    DropdownMenuItem(onClick = {
                        expanded = false
                        onValueSelected(item)
                    }) { Text(item.toString()) }
                }
            }
        }
    }
}
