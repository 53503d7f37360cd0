/*
 * Packs many small callbacks into one Runnable. The integer taskType picks a branch in run(), and
 * each branch casts target and argument to the types that branch expects. A mismatched pair
 * therefore fails with a cast exception only when run() executes, not at construction. The
 * branches cover session and loader completion, work scheduling and constraint tracking, executor
 * hand-offs, font and value callbacks, resuming continuations, and loops that drain task queues.
 * argument is mutable because the dispatcher loop replaces it with each polled task.
 */
package app.task

import android.graphics.Typeface
import android.util.Log
import androidx.concurrent.futures.n_2
import androidx.work.impl.G_2
import androidx.work.impl.e_2
import com.adjust.sdk.scheduler.AsyncTaskExecutor
import com.adjust.sdk.scheduler.SingleThreadCachedScheduler
import com.arthenica.ffmpegkit.FFmpegKitConfig
import com.arthenica.smartexception.java.Exceptions
import com.google.common.util.concurrent.Uninterruptibles
import common.CallbackHolder
import common.WorkLogger
import concurrency.ContinuationHandler
import concurrency.ExceptionHandling
import concurrency.ResumableContinuation
import concurrency.TrackingJob
import constraints.ConstraintWatcher
import coroutinecontext.EmptyContext
import dispatch.DispatchSupport
import dispatch.LimitedTaskDispatcher
import executor.SequentialExecutor
import font.FontCallback
import foreground.ForegroundDispatcher
import function.ValueConsumer
import app.ui.compose2.UiHelpers
import loader.LoaderTask
import loader.TaskStatus
import model.WorkSpecRecord
import scheduler.DelayedScheduler
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicInteger

class TaskRunnable : Runnable {
      var argument : Any?
      val target : Any?
      val taskType : Int
      
      /**
       * Always builds a type 0 task, taking the target from the option's callback and keeping the
       * option itself as argument.
       */
      constructor(pollOption: PollOption) {
         this.taskType = 0
         this.target = pollOption.callback
         this.argument = pollOption
      }
      
      /**
       * Fills the same three fields as the next constructor, but takes the argument first.
       */
      constructor(argument: Any?, taskType: Int, target: Any?, flag : Boolean) {
         this.taskType = taskType
         this.target = target
         this.argument = argument
      }
      
      constructor(taskType: Int, target: Any?, argument: Any?) {
         this.taskType = taskType
         this.target = target
         this.argument = argument
      }
   
      public override fun run() {
         when (taskType) {
            // Exceptions from onComplete are logged under the "ffmpeg-kit" tag with the stack
            // trace and are not rethrown, so a failing callback never escapes run().
            0 -> {
               val feedViewModel: PollOption = argument as PollOption
               FFmpegKitConfig.b(feedViewModel)
               val t: FeedViewModel? =
                  target as FeedViewModel?

               if (t != null) {
                  try {
                     t.onComplete(feedViewModel)
                  } catch (e: Exception) {
                     Log.e(
                        "ffmpeg-kit",
                        "Exception thrown inside session complete callback." + Exceptions.getStackTraceString(
                           e
                        )
                     )
                  }
               }

               val counter: AtomicInteger = FFmpegKitConfig.a
            }

            1 -> {
               val task: LoaderTask = target as LoaderTask
               val arg = argument
               // The cancelled flag is read once; either dispatch path is followed by marking the
               // task FINISHED.
               if (task.cancelled.get()) {
                  task.loader.dispatchOnCancelled(task, arg)
               } else {
                  task.loader.dispatchOnLoadComplete(task, arg)
               }
               task.status = TaskStatus.FINISHED
            }

            2 -> {
               val workLogger: WorkLogger = WorkLogger.get()
               val tag: String = DelayedScheduler.TAG
               val arg: WorkSpecRecord = argument as WorkSpecRecord
               // The log line gives the record's id before it is handed to the scheduler.
               workLogger.debug(tag, "Scheduling work " + arg.id)
               (target as DelayedScheduler).scheduler.schedule(
                  arg
               )
            }

            3 -> {
               val processor: e_2 = (target as ForegroundDispatcher).workManager.processor
               val str: String = argument as String
               var workSpec: WorkSpecRecord? = null
               // The lookup runs under processor.k and the result is copied into a local. The
               // constraint work below then runs under a different lock only.
               synchronized(processor.k) {
                  val wrapper: G_2? = processor.c(str)
                  if (wrapper != null) {
                     workSpec = wrapper.a
                  }
               }

               val workSpecRecord: WorkSpecRecord? = workSpec
               // Work with no record, or with a record that has no constraints, is skipped
               // entirely.
               if (workSpecRecord != null && workSpecRecord.hasConstraints()) {
                  // Both maps are filled under the dispatcher's lock with the same keyOf key, so
                  // workSpecById and trackedJobs change together.
                  synchronized((target as ForegroundDispatcher).lock) {
                     (target as ForegroundDispatcher).workSpecById.put(
                        UiHelpers.keyOf(
                           workSpecRecord
                        ), workSpecRecord)
                     val dispatcher = target as ForegroundDispatcher
                     val job: TrackingJob =
                        ConstraintWatcher.listen(dispatcher.constraintsTracker, workSpecRecord, dispatcher.taskExecutor.dispatcher, dispatcher)
                     (target as ForegroundDispatcher).trackedJobs.put(
                        UiHelpers.keyOf(
                              workSpecRecord
                        ), job)
                  }


               }

            }

            4 -> this.runAndUnlock()
            5 -> {
               // The font is the target and the holder the argument; nothing happens when the
               // holder has no callback.
               val holder: CallbackHolder = argument as CallbackHolder
               val typeface: Typeface = target as Typeface
               val callback: FontCallback? = holder.callback as FontCallback?
               if (callback != null) {
                  callback.onFontRetrieved(typeface)
               }
            }

            // The target itself is the value handed to the consumer.
            6 -> (argument as ValueConsumer).accept(target)
            7 -> (target as ResumableContinuation).register((argument as ContinuationHandler))
            8 -> {
               val continuation: ResumableContinuation = target as ResumableContinuation
               val future: n_2 = argument as n_2
               // A cancelled future cancels the continuation with no cause. Otherwise
               // getUninterruptibly waits for the value despite interrupts, and the continuation
               // is resumed with it.
               if (future.b.isCancelled) {
                  continuation.cancel(null)
               } else {
                  try {
                     continuation.resumeWith(
                        Result.success(
                           Uninterruptibles.getUninterruptibly(
                              future
                           )))
                  } catch (executionException: ExecutionException) {
                     (executionException.cause!!).let { Result.failure<Any?>(it) }
                        .let { continuation.resumeWith(it) }
                  }
               }
            }

            9 -> {
               // Worker loop: it runs the current task, polls the next one and stops when the
               // queue returns null.
               try {
                  var i = 0;
                  while (true) {
                      try{
                         (argument as Runnable).run()
                      }catch (e:Throwable) {
                        // Each task's failure is passed to ExceptionHandling, so one throwing task
                        // does not end the loop.
                        ExceptionHandling.handle(e, EmptyContext.INSTANCE)
                      }


                      val next=(target as LimitedTaskDispatcher).pollTask()
                      if(next==null){
                         break
                      }
                     // The polled task becomes argument, so if this runnable is re-dispatched it
                     // starts with that task.
                     argument = next


                     // i is never reset. Once it reaches 16, every later iteration asks whether a
                     // dispatch is needed.
                     i++
                     // after 16 tasks in a row, hand the rest back to the dispatcher if it wants them
                     if (i < 16) continue
                     val limited=target as LimitedTaskDispatcher
                     if (DispatchSupport.isDispatchNeeded(
                           limited.targetDispatcher,
                           limited
                        )
                     ) {
                        val it=target as LimitedTaskDispatcher
                        // Re-submits this same runnable, whose argument already holds the next
                        // task, and leaves this thread.
                        DispatchSupport.dispatch(it.targetDispatcher, it, this)
                        return
                     }
                  }
               }
               catch (e: Throwable) {
                  // Only a throwable escaping the loop itself, such as one from pollTask or
                  // dispatch, reaches this decrement. The count is lowered under workerLock and
                  // the error is rethrown.
                  val limited: LimitedTaskDispatcher = target as LimitedTaskDispatcher
                  synchronized(limited.workerLock) {
                     LimitedTaskDispatcher.runningWorkersUpdater.decrementAndGet(limited)
                  }
                  throw e
               }
            }

            10 -> {
               // The argument goes unchanged to onPostExecute of the item's executor.
               val videoView: VideoItem = target as VideoItem
               (videoView.executor as AsyncTaskExecutor).onPostExecute(argument)
            }

            else -> {
               // Every taskType not matched above lands here, including negative values and values
               // above 10.
               val scheduler: SingleThreadCachedScheduler = target as SingleThreadCachedScheduler
               val runnable1: Runnable =  argument as Runnable
               scheduler.tryExecuteRunnable(runnable1)
               // Tasks are taken from index 0, so the queue drains in insertion order.
               while (true) {
                  val runnable2: Runnable? ;

                  synchronized(scheduler.queue) {
                     // now that a new task execution finished, allow processing of following tasks from the schedule queue,
                     if (!scheduler.isTeardown) {
                        if (!scheduler.queue.isEmpty()) {
                           runnable2 = scheduler.queue.get(0) as Runnable
                           scheduler.queue.removeAt(0)
                        } else {
                           // if queue is empty stop processing
                           scheduler.isThreadProcessing = false
                           return;
                        }
                     } else {
                        // if scheduler gets teardown during queue processing, stop processing
                        // pending tasks in queue and exit without modify flag
                        return;
                     }
                  }
                  // Runs outside the queue lock, so other threads can enqueue while the task
                  // executes.
                  scheduler.tryExecuteRunnable(runnable2)
               }
            }
         }
      }

      /**
       * Whether the target returns or throws, scheduleNext runs under the executor's lock, so a
       * failing task does not stall the sequence. The throwable is rethrown only after that.
       */
      private fun runAndUnlock() {
         try {
            (target as Runnable).run()
         } catch (th: Throwable) {
            synchronized((argument as SequentialExecutor).lock) {
               (argument as SequentialExecutor).scheduleNext()
            }

            throw th
         }
         synchronized((argument as SequentialExecutor).lock) {
            (argument as SequentialExecutor).scheduleNext()
         }


      }
   
}
