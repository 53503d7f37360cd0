package app.ads

import androidx.compose.runtime.Composable
import app.ads.ui.AdView
import com.torletor.core.data.models.Ad

/** The thread's ad row under the name the thread calls: the first commit's [AdView] at the card's [aspectRatio]; a tap runs [onClick]. */
@Composable
fun AdItem(ad: Ad, aspectRatio: Float, onClick: () -> Unit) = AdView(ad = ad, mediaAspectRatio = aspectRatio, onClick = onClick)
