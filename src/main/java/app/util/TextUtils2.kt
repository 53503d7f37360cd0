/*
 * Collects static string-building, arithmetic and hashing helpers, each a single expression over
 * its arguments, and exposes them to Java through @JvmStatic. The private constructor leaves the
 * companion as the only entry point. Many builders append in an order that differs from the
 * parameter order, so the body of each helper decides the output.
 */
package app.util

import androidx.fragment.app.H_2
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.encoders.FieldDescriptor
import com.google.firebase.encoders.proto.AtProtobuf
import com.torletor.core.data.models.predictions.PredictionEvent
import kotlin.jvm.internal.A_2
import text.TextStyle
import composer.ComposeHelpers
import composer.ComposerImpl
import composer.ComposerTracing
import input.SearchValue
import groups.GroupMembershipEvent
import listeners.Listener
import listeners.ListenerAdapter
import box.BoxComponent
import core.NodeValue
import nodes.NodeSetter

abstract class TextUtils2 private constructor() {

    companion object {
        @JvmStatic
        fun appendFields(builder: StringBuilder, left: Int, a: String, b: Int, right: String) {
            // Appends left, a, b, right in that order: 3, "x", 4, ";" gives "3x4;".
            builder.append(left).append(a).append(b).append(right)
        }

        @JvmStatic
        fun prepareAndCheck(x: NodeValue, y: NodeSetter, z: ComposerImpl, w: Boolean): Boolean {
            // The update runs before the composer ends with w. The returned value only reports
            // whether tracing is on.
            ComposeHelpers.update(y, x, z)
            z.end(w)
            return ComposerTracing.isTracing()
        }

        /**
         * Integer division truncates after the multiply: (7, 3, 2, 1) gives 21 / 2 + 1 = 11. A c
         * of 0 throws ArithmeticException.
         */
        @JvmStatic
        fun multiplyDivideAdd(a: Int, b: Int, c: Int, d: Int): Int = a * b / c + d

        @JvmStatic
        fun concat(a: String, b: String): String = StringBuilder(a).append(b).toString()

        /**
         * Division comes first, so truncation happens earlier: (7, 3, 2, 1) gives 7 / 3 * 2 + 1 =
         * 5.
         */
        @JvmStatic
        fun divideMultiplyAdd(a: Int, b: Int, c: Int, d: Int): Int = a / b * c + d

        /**
         * The hash helpers add the hash to a and then multiply by b, so a = 1, b = 31 gives (1 +
         * h) * 31. Overflow wraps.
         */
        @JvmStatic
        fun combineHash(a: Int, b: Int, c: TextStyle): Int = (a + c.hashCode()) * b

        @JvmStatic
        fun combineListHash(c: List<*>, a: Int, b: Int): Int = (a + c.hashCode()) * b

        @JvmStatic
        fun combineValueHash(c: SearchValue, a: Int, b: Int): Int = (a + c.hashCode()) * b

        @JvmStatic
        fun withProtoTag(tag: Int, builder: FieldDescriptor.Builder): FieldDescriptor? =
            builder.withProperty(AtProtobuf.builder().tag(tag).build()).build()

        /**
         * Offset counts back from the end, so 1 is the last item. An offset of 0 or one above the
         * size throws IndexOutOfBoundsException.
         */
        @JvmStatic
        fun getFromEnd(offset: Int, list: ArrayList<*>): Any? = list[list.size - offset]

        /**
         * The char goes last even though it is the first parameter: ('!', "a", "b") gives "ab!".
         */
        @JvmStatic
        fun appendCharSuffix(a: Char, b: String, c: String): String = StringBuilder(b).append(c).append(a).toString()

        @JvmStatic
        fun appendLong(a: Long, b: String, c: StringBuilder): String = c.append(a).append(b).toString()

        @JvmStatic
        fun appendExceptionLabel(a: RecyclerView, b: StringBuilder): String = b.append(a.exceptionLabel()).toString()

        @JvmStatic
        fun appendClass(a: Class<*>, b: String): String = StringBuilder(b).append(a).toString()

        /**
         * d goes between the two ints: ("n", 1, 2, "-") gives "n1-2".
         */
        @JvmStatic
        fun joinWithInts(a: String, b: Int, c: Int, d: String): String =
            StringBuilder(a).append(b).append(d).append(c).toString()

        @JvmStatic
        fun appendObject(a: String, b: H_2, c: String): String = StringBuilder(a).append(b).append(c).toString()

        @JvmStatic
        fun concatPair(a: String, b: String): String = a + b

        @JvmStatic
        fun concatThree(a: String, b: String, c: String): String = a + b + c

        @JvmStatic
        fun concatFour(a: String, b: String, c: String, d: String): String =
            StringBuilder(a).append(b).append(c).append(d).toString()

        @JvmStatic
        fun concatFive(a: String, b: String, c: String, d: String, e: String): String =
            StringBuilder(a).append(b).append(c).append(d).append(e).toString()

        /**
         * The list is appended through its toString, so [1, 2] keeps its brackets and commas.
         */
        @JvmStatic
        fun appendList(builder: StringBuilder, list: List<*>, b: String): String =
            builder.append(list).append(b).toString()

        @JvmStatic
        fun appendTypeName(a: A_2, b: Class<*>, builder: StringBuilder): String =
            builder.append(a.b(b)).toString()

        @JvmStatic
        fun buildIntLabel(a: String, b: String, c: String, d: Int, e: String): StringBuilder =
            StringBuilder(a).append(b).append(c).append(d).append(e)

        @JvmStatic
        fun buildBoolLabel(a: String, b: String, c: String, d: Boolean, e: String): StringBuilder =
            StringBuilder(a).append(b).append(c).append(d).append(e)

        /**
         * The boolean follows a directly, and the event is appended through its toString.
         */
        @JvmStatic
        fun buildEventLabel(a: String, b: Boolean, c: String, event: PredictionEvent, d: String): StringBuilder =
            StringBuilder(a).append(b).append(c).append(event).append(d)

        /**
         * Each value is logged in its own call, in the order a through e.
         */
        @JvmStatic
        fun logValues(a: Int, b: Int, c: Int, d: Int, e: Int) {
            BoxComponent.log(a); BoxComponent.log(b); BoxComponent.log(c); BoxComponent.log(d); BoxComponent.log(e)
        }

        @JvmStatic
        fun logWithPrefix(a: Int, b: String, c: String) {
            // The message is b followed by a, and c is passed as the first argument to log.
            EventUpdate.log(c, StringBuilder(b).append(a).toString())
        }

        @JvmStatic
        fun putTwoEntries(a: Int, map: HashMap<String, Int>, k1: String, b: Int, k2: String) {
            // If k1 equals k2, b wins, because it is written last.
            map[k1] = a
            map[k2] = b
        }

        @JvmStatic
        fun registerListener(listener: Listener, event: GroupMembershipEvent) {
            // The event receives the adapter wrapping the listener, not the listener itself.
            event.subscribe(ListenerAdapter(listener))
        }

        @JvmStatic
        fun appendClassName(cls: Class<*>, builder: StringBuilder, suffix: String) {
            // getName yields the binary name, so a nested class appears as Outer$Inner.
            builder.append(cls.getName()).append(suffix)
        }
    }
}
