package app.video.bottomsheet

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torletor.app.R

/** The titles of the video settings sheets. */
@Composable
fun VideoSettingsTitle() = Text(stringResource(R.string.video_settings_title))

@Composable
fun VideoSpeedSettingsTitle() = Text(stringResource(R.string.video_speed_title))

@Composable
fun VideoQualitySettingsTitle() = Text(stringResource(R.string.video_quality_title))
