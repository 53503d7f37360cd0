package app.ads

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.torletor.core.data.models.Ad

/**
 * A sponsored card in a list, written from its caller (the thread list's ad rows): the advertiser,
 * the card's picture at the card's [aspectRatio] and its title; a tap runs [onClick].
 */
@Composable
fun AdItem(ad: Ad, aspectRatio: Float, onClick: () -> Unit) {
    Column(Modifier.fillMaxWidth().clickable { onClick() }.padding(horizontal = 16.dp, vertical = 8.dp)) {
        Text(ad.account.getDisplayName(), style = MaterialTheme.typography.labelMedium)
        ad.card.image?.let { image ->
            AsyncImage(
                model = image,
                contentDescription = ad.card.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().let { if (aspectRatio.isFinite() && aspectRatio > 0f) it.aspectRatio(aspectRatio) else it },
            )
        }
        Text(ad.card.title, style = MaterialTheme.typography.bodyMedium)
    }
}
