package app.ads.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.R

/** The sponsored truth's info mark; a tap runs [onClick] (the header opens why it is shown). */
@Composable
fun AdInfoButton(onClick: () -> Unit, modifier: Modifier = Modifier) {
    Icon(
        Icons.Outlined.Info,
        contentDescription = stringResource(R.string.sponsored_truth),
        modifier = modifier.clickable(onClick = onClick).size(20.dp),
    )
}
