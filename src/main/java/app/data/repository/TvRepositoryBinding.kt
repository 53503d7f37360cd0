/*
 * Declares a member-less class that implements RepositoryMarker.
 */
package app.data.repository

class EmptyRepositoryMarker : RepositoryMarker
