/*
 * Wraps three member-list slot bodies in shared ComposableLambda values, each under a fixed key.
 * The placeholder and empty state draw nothing, while the footer shows localized loading text.
 */
package app.groups.profile

import androidx.compose.runtime.Composable
import app.runtime.ComposableLambda
import app.ui.navigation.StringResources
import app.ui.prediction.Text
import app.ui.res.StringAmendment

// Composable lambdas hoisted from the group members list.
object ComposableSingletonsGroupMembersList {
  internal val `membersListPlaceholder$lambda$1` = ComposableLambda(1106450647, { membersListPlaceholder() }, false)

  internal val `membersListEmptyState$lambda$1` = ComposableLambda(401590326, { membersListEmptyState() }, false)

  internal val `membersListFooter$lambda$1` = ComposableLambda(1360415079, { membersListFooter() }, false)

  @Composable
  private fun membersListPlaceholder() {
  }

  @Composable
  private fun membersListEmptyState() {
  }

  @Composable
  private fun membersListFooter() {
    // The label comes from StringResources.loading through StringAmendment.localized rather than
    // from a literal.
    Text(StringAmendment.localized(StringResources.loading))
  }
}
