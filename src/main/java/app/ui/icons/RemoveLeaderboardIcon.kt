/*
 * Defines AppIcons.RemoveLeaderboard as a vector icon that is built once and then cached in a
 * file-private variable. The first read starts a d_2 builder named "Removeleaderboard" with a 24
 * by 24 size and viewport, adds two paths through d_2.a, finishes with b() and stores the result.
 * Both paths use the same ARGB colour value.
 */
package app.ui.icons

import androidx.compose.ui.graphics.vector.d_2
import androidx.compose.ui.graphics.vector.e_2
import app.ui.graphics.Color2
import app.ui.graphics.ColorFilterHolder
import app.ui.iconpack.AppIcons
import app.ui.vector.PathBuilder

/**
 * Stays null until the first read of RemoveLeaderboard, then holds the built icon that every later
 * read returns.
 */
private var icon: e_2? = null

val AppIcons.RemoveLeaderboard: e_2
    get() = icon ?: d_2(
        "Removeleaderboard",
        24.0f,
        24.0f,
        24.0f,
        24.0f,
        0L,
        0,
        false,
        224
    )
    .apply {
        d_2.a(
            this,
            PathBuilder(5, false).also {
                it.moveTo(16f, 11.3f)
                it.verticalLineTo(3f)
                it.horizontalLineTo(8f)
                it.verticalLineTo(9f)
                it.horizontalLineTo(2f)
                it.verticalLineTo(21f)
                it.horizontalLineTo(11.7f)
                // Bends from (11.7, 21) up to (11.1, 19) instead of meeting at a square corner,
                // then continues along y = 19 to x = 10.
                it.curveTo(11.4f, 20.4f, 11.2f, 19.7f, 11.1f, 19.0f)
                it.horizontalLineTo(10f)
                it.verticalLineTo(5f)
                it.horizontalLineTo(14f)
                it.verticalLineTo(12.3f)
                // Starts a second subpath, the rectangle x 4 to 8, y 11 to 19, which begins and
                // closes at (8, 19).
                it.moveTo(8f, 19f)
                it.horizontalLineTo(4f)
                it.verticalLineTo(11f)
                it.horizontalLineTo(8f)
                it.verticalLineTo(19f)
                it.close()
            }.nodes,
            0,
            ColorFilterHolder(Color2.fromArgb(4287005587L)),
            0.0f,
            0,
            4.0f
        )
        // The lineTo points of this path trace a cross centred at (18, 18) that spans 14.5 to 21.5
        // on each axis.
        d_2.a(
            this,
            com.google.android.gms.internal.measurement.a_2.i(18f, 19.4f, 15.9f, 21.5f).also {
                it.lineTo(14.5f, 20.1f)
                it.lineTo(16.6f, 18f)
                it.lineTo(14.5f, 15.9f)
                it.lineTo(15.9f, 14.5f)
                it.lineTo(18f, 16.6f)
                it.lineTo(20.1f, 14.5f)
                it.lineTo(21.5f, 15.9f)
                it.lineTo(19.4f, 18f)
                it.lineTo(21.5f, 20.1f)
                it.lineTo(20.1f, 21.5f)
                it.lineTo(18f, 19.4f)
                it.close()
            }.nodes,
            0,
            ColorFilterHolder(Color2.fromArgb(4287005587L)),
            0.0f,
            0,
            4.0f
        )
    }.b().also {
        icon = it
    }
