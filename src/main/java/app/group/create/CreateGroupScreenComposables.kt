/*
 * Holds the composable pieces of the create-group screen: buttonLambda draws an app bar without a
 * navigation icon and fills its title slot with topAppBarLambda, which shows the localized
 * create-group title, while scaffoldLambda emits nothing.
 */
package app.group.create

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torletor.core.common.StringResources
import com.torletor.core.ui.common.components.basic.TopBarTitle
import com.torletor.core.ui.common.components.basic.TruthTopAppBar

object CreateGroupScreenComposables {

    private val topAppBarLambda: @Composable ColumnScope.() -> Unit = {
        TopBarTitle(title = stringResource(id = StringResources.createGroupTitle))
    }

    internal val scaffoldLambda: @Composable ColumnScope.() -> Unit = {
    }

    internal val buttonLambda: @Composable () -> Unit = {
        TruthTopAppBar(
            title = topAppBarLambda,
            showNavigationIcon = false
        )
    }
}
