/*
 * Holds the three use cases for a truth's details, ancestors and descendants, all passed in
 * through the constructor.
 */
package app.timeline.details

import app.usecase.status.GetAncestors
import app.usecase.status.GetDescendants
import app.usecase.status.GetTruthDetails

class TruthDetailUseCases(
    private val getTruthDetails: GetTruthDetails,
    private val getTruthAncestors: GetAncestors,
    private val getTruthDescendants: GetDescendants
)
