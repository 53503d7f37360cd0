/*
 * Bundles the three use cases the voted-by feature depends on: status reactions, accounts that
 * reacted, and FetchAccountsReactedToStatusNext.
 */
package app.votedby

import votedby.usecase.FetchAccountsReactedToStatus
import votedby.usecase.FetchAccountsReactedToStatusNext
import votedby.usecase.FetchStatusReactions

data class VotedByInteractors(val fetchStatusReactions: FetchStatusReactions,
                              val fetchAccountsReactedToStatus: FetchAccountsReactedToStatus,
                              val fetchAccountsReactedToStatusNext: FetchAccountsReactedToStatusNext)
