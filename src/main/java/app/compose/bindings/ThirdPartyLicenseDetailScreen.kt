/*
 * Shows the full text of one licence. Route maps an index to a ThirdPartyLicence entry, loads that
 * entry's raw resource text asynchronously, and passes the title and text to Screen. Screen draws
 * them in a scrollable, padded box. Screen holds no state of its own, so it can be shown with any
 * title and text.
 */
package app.compose.bindings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.ui.scaffold.TorleTorScaffold
import com.torletor.app.features.usersettings.thirdpartylicenses.ThirdPartyLicence
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TopAppBarLayout

/**
 * Screen showing the full text of a single third-party licence.
 */
object ThirdPartyLicenseDetailScreen {

    @Composable
    fun Route(index: Int) {
        // The index must be within ThirdPartyLicence.entries, and the lookup is remembered so
        // recomposition does not repeat it.
        val licence = remember { ThirdPartyLicence.entries[index] }
        val context = LocalContext.current
        // Loads the licence text from its raw resource.
        val text by produceState(initialValue = "", licence) {
            // Because it is keyed on licence, the producer reruns when the licence changes; until
            // it finishes, text stays "" and the body is empty. use closes the reader even if
            // reading throws.
            value = runCatching {
                context.resources.openRawResource(licence.res)
                    .bufferedReader()
                    .use { it.readText() }
            }.onFailure {
                // Falls back to empty text when the resource can't be read.
                it.printStackTrace()
            }.getOrDefault("")
        }
        Screen(
            licenseTitle = licence.title,
            licenceContent = text,
        )
    }

    @Composable
    fun Screen(
        licenseTitle: String,
        licenceContent: String,
    ) {
        // Scaffold padding is applied before verticalScroll so the bars stay outside the scroll
        // area, while the inner 16 dp padding (40 dp at the bottom) scrolls with the text.
        TorleTorScaffold(
            topBar = {
                TopAppBarLayout(
                    title = { TopBarTitle(text = licenseTitle) },
                    navigationIcon = { buttons.BackButton() },
                )
            },
        ) { paddingValues ->
            Box(
                modifier =
                    Modifier
                        .padding(paddingValues)
                        .verticalScroll(rememberScrollState())
                        .fillMaxSize()
                        .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 40.dp),
            ) {
                Text(licenceContent)
            }
        }
    }
}
