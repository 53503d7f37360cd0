/*
 * Bundles several unrelated callbacks into one object. The constructor stores three untyped slots
 * and a kind. Each interface method casts those slots to the types its callback needs, then
 * forwards them to a static helper or does a small piece of work itself. The kind only steers b
 * and then, and every other method ignores it. So the caller must fill the slots to match the
 * callback that will actually fire. A slot of the wrong type is not caught at construction; it
 * surfaces as a ClassCastException when the callback runs.
 */
package app.callbacks;

import app.dispatch2.SwitchedRunnable;

import K5.o_2;

import P2.V_2;

import R4.p_2;
import R4.t_2;
import R4.u_2;
import R4.v_2;

import S2.f_2;

import Z2.c_2;

import android.net.Uri;

import androidx.concurrent.futures.k_2;
import androidx.concurrent.futures.l;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.androidbrowserhelper.trusted.splashscreens.PwaWrapperSplashScreenStrategy;
import com.google.androidbrowserhelper.trusted.splashscreens.SplashImageTransferTask;
import com.google.common.collect.ImmutableList;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsTasks;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;

import g3.A_2;
import g3.G_2;
import g3.w_2;

import gg.B_2;
import gg.C_2;
import gg.g0_2;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import k3.m_2;
import k3.n_2;

import xe.h_2;

import coroutines.i_2;

public final class CallbackDispatcher implements o_2,
   SynchronizationGuard.CriticalSection,
   l,
   SplashImageTransferTask.Callback,
   Continuation,
   f_2,
   n_2 {
   // selects the behaviour for the callbacks shared by several kinds
   public final int kind;
   /**
    * The meaning of each slot depends on the callback used. In execute, for example, they are the
    * scheduler, the transport context and the event, in that order.
    */
   public final Object first;
   public final Object second;
   public final Object third;

   public CallbackDispatcher(Object first, int kind, Object second, Object third) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Always sets kind 3, which b handles in its default branch, so this constructor pairs with the
    * coroutine-launching path there.
    */
   public CallbackDispatcher(h_2 context, B_2 start, He.n_2 block) {
      this.kind = 3;
      this.first = context;
      this.second = start;
      this.third = (i_2)block;
   }

   @Override
   public void a(K5.n_2 result) {
      VideoTranscoder.probeMediaInfo((VideoTranscoder.TranscodeCallback)this.first, (VideoTranscoder)this.second, (Uri)this.third, result);
   }

   @Override
   public void accept(Object listener) {
      c_2 dispatcher = (c_2)this.first;
      A_2 loadInfo = (A_2)this.second;
      w_2 mediaData = (w_2)this.third;
      ((G_2)listener).C(dispatcher.a, loadInfo, mediaData);
   }

   @Override
   public Object b(k_2 completer) {
      Object result;
      // Kind 2 hands the block to the executor. Any other kind, including the 3 set by the
      // three-argument constructor, takes the job-based branch below.
      switch (this.kind) {
         case 2:
            Executor executor = (Executor)this.first;
            String tag = (String)this.second;
            He.a_2 block = (He.a_2)this.third;
            // One flag instance is given to both the cancel listener and the submitted u_2, so
            // they share it; it starts false.
            AtomicBoolean cancelled = new AtomicBoolean(false);
            t_2 cancelListener = new t_2(cancelled, 0);
            p_2 directExecutor = p_2.INSTANCE;
            ListenableFuture cancellationFuture = completer.c;
            // completer.c may be null. In that case no listener is attached, but the work is still
            // submitted.
            if (cancellationFuture != null) {
               cancellationFuture.addListener(cancelListener, directExecutor);
            }

            executor.execute(new u_2(cancelled, 0, completer, block));
            // The tag string itself is returned here, not anything produced by the submitted work.
            result = tag;
            break;
         default:
            h_2 context = (h_2)this.first;
            B_2 start = (B_2)this.second;
            i_2 suspendBlock = (i_2)this.third;
            // The job is looked up from the context under the key gg.w_2.b and wrapped in a
            // SwitchedRunnable, which the listener below runs on p_2.INSTANCE.
            g0_2 job = (g0_2)context.m(gg.w_2.b);
            SwitchedRunnable cancelJob = new SwitchedRunnable(job, 1);
            p_2 jobExecutor = p_2.INSTANCE;
            ListenableFuture jobCancellationFuture = completer.c;
            if (jobCancellationFuture != null) {
               jobCancellationFuture.addListener(cancelJob, jobExecutor);
            }

            // Returns whatever C_2.C yields for the launch; v_2 receives both the suspend block
            // and the completer.
            result = C_2.C(C_2.c(context), null, start, new v_2((He.n_2)suspendBlock, completer, null), 1);
      }

      return result;
   }

   @Override
   public Object execute() {
      return DefaultScheduler.a((DefaultScheduler)this.first, (TransportContext)this.second, (EventInternal)this.third);
   }

   @Override
   public ImmutableList h(int rendererIndex, V_2 group, int[] formatSupport) {
      k3.k_2 parameters = (k3.k_2)this.first;
      String preferredLanguage = (String)this.second;
      String selectedLanguage = (String)this.third;
      ImmutableList.Builder builder = ImmutableList.builder();

      // one entry per track of the group
      for (int trackIndex = 0; trackIndex < group.a; trackIndex++) {
         // formatSupport is indexed by track, so it needs at least group.a entries or the loop
         // throws. For group.a of 3 the list holds entries for tracks 0, 1 and 2; for 0 it is
         // empty.
         builder.add(new m_2(rendererIndex, group, trackIndex, parameters, formatSupport[trackIndex], preferredLanguage, selectedLanguage));
      }

      return builder.build();
   }

   @Override
   public void onFinished(boolean success) {
      PwaWrapperSplashScreenStrategy.b((PwaWrapperSplashScreenStrategy)this.first, (androidx.browser.trusted.f_2)this.second, (Runnable)this.third, success);
   }

   @Override
   public Object then(Task task) {
      Object result;
      // Kinds 6 and 7 pick the Crashlytics and remote-config helpers. Any other kind falls to the
      // realtime HTTP client helper, and each helper receives the finished task last.
      switch (this.kind) {
         case 6:
            result = CrashlyticsTasks.a((TaskCompletionSource)this.first, (AtomicBoolean)this.second, (CancellationTokenSource)this.third, task);
            break;
         case 7:
            result = FirebaseRemoteConfig.h((FirebaseRemoteConfig)this.first, (Task)this.second, (Task)this.third, task);
            break;
         default:
            result = ConfigRealtimeHttpClient.b((ConfigRealtimeHttpClient)this.first, (Task)this.second, (Task)this.third, task);
      }

      return result;
   }
}
