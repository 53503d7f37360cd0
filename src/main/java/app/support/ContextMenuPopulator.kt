/*
 * Builds a text selection context menu from MenuData taken from the classification supplier, and
 * rebuilds the menu from scratch on each call. Plain items, separators and classification entries
 * are handled in one pass over data.components. One running counter serves as both item id and
 * order for the plain and classification items, so they stay in list order. The host and
 * actionsSupplier fields are kept but not read here.
 */
package app.support

import android.view.Menu
import android.view.MenuItem
import android.view.View
import menudata.ClassificationEntry
import menudata.MenuData
import menudata.MenuItemEntry
import menudata.MenuSeparator

// Fills a text context menu from the supplied menu data; returns false when there is no data.
class ContextMenuPopulator(
    val host: ErrorMapper,
    val classificationSupplier: SupplierAdapter,
    val actionsSupplier: SupplierAdapter,
    val view: View,
) {
    fun populate(menu: Menu): Boolean {
        // A null result returns false before menu.clear(), so the existing menu items stay
        // untouched when there is no data.
        val data = classificationSupplier.invoke() as MenuData? ?: return false
        menu.clear()
        // Shared id/order counter; it grows only for plain items and classification entries, never
        // for separators. Example: [item A, separator, item B] gives A group 1 id 1 and B group 2
        // id 2.
        var otherAppsCustomMenuItemNumber = 1
        // Group id; each separator starts a new group.
        var textAssistMenuItemNumber = 1
        data.components.forEachIndexed { _, elem ->
            when (elem) {
                is MenuItemEntry -> {
                    val menuItem = menu.add(
                        textAssistMenuItemNumber,
                        otherAppsCustomMenuItemNumber,
                        otherAppsCustomMenuItemNumber,
                        elem.title,
                    )

                    // Both the plain and the default-action entries request SHOW_AS_ACTION_ALWAYS.
                    menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)

                    menuItem.setOnMenuItemClickListener(
                        ClickListener(0, elem, this)
                    )
                    otherAppsCustomMenuItemNumber += 1
                }

                is MenuSeparator -> {
                    textAssistMenuItemNumber += 1
                }

                is ClassificationEntry -> {
                    val context = view.context
                    // A negative actionIndex means no specific action, so the classification
                    // itself becomes one item, labelled and iconed from the classification and
                    // placed in the textAssist group.
                    if (elem.actionIndex < 0) {
                        val menuItem = menu.add(
                            android.R.id.textAssist,
                            android.R.id.textAssist,
                            otherAppsCustomMenuItemNumber,
                            elem.classification.label,
                        )
                        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
                        menuItem.setIcon(elem.classification.icon)
                        menuItem.setOnMenuItemClickListener(ClickListener(1, context, elem.classification))
                    } else {
                        // Only actionIndex 0 receives the textAssist id and is always shown; other
                        // actions get id 0 and SHOW_AS_ACTION_NEVER, which places them in the
                        // overflow.
                        val isDefaultAction = elem.actionIndex == 0
                        val action = elem.classification.actions[elem.actionIndex]
                        val menuItem =
                            menu.add(
                                android.R.id.textAssist,
                                if (isDefaultAction) android.R.id.textAssist else 0,
                                otherAppsCustomMenuItemNumber,
                                action.title,
                            )

                        menuItem.setShowAsAction(
                            if (isDefaultAction) MenuItem.SHOW_AS_ACTION_ALWAYS else MenuItem.SHOW_AS_ACTION_NEVER
                        )
                        // Non-default actions show an icon only when shouldShowIcon() allows it.
                        if (isDefaultAction || action.shouldShowIcon()) {
                            menuItem.setIcon(action.icon.loadDrawable(context))
                        }
                        menuItem.setOnMenuItemClickListener(RemoteActionClickListener(action))
                    }
                    otherAppsCustomMenuItemNumber += 1
                }
            }
        }
        return true
    }
}
