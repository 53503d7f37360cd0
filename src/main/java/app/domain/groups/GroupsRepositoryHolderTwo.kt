/*
 * Keeps a GroupsRepository in a private field and exposes nothing else.
 */
package app.domain.groups

import app.data.repository.GroupsRepository

class GroupsRepositoryHolderTwo constructor(private val groupsRepository: GroupsRepository) {
}
