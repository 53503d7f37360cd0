/*
 * A circular image cropper built on an image view. The user pans and pinch-zooms a picture behind
 * a darkened mask that has a round hole in it, then reads back the bitmap region under that hole.
 * Each size change and each image setter calls centerImage. That call rebuilds the circle and the
 * overlay, fits the image so its shorter side spans the circle, and resets the zoom. Dragging and
 * pinching both change the one shared matrix and then call clampTranslation, so the image always
 * covers the circle. getCroppedBitmap inverts that matrix to map the circle back into bitmap
 * pixels.
 */
package com.torletor.app.common.ui

import media.UriAccessor

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import kotlin.math.max

import widget.BaseImageView

class CropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0,
) : BaseImageView(context, attrs, defStyle) {
    /**
     * While a pinch is in progress, ScaleListener sets ZOOM here, which makes TouchListener skip
     * its drag handling.
     */
    private var state = Mode.NONE

    /**
     * The property is lateinit, so setImageAsync throws UninitializedPropertyAccessException
     * unless this has been injected first.
     */
    @Inject
    lateinit var uriAccessor: UriAccessor

    private var viewWidth = 0
    private var viewHeight = 0
    /**
     * The image's on-screen size at zoom 1, meaning the intrinsic size times the fit scale;
     * getImageWidth and getImageHeight multiply it by the current zoom.
     */
    private var baseWidth = 0f
    private var baseHeight = 0f
    private var overlay: CropOverlay? = null
    /**
     * Assigned only by a centerImage call that gets past its early return, and clampTranslation
     * and getCroppedBitmap read it.
     */
    private lateinit var circle: CropCircle
    private val minScale = 1f
    private val maxScale = 4f
    /**
     * The zoom relative to the fitted size, kept within 1 to 4; the matrix itself holds the fit
     * scale multiplied by this value.
     */
    private var scale = minScale
    private var matrix = Matrix()
    /**
     * A scratch array for Matrix.getValues, where index 0 is the x scale, index 2 the x
     * translation and index 5 the y translation.
     */
    private val matrixValues = FloatArray(9)
    private val scaleDetector: ScaleGestureDetector
    private val gestureDetector: GestureDetector

    /**
     * The crop circle in view coordinates; getLeft and getTop give the top-left corner of its
     * bounding square.
     */
    class CropCircle(
        private val centerX: Float, private val centerY: Float, private var radius: Float,
    ) {
        fun getCenterX(): Float {
            return centerX
        }

        fun getCenterY(): Float {
            return centerY
        }

        fun getRadius(): Float {
            return radius
        }

        fun getDiameter(): Float {
            return radius * 2
        }

        fun getTop(): Float {
            return centerY - radius
        }

        fun getLeft(): Float {
            return centerX - radius
        }
    }


    /**
     * This reads circle, viewWidth and viewHeight when it is constructed, so it has to be rebuilt
     * whenever they change, and centerImage does that.
     */
    inner class CropOverlay {
        private val path = Path()
        private val fillPaint: Paint = Paint()
        private val strokePaint: Paint = Paint()
        /**
         * The outline is one pixel larger than the hole so that it sits just outside it.
         */
        private val radius: Float = circle.getRadius() + 1

        init {
            // Under EVEN_ODD the circle lies inside the rectangle and is covered twice, so it
            // stays unfilled and forms the see-through hole.
            path.fillType = Path.FillType.EVEN_ODD
            path.addRect(0f, 0f, viewWidth.toFloat(), viewHeight.toFloat(), Path.Direction.CW)
            path.addCircle(circle.getCenterX(), circle.getCenterY(), circle.getRadius(), Path.Direction.CW)
            // Semi-transparent black, which dims the part of the image that falls outside the
            // circle.
            fillPaint.color = Color.parseColor("#AA000000")
            strokePaint.color = Color.WHITE
            strokePaint.strokeWidth = 1f
            strokePaint.style = Paint.Style.STROKE
        }

        fun draw(canvas: Canvas?) {
            canvas?.drawPath(path, fillPaint)
            canvas?.drawCircle(circle.getCenterX(), circle.getCenterY(), radius, strokePaint)
        }
    }

    enum class Mode {
        NONE, DRAG, ZOOM, FLING
    }

    init {
        // MATRIX scale type makes imageMatrix alone decide where the image is placed and how large
        // it is.
        scaleType = ScaleType.MATRIX
        scaleDetector = ScaleGestureDetector(context, ScaleListener())
        gestureDetector = GestureDetector(context, GestureListener())
        imageMatrix = matrix
        setState(Mode.NONE)
        setOnTouchListener(TouchListener())
    }

    private fun getImageWidth(): Float {
        return baseWidth * scale
    }

    private fun getImageHeight(): Float {
        return baseHeight * scale
    }

    private fun setState(imageActionState: Mode) {
        state = imageActionState
    }

    /**
     * The x translation has to stay between circle.left minus (imageWidth minus diameter) and
     * circle.left, so the image edges never move inside the circle. For example, with circle left
     * 0, diameter 100 and image width 150, the allowed range is -50 to 0, and a translation of 20
     * gives deltaX of -20. Vertically, topFix is the upper bound and bottomFix is the lower one.
     * The method depends on getImageWidth and getImageHeight agreeing with the real scale in the
     * matrix.
     */
    private fun clampTranslation() {
        matrix.getValues(matrixValues)

        val translationX: Float = matrixValues[2]
        val translationY: Float = matrixValues[5]

        var deltaX = 0f
        var deltaY = 0f

        var leftFix = circle.getLeft() - (getImageWidth() - circle.getDiameter())
        var rightFix = circle.getLeft()

        if (translationX < leftFix) {
            deltaX = -translationX + leftFix
        } else if (translationX > rightFix) {
            deltaX = -translationX + rightFix
        }

        var topFix = circle.getTop()
        var bottomFix = circle.getTop() - (getImageHeight() - circle.getDiameter())

        if (translationY < bottomFix) {
            deltaY = -translationY + bottomFix
        } else if (translationY > topFix) {
            deltaY = -translationY + topFix
        }
        matrix.postTranslate(deltaX, deltaY)
    }

    private fun centerImage() {
        val image = drawable
        // When this returns early, circle and overlay keep whatever values they had before.
        if (image == null || image.intrinsicWidth == 0 || image.intrinsicHeight == 0) return
        // The superclass constructor may set an image before this class's fields are initialized
        if (matrix == null) return
        val w = viewWidth
        val h = viewHeight
        // The circle takes half of the smaller view side, minus one pixel, as its radius, and is
        // centred in the view.
        val radius = if (w < h) (w.toFloat() / 2) else (h.toFloat() / 2)
        circle = CropCircle((w.toFloat() / 2), (h.toFloat() / 2), radius - 1)
        overlay = CropOverlay()

        val intrinsicWidth = image.intrinsicWidth
        val intrinsicHeight = image.intrinsicHeight
        // The fit scale maps the image's shorter side onto the circle's diameter. For example, a
        // 400x600 view gives diameter 398, and an 800x1200 image gets scale 398/800, which
        // displays it at 398x597.
        val scale: Float = if (intrinsicWidth > intrinsicHeight) {
            circle.getDiameter() / intrinsicHeight.toFloat()
        } else {
            circle.getDiameter() / intrinsicWidth.toFloat()
        }
        val translationXTemp = viewWidth - (intrinsicWidth.toFloat() * scale)
        val translationYTemp = viewHeight - (intrinsicHeight.toFloat() * scale)
        // This works out to intrinsicWidth times scale, the fitted width; continuing the example,
        // that is 398.
        baseWidth = viewWidth - translationXTemp
        baseHeight = viewHeight - translationYTemp
        // Half of the leftover space, which centres the image; in the example that is 1 and 1.5.
        val translationX: Float = (translationXTemp / 2)
        val translationY: Float = (translationYTemp / 2)
        // Each recentering resets the zoom, so the clamp bounds start again from the fitted size.
        this.scale = minScale
        matrix.setScale(scale, scale)
        matrix.postTranslate(translationX, translationY)
        imageMatrix = matrix
    }

    /**
     * The rectangle has to lie inside the source bitmap, or createBitmap throws
     * IllegalArgumentException.
     */
    private suspend fun cropBitmap(sourceBitmap: Bitmap, left: Int, top: Int, width: Int, height: Int): Bitmap {
        return withContext(Dispatchers.IO) {
           val bitmap = Bitmap.createBitmap(sourceBitmap, left, top, width, height)
            bitmap
        }
    }

    /**
     * Circle coordinates are mapped into bitmap pixels by subtracting the translation and dividing
     * by the scale, which assumes a uniform scale. For example, with scale 0.5, translation (-50,
     * 10), circle left 0, top 100 and diameter 200, the result is left 100, top 180 and a size of
     * 400. Any drawable that is not a BitmapDrawable returns null.
     */
    suspend fun getCroppedBitmap(): Bitmap? {
        val image = drawable

        if (image !is BitmapDrawable) {
            return null
        }

        val bitmap = image.bitmap

        imageMatrix.getValues(matrixValues)
        val diameter = circle.getDiameter() / matrixValues[0]
        // max keeps the offset from going below zero before it is converted into pixels.
        val top = max(circle.getTop() - matrixValues[5], 0F) / matrixValues[0]
        val left = max(circle.getLeft() - matrixValues[2], 0F) / matrixValues[0]

        val croppedBitmap = cropBitmap(bitmap, left.toInt(), top.toInt(), diameter.toInt(), diameter.toInt())
        return croppedBitmap
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The overlay is drawn after the image so that it sits on top, and it stays null until
        // centerImage has built it.
        overlay?.draw(canvas)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Each size change recenters the image, which discards the current pan and zoom.
        viewWidth = w
        viewHeight = h
        centerImage()
    }

    /**
     * Each image setter recenters, so a new image starts fitted to the circle at zoom 1.
     */
    override fun setImageBitmap(bm: Bitmap?) {
        super.setImageBitmap(bm)
        centerImage()
    }

    override fun setImageDrawable(drawable: Drawable?) {
        super.setImageDrawable(drawable)
        centerImage()
    }

    override fun setImageResource(resId: Int) {
        super.setImageResource(resId)
        centerImage()
    }

    override fun setImageURI(uri: Uri?) {
        super.setImageURI(uri)
        centerImage()
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScaleBegin(detector: ScaleGestureDetector): Boolean {
            setState(Mode.ZOOM)
            return true
        }

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            val mScaleFactor = detector.scaleFactor
            val origScale = scale
            val mFocusX = detector.focusX
            val mFocusY = detector.focusY
            var focusX = mFocusX
            var focusY = mFocusY
            // The zoom is clamped to the range 1 to 4, and deltaScaleFactor is the ratio actually
            // applied. For example, a scale of 3.5 with factor 1.5 gives 5.25, which is capped at
            // 4, so the applied ratio is 4/3.5, about 1.143.
            scale *= mScaleFactor
            var deltaScaleFactor = mScaleFactor.toDouble()
            if (
                scale > maxScale
            ) {
                scale = maxScale
                deltaScaleFactor = maxScale.toDouble() / origScale
            } else if (scale < minScale) {
                scale = minScale
                deltaScaleFactor = minScale.toDouble() / origScale
            }
            // Scaling happens around the pinch focus point, and the clamp afterwards pulls back
            // any edge that has moved inside the circle.
            matrix.postScale(deltaScaleFactor.toFloat(), deltaScaleFactor.toFloat(), focusX, focusY)
            clampTranslation()
            return true
        }

        override fun onScaleEnd(detector: ScaleGestureDetector) {
            super.onScaleEnd(detector)
            setState(Mode.NONE)
        }
    }

    inner class TouchListener : OnTouchListener {
        private val lastPoint = PointF()

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            if (this@CropImageView.drawable == null) {
                setState(Mode.NONE)
                return false
            }

            // The detectors run first, so onScaleBegin can set ZOOM before the state check below.
            scaleDetector.onTouchEvent(event)
            gestureDetector.onTouchEvent(event)
            val currentPoint = PointF(event.x, event.y)

            val intState = state
            if (intState == Mode.NONE || intState == Mode.DRAG || intState == Mode.FLING) {
                val action: Int = (event.action and MotionEvent.ACTION_MASK)
                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastPoint.set(currentPoint)
                        setState(Mode.DRAG)
                    }

                    MotionEvent.ACTION_MOVE -> if (state == Mode.DRAG) {
                        val deltaX = currentPoint.x - lastPoint.x
                        val deltaY = currentPoint.y - lastPoint.y
                        matrix.postTranslate(deltaX, deltaY)
                        clampTranslation()
                        // Storing the current point makes each move add only the increment since
                        // the previous event.
                        lastPoint[currentPoint.x] = currentPoint.y
                    }

                    // Once any finger lifts, moves are ignored until the next ACTION_DOWN.
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_POINTER_UP -> setState(Mode.NONE)
                }
            }

           // This applies the changed matrix to the view; returning true takes the whole touch
           // stream.
           imageMatrix = matrix
            return true
        }
    }

    /**
     * Neither callback changes the matrix, and returning false from onFling leaves flings
     * unhandled.
     */
    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
            return false
        }

        override fun onDoubleTap(event: MotionEvent): Boolean {
            return true
        }
    }

    /**
     * Whatever getBitmap returns, null included, goes to setImageBitmap, which recenters; the
     * return value reports whether a bitmap was obtained.
     */
    suspend fun setImageAsync(uri: Uri?): Boolean {
        val image :Bitmap?  = uriAccessor.getBitmap(uri)
        setImageBitmap(image)
        return image != null
    }
}
