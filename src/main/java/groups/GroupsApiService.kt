package groups

/**
 * The groups service wrapper: the same interface as [app.group.GroupRepository], which
 * [app.group.GroupsApiServiceImpl] implements and the DI graph injects for a GroupsApiService
 * (its factories cast the provided value to GroupRepository).
 */
typealias GroupsApiService = app.group.GroupRepository
