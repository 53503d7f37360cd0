package common

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.R
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** The banner over the composer of a scheduled truth: when it will be posted. */
@Composable
fun HeaderBanner(scheduledAt: DateTime, modifier: Modifier = Modifier) {
    Text(
        text = stringResource(R.string.composer_scheduled_for, DateTimeFormat.mediumDateTime().print(scheduledAt)),
        style = MaterialTheme.typography.caption,
        color = MaterialTheme.colors.primary,
        modifier = modifier,
    )
}
