package app.predictions7

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torletor.core.ui.common.components.basic.Divider

/** Shared composable content of the predictions recent searches list. */
internal object PredictionsRecentSearchesSingletons {

    // Divider item with spacing below it
    var `lambda-1`: @Composable LazyItemScope.() -> Unit = {
        val bottomPadding = 8
        Divider(Modifier.padding(bottom = bottomPadding.dp))
    }
}
