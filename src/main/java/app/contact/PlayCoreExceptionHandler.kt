package app.contact

import android.util.Log
import kotlin.system.exitProcess

/**
 * Wraps the previous default handler; every crash that does not match is passed on to it.
 */
class PlayCoreExceptionHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    companion object {
        /**
         * Each call wraps the current handler again, so install once.
         */
        fun initialize() = install()

        fun install(){
            val oldHandler = Thread.getDefaultUncaughtExceptionHandler()
            Thread.setDefaultUncaughtExceptionHandler(PlayCoreExceptionHandler(oldHandler))
            Log.d("PlayCoreExceptionHandler", "PlayCoreExceptionHandler installed")
        }

    }

    override fun uncaughtException(
        thread: Thread,
        throwable: Throwable,
    ) {
        if (!isPlayCoreCrash(throwable)) {
            // With no previous handler the exception ends here and only this thread dies.
            defaultHandler?.uncaughtException(thread,throwable)
            return
        }

        Log.e("PlayCoreExceptionHandler", "Caught PlayCoreDialogWrapperActivity crash - preventing app crash", throwable)

        // If this is a PlayCore crash we exit the process instead of letting the crash propagate
        exitProcess(0)
    }

    /**
     * We only check for two things here:
     * 1. The exception, or its cause, must be a NullPointerException
     * 2. The stack trace must contain a class whose name contains "PlayCoreDialogWrapperActivity"
     */
    private fun isPlayCoreCrash(throwable: Throwable): Boolean {
        val throwables = throwable.stackTrace
        var playCoreCrash = false

        // Only the frames of the top-level throwable are searched, not those of its cause.
        throwables?.forEach {
           if(it.className.contains("PlayCoreDialogWrapperActivity")) {
               playCoreCrash = true
               return@forEach
           }
        }


        // we check the throwable itself, or its cause together with a "BaseBundle.get" message, for a null pointer exception
        val containsNullPointer = when {
            throwable is NullPointerException -> true
            // A wrapped NullPointerException counts only when the outer message mentions
            // BaseBundle.get.
            throwable.cause is NullPointerException -> {
                throwable.message?.contains("BaseBundle.get") == true
            }
            else -> false
        }
        return playCoreCrash && containsNullPointer
    }
}
