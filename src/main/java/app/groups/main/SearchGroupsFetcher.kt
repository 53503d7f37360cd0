/*
 * Passes the parameter to the groups API service's search and returns its result unchanged.
 */
package app.groups.main

suspend fun searchGroups(vm: GroupsViewModel, param: String) = vm.groupsApiService.searchGroups(param)
