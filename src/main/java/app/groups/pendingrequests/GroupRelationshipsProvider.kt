/*
 * Holds a GetGroupRelationships use case as a public property that dependents can reach.
 */
package app.groups.pendingrequests

import app.usecase.groups.GetGroupRelationships

class GroupRelationshipsProvider(
    val getGroupRelationships: GetGroupRelationships
)
