package app.data.datasource

import app.contact.FileUtils

class StopStatusPlaceholderUploads(private val statusId: String, private val dataSource: PlaceholdersLocalDataSource) {
    /** Cancels the status's upload work and clears its folder of copied attachments. */
    suspend fun execute(): Result<Unit> {
        dataSource.statusWorkerManager.cancelStatusUploads(statusId)
        // Only the folder clearing is caught; its failure comes back as a failed Result instead of
        // being thrown.
        return runCatching {
            FileUtils.clearFolder(statusId, dataSource.appContext)
        }
    }
}
