package app.data.repository

/**
 * The type the status-state repository is bound as in the singleton component (AppModule's
 * provideTruthStatusStateRepository); the binding itself ([EmptyRepositoryMarker]) holds nothing.
 */
interface RepositoryMarker
