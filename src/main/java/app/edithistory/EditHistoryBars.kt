package app.edithistory

import androidx.compose.runtime.Composable

/** The edit history's top bar: its title. */
@Composable
fun EditHistoryTopBar() = EditHistoryComposables.footerContent()

/** The edit history's bottom bar slot. */
@Composable
fun EditHistoryBottomBar() = EditHistoryComposables.bottomBarContent()
