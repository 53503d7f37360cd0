/*
 * Chart content lambda for a BoxWithConstraints. Kind 0 derives a point budget from the available
 * width, downsamples each series to it and draws PredictionEventGraphChart; any other kind
 * forwards to pollOptionsPreview. The changed bits decide whether the body runs or the group is
 * skipped. The downsampled list is kept in the composer's remembered slot and rebuilt only when
 * the series or the budget changes, so recompositions at the same width reuse it.
 */
package app.predictions2

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.platform.LocalDensity
import brisania.pollOptionsPreview
import predictiongraph.ChartSeries
import predictiongraph.DataPoint

class PredictionGraphLambda(val series: List<ChartSeries>, val kind: Int) :
  Function3<Any?, Any?, Any?, Any?> {
  @OptIn(InternalComposeApi::class)
  override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
    when (kind) {
      0 -> {
        val scope = p1 as BoxWithConstraintsScope
        val composer = p2 as Composer
        var changed = p3 as Int
        // Mask 6 covers the scope's two change bits; when both are clear the caller gave no
        // answer, so the composer is asked and 4 (changed) or 2 (same) is merged in.
        if (changed and 6 == 0) {
          changed = changed or (if (composer.changed(scope)) 4 else 2)
        }
        // The body is skipped only when changed masked with 0x13 equals exactly 18: bits 2 and 16
        // set and bit 0 clear.
        if (composer.shouldExecute(changed and 0x13 != 18, changed and 1)) {
          val density = composer.consume(LocalDensity)
          // One point per 6 px of the width less 40 px, but at least 10; longer series are
          // downsampled to that count.
          val plotWidthPx = scope.maxWidth.run { with(density) { toPx() } } - 40f
          // Example: a width of 640 px gives 600 / 6 = 100 points; 80 px gives 6, which is raised
          // to 10; any width under 40 px clamps to 0 and also gives 10.
          val target =
            (((if (plotWidthPx < 0f) 0f else plotWidthPx) / 6f).toInt())
              .let { if (it < 10) 10 else it }
          // `or` is used rather than `||` so the second changed call still runs when the first
          // returns true.
          val invalid = composer.changed(series) or composer.changed(target)
          var renderedSeries = composer.rememberedValue()
          if (invalid || renderedSeries === Composer.Empty) {
            renderedSeries =
              series.map { charted ->
                var points = charted.points
                // Series with at most target points are passed through unchanged.
                if (points.size > target && target >= 3) {
                  if (points.size > target) {
                    if (target < 3) {
                      points = points.take(target)
                    } else {
                      // Largest-Triangle-Three-Buckets: keeps the first and last points and, from
                      // each bucket, the point forming the largest triangle with the previous
                      // pick and the average of the next bucket.
                      val sampled = ArrayList<DataPoint>()
                      sampled.add(points.first())
                      val bucketCount = target - 2
                      // The output always has target points: the first point, one per bucket, and
                      // the last point. Example: 102 points with target 12 gives 10 buckets of
                      // 10.0; bucket 0 picks from indices 1 to 10 and averages indices 11 to 20.
                      val bucketSize = (points.size - 2).toDouble() / bucketCount
                      // Index of the previous pick; it starts at the first point, which is the
                      // anchor for bucket 0.
                      var selected = 0
                      for (bucket in 0 until bucketCount) {
                        // Bucket ranges are half-open and shifted 1 past the first point; clamping
                        // the end to the last index keeps the last point out of every bucket.
                        val rangeStart = (bucket * bucketSize).toInt() + 1
                        var rangeEnd = ((bucket + 1) * bucketSize).toInt() + 1
                        if (rangeEnd > points.size - 1) {
                          rangeEnd = points.size - 1
                        }
                        var nextEnd = ((bucket + 2) * bucketSize).toInt() + 1
                        if (nextEnd > points.size - 1) {
                          nextEnd = points.size - 1
                        }
                        val averageX: Double
                        val averageY: Double
                        // In the final bucket both ends clamp to the last index, so the average is
                        // the last point itself; with 102 points and target 12, bucket 9 has
                        // rangeEnd and nextEnd both at 101.
                        if (rangeEnd < nextEnd) {
                          var sumX = 0.0
                          var sumY = 0.0
                          for (i in rangeEnd until nextEnd) {
                            sumX += points[i].x.toDouble()
                            sumY += points[i].y.toDouble()
                          }
                          val count = (nextEnd - rangeEnd).toDouble()
                          averageX = sumX / count
                          averageY = sumY / count
                        } else {
                          averageX = points.last().x.toDouble()
                          averageY = points.last().y.toDouble()
                        }
                        val anchor = points[selected]
                        val anchorX = anchor.x.toDouble()
                        val anchorY = anchor.y.toDouble()
                        var maxArea = -1.0
                        // Starting maxArea at -1 means the first candidate always beats it, since
                        // an area is never negative.
                        selected = rangeStart
                        for (i in rangeStart until rangeEnd) {
                          val candidate = points[i]
                          // Half the absolute cross product, which is the area of the triangle
                          // formed by the anchor, the candidate and the average.
                          val area =
                            Math.abs(
                              (candidate.y.toDouble() - anchorY) * (anchorX - averageX) -
                                (averageY - anchorY) * (anchorX - candidate.x.toDouble())
                            ) / 2.0
                          // Strict comparison keeps the earliest index on ties.
                          if (area > maxArea) {
                            maxArea = area
                            selected = i
                          }
                        }
                        // Through selected, this pick becomes the anchor for the next bucket.
                        sampled.add(points[selected])
                      }
                      sampled.add(points.last())
                      points = sampled
                    }
                  }
                  // Name and style are kept; only the point list is replaced.
                  ChartSeries(charted.name, charted.style, points)
                } else {
                  charted
                }
              }
            composer.updateRememberedValue(renderedSeries)
          }
          // The remembered slot is untyped, hence the cast.
          PredictionEventGraphChart(renderedSeries as List<ChartSeries>, composer, 0)
        } else {
          composer.skipToGroupEnd()
        }
        return Unit
      }
      else -> {
        // Every other kind returns whatever pollOptionsPreview returns.
        return pollOptionsPreview(series, p1 as I.t_2, p2 as Composer, p3 as Int)
      }
    }
  }
}
