/*
 * Holds a groups repository in a private field and exposes nothing else.
 */
package app.usecase.groups

import app.data.repository.GroupsRepository

class GroupRepositoryHolder(
    private val groupRepository: GroupsRepository,
) {
}
