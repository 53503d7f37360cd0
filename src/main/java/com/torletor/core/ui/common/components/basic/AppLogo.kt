package com.torletor.core.ui.common.components.basic

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.torletor.app.R

/** The app's mark, as the top bars of the sign-in steps show it in place of a title. */
@Composable
fun AppLogo(modifier: Modifier = Modifier) {
    Icon(painter = painterResource(R.drawable.ic_logo_mark), contentDescription = null, modifier = modifier.size(32.dp))
}
