package app.common.media

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torletor.app.R

/** The texts of the media selection sheet. */
internal class MediaSelectionStrings(
    val photo: String,
    val video: String,
    val selectMedia: String,
    val takePhoto: String,
    val recordVideo: String,
    val openPhotos: String,
    val openVideos: String,
    val media: String,
)

@Composable
internal fun stringResources() = MediaSelectionStrings(
    photo = stringResource(R.string.media_selection_photo),
    video = stringResource(R.string.media_selection_video),
    selectMedia = stringResource(R.string.media_selection_select_media),
    takePhoto = stringResource(R.string.media_selection_take_photo),
    recordVideo = stringResource(R.string.media_selection_record_video),
    openPhotos = stringResource(R.string.media_selection_open_photos),
    openVideos = stringResource(R.string.media_selection_open_videos),
    media = stringResource(R.string.media_selection_media),
)

/** The sheet's title, with its subtitle under it when there is one. */
@Composable
internal fun BottomSheetHeader(title: String, subTitle: String) {
    Column {
        Text(title)
        if (subTitle.isNotEmpty()) {
            Text(subTitle, style = MaterialTheme.typography.body2)
        }
    }
}

/** A row of the sheet: the icon, then the label; tapping it runs [onClick]. */
@Composable
internal fun ImageButton(label: String, imageVector: ImageVector, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().clickable(onClick = onClick).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(imageVector, contentDescription = null)
        Spacer(Modifier.width(16.dp))
        Text(label)
    }
}
