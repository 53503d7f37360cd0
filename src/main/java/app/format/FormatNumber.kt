package app.format

import android.content.Context
import app.extension.formatCompact

/** A count as the app shows it, shortened past a thousand (1.2K, 3.4M). */
fun formatNumber(count: Number, context: Context, withUnit: Boolean): String = count.formatCompact()
