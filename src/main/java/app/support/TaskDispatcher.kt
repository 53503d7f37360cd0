/*
 * Packs many unrelated zero-argument callbacks into one Function0: the constructor captures a
 * target and a kind code, and invoke casts target to the type that kind expects and runs that
 * kind's work. Results range from Unit for side-effect kinds to built values such as menu data,
 * input services, layouts, handle positions or a decoded image. An instance holds only those two
 * values, so each call repeats its kind's work. A target of the wrong type fails with a
 * ClassCastException only at invoke time. SupplierAdapter's index 0 creates a kind-0 instance to
 * build a TextMenuState's menu data.
 */
package app.support

import accounts.AccountClient
import android.accounts.Account
import android.app.ActivityOptions
import android.app.PendingIntent
import android.app.RemoteAction
import android.app.job.JobInfo
import android.app.job.JobScheduler
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.ColorSpace
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.b0_2
import androidx.lifecycle.k0_2
import androidx.lifecycle.o0_2
import androidx.work.impl.WorkDatabase
import async.ScopeLaunchers
import client.ClientConfig
import com.torletor.app.ts.TruthActivity
import compat.ActivityOptionsHelper
import credentials.CredentialStore
import exif.ExifReader
import geometry.Point
import handle.HandleState
import handle.InputMode
import handlepos.HandlePositions
import imagedecode.BitmapDecoder
import imagedecode.DecodePaint
import imagedecode.DecodedImage
import imagedecode.ExifInfo
import imagedecode.ExifMimeTypes
import imagedecode.ExifStream
import imagedecode.FileForDecodeFrom
import imagedecode.OrientationPolicy
import imagedecode.ResourceMetadata
import imageload.RealLoader
import imagerequest.RequestService
import imagesize.ScaleMode
import imagesize.TargetSize
import imageutil.Dimensions
import java.util.HashSet
import java.util.concurrent.Callable
import jobs.NamespacedJobs
import jobs.SystemJobs
import kotlin.math.roundToInt
import menucollect.MenuDataCollector
import menudata.ClosableMenu
import menudata.MenuData
import menunode.TextMenuNode
import menustate.TextMenuState
import navigation.BackStackEntry
import navstate.SavedStateViewModel
import nodes.NodeInvalidator
import okio.buffer
import refresh.RefreshController
import refresh.RefreshJob
import runtime.ContextElements
import runtime.ContextOwner
import runtime.StateMapHolder
import state.IntHolder
import state.IntHolderImpl
import textinput.InputConnectionHost
import textinput.InputMethodHost
import textinput.LayoutCacheHolder
import textinput.LayoutInputs
import textinput.LayoutMeasure
import textinput.ValueSource
import textnodes.AnnotatedTextNode
import textnodes.TextLayoutNode
import ui.ActivityHost
import units.PackedSize
import viewmodel.ViewModelProviders
import workutil.ContinuationEnqueuer
import workutil.WorkerLimits

// Zero-argument callback whose work is selected by [kind]; [target] is the captured value it works on.
class TaskDispatcher(val target: Any?, val kind: Int) : Function0<Any?> {

    /**
     * Delegates to kind 4 with the counter as target, so invoking the result adds one to the
     * counter.
     */
    constructor(
        counter: IntHolder,
        label: String,
        firstFlag: Boolean,
        secondFlag: Boolean,
        thirdFlag: Boolean,
        firstValue: Int,
        secondValue: Int,
    ) : this(counter, 4)

    override fun invoke(): Any? {
        // Any kind not listed below, including negative values or values above 28, falls through
        // to the final else and treats target as an Account.
        return when (kind) {
            // Returns the captured value itself, so the callback works as a constant supplier.
            18 -> target
            21 -> {
                val host = target as ActivityHost
                // Inflates with a null parent, so the returned ViewGroup is not attached to any
                // hierarchy yet.
                View.inflate(host.activity as TruthActivity, 2131558551, null) as ViewGroup
            }
            10 -> {
                val continuation = target as androidx.work.impl.n_2
                val workManager = continuation.h
                // The cycle check runs before any database work. If it reports true, nothing is
                // written and the message includes the continuation.
                if (androidx.work.impl.n_2.Q(continuation, HashSet())) {
                    throw IllegalStateException("WorkContinuation has cycles ($continuation)")
                } else {
                    val workDatabase: WorkDatabase = workManager.c
                    val configuration = workManager.b
                    // The limit check and addToDatabase share one transaction.
                    // setTransactionSuccessful is reached only if neither throws, and
                    // endTransaction in finally then commits or rolls back.
                    workDatabase.beginTransaction()
                    var enqueued = false
                    try {
                        WorkerLimits.check(workDatabase, configuration, continuation)
                        enqueued = ContinuationEnqueuer.addToDatabase(continuation)
                        workDatabase.setTransactionSuccessful()
                    } finally {
                        workDatabase.endTransaction()
                    }
                    // The follow-up call runs only after the transaction has closed and only when
                    // addToDatabase returned true.
                    if (enqueued) {
                        androidx.work.impl.i_2.b(configuration, workManager.c, workManager.e)
                    }
                    Unit
                }
            }
            0 -> (target as TextMenuState).buildMenuData()
            2 -> {
                val pendingIntent = (target as RemoteAction).actionIntent
                // On API 34 and above the intent is sent with options from allowBackgroundStart,
                // and a CanceledException is logged and swallowed. Below 34, send() has no catch,
                // so a canceled intent throws to the caller.
                if (Build.VERSION.SDK_INT >= 34) {
                    try {
                        val bundle = ActivityOptionsHelper.allowBackgroundStart(ActivityOptions.makeBasic()).toBundle()
                        pendingIntent.send(bundle)
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e(
                            "TextClassification",
                            "error sending pendingIntent: $pendingIntent error: $e",
                        )
                    }
                } else {
                    pendingIntent.send()
                }
                Unit
            }
            3 -> {
                val node = target as TextMenuNode
                // A detached node yields MenuData.EMPTY instead of being walked for menu entries.
                if (node.isAttached) {
                    MenuDataCollector.collect(node)
                } else {
                    MenuData.EMPTY
                }
            }
            4 -> {
                val counter = target as IntHolderImpl
                // The new value is written from a separate read, giving an increment of exactly
                // one per call.
                counter.writeInt(counter.readInt() + 1)
                Unit
            }
            5 -> {
                val entry = target as BackStackEntry
                val owner = entry.state
                // The attachment check comes first, then the destroyed check. Only when both pass
                // is a provider created to fetch the SavedStateViewModel's handle.
                if (!owner.savedStateAttached) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (owner.lifecycleRegistry.d == androidx.lifecycle.r_2.DESTROYED) {
                    throw IllegalStateException(
                        "You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed."
                    )
                } else {
                    (ViewModelProviders.create(owner.creationSource, owner.viewModelStoreOwner.value as k0_2, 4)
                        .get(SavedStateViewModel::class) as SavedStateViewModel)
                        .handle
                }
            }
            6 -> b0_2.g(target as o0_2)
            7 -> {
                (target as Runnable).run()
                Unit
            }
            9 -> {
                val statement = target as androidx.room.e0_2
                val sql = statement.b()
                statement.a.compileStatement(sql)
            }
            11 -> {
                val workManager = target as androidx.work.impl.r_2
                val workDatabase = workManager.c
                val context = workManager.a_5
                // On API 34 and above, all namespaced jobs are cancelled before the system
                // scheduler's pending jobs are handled.
                if (Build.VERSION.SDK_INT >= 34) {
                    NamespacedJobs.scheduler(context).cancelAll()
                }
                val jobScheduler =
                    context.getSystemService("jobscheduler") as JobScheduler?
                val list = SystemJobs.pendingJobs(context, jobScheduler)
                // A null or empty pending list skips the loop. Otherwise each pending job is
                // cancelled by its id.
                if (list != null && !list.isEmpty()) {
                    val iterator = list.iterator()
                    while (iterator.hasNext()) {
                        val jobInfo = iterator.next() as JobInfo
                        SystemJobs.cancelJob(jobScheduler, jobInfo.id)
                    }
                }
                // The DAO reset runs only after every cancellation above, and the final call on
                // i_2 comes last.
                workDatabase.workSpecDao().resetScheduledState()
                androidx.work.impl.i_2.b(workManager.b, workManager.c, workManager.e)
                Unit
            }
            12 -> (target as ValueSource).produce()
            13 -> {
                val host = target as InputMethodHost
                val systemService =
                    host.view.let { (it as View).context.getSystemService("input_method") }
                systemService as InputMethodManager
            }
            14 -> {
                val host = target as InputConnectionHost
                // Passing false marks the connection as not a full editor.
                BaseInputConnection(host.view, false)
            }
            15 -> {
                val holder = target as LayoutCacheHolder
                val cache = holder.cache
                // Layout is computed only when both the inputs and the measure states hold values;
                // if either is null, the result is null.
                val inputs = cache.inputsState.value as LayoutInputs?
                if (inputs == null) {
                    null
                } else {
                    val measure = cache.measureState.value as LayoutMeasure?
                    if (measure == null) {
                        null
                    } else {
                        cache.computeLayout(inputs, measure)
                    }
                }
            }
            16 -> {
                val handle = target as HandleState
                // A real position is computed only when the handle is forced visible or the
                // manager's input mode is Touch. Otherwise a fixed packed Point is returned
                // without consulting the handle's geometry.
                if (handle.forceVisible || handle.manager.inputModeState.value === InputMode.Touch) {
                    Point(
                        HandlePositions.compute(
                            handle.isStartHandle,
                            handle.manager,
                            handle.direction,
                            (handle.sizeState.value as PackedSize).packed,
                        )
                    )
                } else {
                    Point(9205357640488583168L)
                }
            }
            17 -> {
                val controller = target as RefreshController
                // Starts RefreshJob on the controller's scope and returns Unit right after the
                // launch call, without waiting for the job.
                ScopeLaunchers.launch(
                    controller.scope,
                    null,
                    null,
                    RefreshJob(controller, null),
                    3,
                )
                Unit
            }
            19 -> {
                val node = target as TextLayoutNode
                // The cached layout is dropped before semantics, measurement and draw are
                // invalidated, so the next pass cannot reuse the stale one. The callback returns
                // true.
                node.cachedLayout = null
                NodeInvalidator.invalidateSemantics(node)
                NodeInvalidator.invalidateMeasurement(node)
                NodeInvalidator.invalidateDraw(node)
                true
            }
            20 -> {
                val node = target as AnnotatedTextNode
                // Same sequence as kind 19, applied to an AnnotatedTextNode.
                node.cachedLayout = null
                NodeInvalidator.invalidateSemantics(node)
                NodeInvalidator.invalidateMeasurement(node)
                NodeInvalidator.invalidateDraw(node)
                true
            }
            22 -> (target as RealLoader).requestServiceLazy.value as RequestService
            23 -> {
                val decoder = target as BitmapDecoder
                // One Options object serves both the bounds-only pass and the real decode. Fields
                // filled by the first pass (outWidth, outHeight, outMimeType, outConfig) drive the
                // settings of the second.
                val factory = BitmapFactory.Options()
                val poolableDecodingResources = decoder.options
                val imageSource = decoder.source
                val source = imageSource.openSource()
                val fileForDecodeFrom = FileForDecodeFrom(source)
                // okio's peek() reads ahead without consuming the buffer. The bounds pass and the
                // EXIF reads therefore leave every byte in place for the final decode through use
                // below.
                var clipboardReaderKt = fileForDecodeFrom.buffer()
                // With inJustDecodeBounds set, decodeStream returns no bitmap and only fills the
                // out* fields.
                factory.inJustDecodeBounds = true
                val inputStream = clipboardReaderKt.peek()
                BitmapFactory.decodeStream(inputStream.inputStream(), null, factory)
                // The wrapper holds any exception raised while reading the source. It is rethrown
                // after the bounds pass, after EXIF handling and after the full decode, because
                // BitmapFactory itself may only return null.
                fileForDecodeFrom.exception?.let { throw it }
                factory.inJustDecodeBounds = false
                val mimeType = factory.outMimeType
                val resizeStrategy = decoder.orientationPolicy
                // IGNORE never reads EXIF. RESPECT_PERFORMANCE reads it only for MIME types in
                // ExifMimeTypes.supported, and RESPECT_ALL always reads it.
                val flipRotation =
                    when (resizeStrategy) {
                        OrientationPolicy.IGNORE -> {
                            ExifInfo.NONE
                        }
                        OrientationPolicy.RESPECT_PERFORMANCE -> {
                            if (mimeType != null && mimeType in ExifMimeTypes.supported) {
                                val inputStream2 = clipboardReaderKt.peek()
                                val inputStream3 = inputStream2.inputStream()
                                val fileForDecodeFrom2 = ExifStream(inputStream3)
                                val exifReader = ExifReader(fileForDecodeFrom2)
                                val orientation = exifReader.orientation()
                                // EXIF orientations 2, 4, 5 and 7 mean mirrored. The rotation is
                                // 180 for 3 and 4, 270 for 5 and 8, 90 for 6 and 7, and 0
                                // otherwise. For example, orientation 7 gives isFlipped true and
                                // 90 degrees.
                                val needsRefresh =
                                    orientation == 2 ||
                                        orientation == 7 ||
                                        orientation == 4 ||
                                        orientation == 5
                                val rotationDeg =
                                    when (exifReader.orientation()) {
                                        3, 4 -> 180
                                        5, 8 -> 270
                                        6, 7 -> 90
                                        else -> 0
                                    }
                                ExifInfo(needsRefresh, rotationDeg)
                            } else {
                                ExifInfo.NONE
                            }
                        }
                        OrientationPolicy.RESPECT_ALL -> {
                            val inputStream2 = clipboardReaderKt.peek()
                            val inputStream3 = inputStream2.inputStream()
                            val fileForDecodeFrom2 = ExifStream(inputStream3)
                            val exifReader = ExifReader(fileForDecodeFrom2)
                            val orientation = exifReader.orientation()
                            val needsRefresh =
                                orientation == 2 ||
                                    orientation == 7 ||
                                    orientation == 4 ||
                                    orientation == 5
                            val rotationDeg =
                                when (exifReader.orientation()) {
                                    3, 4 -> 180
                                    5, 8 -> 270
                                    6, 7 -> 90
                                    else -> 0
                                }
                            ExifInfo(needsRefresh, rotationDeg)
                        }
                    }
                val isFlipped = flipRotation.isFlipped
                val scale = flipRotation.rotationDegrees
                val td = fileForDecodeFrom.exception
                if (td != null) {
                    throw td
                }
                factory.inMutable = false
                val colorSpace: ColorSpace? = poolableDecodingResources.colorSpace
                val context = poolableDecodingResources.context
                val targetDensity = poolableDecodingResources.size
                if (colorSpace != null) {
                    factory.inPreferredColorSpace = colorSpace
                }
                factory.inPremultiplied = poolableDecodingResources.premultiplied
                val bitmapConfig: Bitmap.Config? = poolableDecodingResources.config
                // When a flip or rotation is pending, a null or HARDWARE config becomes ARGB_8888.
                // The oriented copy below is created with the decoded bitmap's config and drawn
                // through a software Canvas, which a hardware bitmap cannot go through.
                val config: Bitmap.Config? =
                    if ((isFlipped || scale > 0) &&
                        (bitmapConfig == null || bitmapConfig == Bitmap.Config.HARDWARE)
                    ) {
                        Bitmap.Config.ARGB_8888
                    } else {
                        bitmapConfig
                    }
                // RGB_565 replaces ARGB_8888 only when preferRgb565 is set and the bounds pass saw
                // image/jpeg.
                val resolvedConfig =
                    if (
                        poolableDecodingResources.preferRgb565 &&
                            config == Bitmap.Config.ARGB_8888 &&
                            factory.outMimeType == "image/jpeg"
                    ) {
                        Bitmap.Config.RGB_565
                    } else {
                        config
                    }
                // A source that the bounds pass reported as RGBA_F16 keeps F16 unless HARDWARE was
                // chosen. Otherwise the resolved config is used, and it may be null.
                if (factory.outConfig == Bitmap.Config.RGBA_F16 &&
                    resolvedConfig != Bitmap.Config.HARDWARE
                ) {
                    factory.inPreferredConfig = Bitmap.Config.RGBA_F16
                } else {
                    factory.inPreferredConfig = resolvedConfig
                }
                val sourceKey = imageSource.metadata()
                // A resource decoded at original size is not sampled; it is scaled from the
                // resource density to the display density. For example, 160 to 480 dpi scales by
                // 3.
                if (sourceKey is ResourceMetadata &&
                    targetDensity == TargetSize.ORIGINAL
                ) {
                    factory.inSampleSize = 1
                    factory.inScaled = true
                    factory.inDensity = sourceKey.density
                    factory.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outW = factory.outWidth
                    val outH = factory.outHeight
                    // A bounds pass that produced no positive size disables sampling and scaling
                    // altogether.
                    if (outW <= 0 || outH <= 0) {
                        factory.inSampleSize = 1
                        factory.inScaled = false
                    } else {
                        // For 90 or 270 degrees the width and height are swapped, so the target is
                        // compared with the oriented size. For example, 4000x3000 rotated 90
                        // becomes 3000x4000.
                        val sourceWidth = if (scale != 90 && scale != 270) outW else outH
                        val sourceHeight = if (scale != 90 && scale != 270) outH else outW
                        val scaleModeVal = poolableDecodingResources.scale
                        val strategyW =
                            if (targetDensity == TargetSize.ORIGINAL) sourceWidth
                            else Dimensions.toPixels(targetDensity.width, scaleModeVal)
                        val strategyH =
                            if (targetDensity == TargetSize.ORIGINAL) sourceHeight
                            else Dimensions.toPixels(targetDensity.height, scaleModeVal)
                        // highestOneBit rounds each integer ratio down to a power of two; a ratio
                        // of 0, where the target exceeds the source, becomes 0 and is raised to 1
                        // by coerceAtLeast. Example: a 3000x4000 source and a 1000x1000 target
                        // give 2 and 4, so INSIDE picks 2 and OUTSIDE picks 4.
                        val sampleW = Integer.highestOneBit(sourceWidth / strategyW)
                        val sampleH = Integer.highestOneBit(sourceHeight / strategyH)
                        val inSampleSize =
                            when (scaleModeVal) {
                                ScaleMode.INSIDE -> minOf(sampleW, sampleH)
                                ScaleMode.OUTSIDE -> maxOf(sampleW, sampleH)
                            }.coerceAtLeast(1)
                        factory.inSampleSize = inSampleSize
                        val sampledW = sourceWidth.toDouble() / inSampleSize
                        val sampledH = sourceHeight.toDouble() / inSampleSize
                        // The remaining factor is measured against the sampled size. Continuing
                        // the example with INSIDE: sampled 1500x2000 gives sx 0.667 and sy 0.5,
                        // and INSIDE takes the larger, 0.667.
                        val sx = strategyW.toDouble() / sampledW
                        val sy = strategyH.toDouble() / sampledH
                        val adjustedScale =
                            when (scaleModeVal) {
                                ScaleMode.INSIDE -> maxOf(sx, sy)
                                ScaleMode.OUTSIDE -> minOf(sx, sy)
                            }
                        // With capUpscale set, a factor above 1 is clamped to 1, so the image is
                        // never enlarged and inScaled stays false.
                        val ds = if (poolableDecodingResources.capUpscale && adjustedScale > 1.0) 1.0 else adjustedScale
                        factory.inScaled = ds != 1.0
                        // BitmapFactory scales by inTargetDensity/inDensity. Fixing one side at
                        // Int.MAX_VALUE keeps the ratio precise: a factor of 2 gives inDensity of
                        // about 1073741824 against Int.MAX_VALUE, and 0.667 shrinks
                        // inTargetDensity instead.
                        if (factory.inScaled) {
                            if (ds > 1.0) {
                                factory.inDensity = (Int.MAX_VALUE / ds).roundToInt()
                                factory.inTargetDensity = Int.MAX_VALUE
                            } else {
                                factory.inDensity = Int.MAX_VALUE
                                factory.inTargetDensity = (Int.MAX_VALUE * ds).roundToInt()
                            }
                        }
                    }
                }
                val decodedBitmap =
                    clipboardReaderKt.use {
                        BitmapFactory.decodeStream(it.inputStream(), null, factory)
                    }
                val decodeTd = fileForDecodeFrom.exception
                if (decodeTd != null) {
                    throw decodeTd
                }
                // The captured read exception is checked before the null check, so I/O failures
                // surface as themselves instead of this message.
                if (decodedBitmap == null) {
                    throw IllegalStateException(
                        "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format."
                    )
                }
                decodedBitmap.density = context.resources.displayMetrics.densityDpi
                // With no flip or rotation, the decoded bitmap is wrapped directly. The flag is
                // true when sampling or density scaling was applied.
                if (!isFlipped && scale <= 0) {
                    val drawable = BitmapDrawable(context.resources, decodedBitmap)
                    DecodedImage(drawable, factory.inSampleSize > 1 || factory.inScaled)
                } else {
                    // The flip and then the rotation are applied about the bitmap centre. mapRect
                    // finds where the result lands, and the translation moves its top-left back to
                    // 0,0. Example: 400x300 rotated 90 about (200,150) lands at left 50, top -50,
                    // so it is shifted by (-50, 50).
                    val matrix = Matrix()
                    val cx = decodedBitmap.width / 2.0f
                    val cy = decodedBitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, cx, cy)
                    }
                    if (scale > 0) {
                        matrix.postRotate(scale.toFloat(), cx, cy)
                    }
                    val orientedWidth = decodedBitmap.width.toFloat()
                    val orientedHeight = decodedBitmap.height.toFloat()
                    val rectF = RectF(0.0f, 0.0f, orientedWidth, orientedHeight)
                    matrix.mapRect(rectF)
                    if (rectF.left != 0.0f || rectF.top != 0.0f) {
                        matrix.postTranslate(-rectF.left, -rectF.top)
                    }
                    // A 90 or 270 degree rotation swaps the output's width and height. A null
                    // source config falls back to ARGB_8888.
                    val adjustedBitmap =
                        if (scale != 90 && scale != 270) {
                            Bitmap.createBitmap(
                                decodedBitmap.width,
                                decodedBitmap.height,
                                decodedBitmap.config ?: Bitmap.Config.ARGB_8888,
                            )
                        } else {
                            Bitmap.createBitmap(
                                decodedBitmap.height,
                                decodedBitmap.width,
                                decodedBitmap.config ?: Bitmap.Config.ARGB_8888,
                            )
                        }
                    Canvas(adjustedBitmap).drawBitmap(
                        decodedBitmap,
                        matrix,
                        DecodePaint.paint,
                    )
                    // The original is recycled once drawn, so only the oriented copy is referenced
                    // by the returned drawable.
                    decodedBitmap.recycle()
                    val bitmapDrawable = BitmapDrawable(context.resources, adjustedBitmap)
                    DecodedImage(
                        bitmapDrawable,
                        factory.inSampleSize > 1 || factory.inScaled,
                    )
                }
            }
            24 -> (target as ContextOwner).context().combine(ContextElements.standard)
            25 -> (target as StateMapHolder).entriesState.value as Map<*, *>
            // The Callable runs synchronously, and any exception it throws propagates out of
            // invoke.
            8 -> (target as Callable<*>).call()
            1 -> {
                (target as ClosableMenu).close()
                // Closing the menu returns Unit; no result is passed back.
                Unit
            }
            26 -> AccountClient.create(target as ClientConfig)
            27 -> AccountClient.refresh(target as AccountClient)
            28 -> CredentialStore.load(target as CredentialStore)
            else -> CredentialStore.forAccount(target as Account)
        }
    }
}
