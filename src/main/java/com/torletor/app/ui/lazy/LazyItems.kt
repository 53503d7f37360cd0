package com.torletor.app.ui.lazy

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A blank item [height] dp high between a list's sections. */
fun LazyListScope.spacerItem(height: Int) = item { Spacer(Modifier.height(height.dp)) }

/** A spinner item at the end of a list while its next page loads. */
fun LazyListScope.loadingItem() = item {
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
}
