/*
 * Groups helpers for files under the app's internal files directory: deleting single files or a
 * folder's contents, creating empty files in per-category temporary folders or in named folders,
 * and turning files into content URIs through a FileProvider whose authority is the application id
 * plus ".provider". Created files are marked with deleteOnExit.
 */
package app.contact

import android.content.Context
import android.net.Uri
import androidx.core.content.FileProvider
import buildinfo.AppBuildInfo
import app.support2.Logger
import org.joda.time.DateTime
import com.torletor.app.common.util.FileCategory
import java.io.File
import java.io.IOException

internal object FileUtils {

    fun deleteFile(
        file: File,
        logger: Logger,
    ) {
        // Directories are skipped here, so deleteRecursively has to descend into them itself.
        if (file.isDirectory) return
        try {
            file.delete()
        } catch (e: IOException) {
            logger.logThrowable(e)
        }
    }

    // Deletes the files inside the directory tree; the directories themselves are kept
    internal fun deleteRecursively(
        dir: File,
        logger: Logger,
    ) {
        if (dir.isDirectory) {
            dir.listFiles()?.forEach { file ->
                if (file.isDirectory) {
                    deleteRecursively(file, logger)
                } else {
                    deleteFile(file, logger)
                }
            }
        }
    }

    fun clearFolder(
        folderName: String,
        context: Context,
    ) {
        val folder = File(context.filesDir, folderName)
        if (folder.exists()) {
            // This resolves to Kotlin's File.deleteRecursively extension, which removes the folder
            // itself as well as its contents, unlike the helper above.
            folder.deleteRecursively()
        }
    }

    fun getUriForFile(
        context: Context,
        file: File,
        appBuildInfo: AppBuildInfo,
    ): Uri =
        FileProvider.getUriForFile(
            context,
            "${appBuildInfo.applicationId}.provider",
            file
        )

    @Suppress("MagicNumber")
    fun createTempFile(
        context: Context,
        fileCategory: FileCategory,
        ext: String? = null,
    ): File {
        val dir = File(context.filesDir, "tmp_${fileCategory}_dir").apply { mkdirs() }.path

        // Generate file name
        val randomId = DateTime().toString().replace("[:.]".toRegex(), "_")
        // An explicit ext must include its leading dot, because it is appended directly after the
        // timestamp.
        val extension = ext ?: when (fileCategory) {
            FileCategory.Image -> ".png"
            FileCategory.Video -> ".mp4"
        }
        val fileName = "${fileCategory}_$randomId$extension"

        val file = File(dir, fileName)
        file.createNewFile()
        file.deleteOnExit()

        return file
    }

    fun getTempFileUri(
        context: Context,
        fileCategory: FileCategory,
        appBuildInfo: AppBuildInfo,
    ): Uri =
        FileProvider.getUriForFile(
            context,
            "${appBuildInfo.applicationId}.provider",
            createTempFile(context, fileCategory)
        )

    fun createFileInFolder(
        context: Context,
        folderName: String,
        fileName: String,
    ): File {
        val dir = File(context.filesDir, folderName).apply { mkdirs() }.path

        val file = File(dir, fileName)
        file.createNewFile()
        file.deleteOnExit()

        return file
    }
}
