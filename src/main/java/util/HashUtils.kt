package util

import android.os.Parcel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Write steps shared by the generated Moshi adapters and the hand-written parcel writers. */
object HashUtils {

    /** Writes [value] through [adapter], then the name of the property that follows it. */
    fun <T> writeThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
        adapter.toJson(writer, value)
        writer.name(nextName)
    }

    fun <T> writeBooleanThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) =
        writeThenName(value, adapter, writer, nextName)

    fun <T> writeIntThenName(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) =
        writeThenName(value, adapter, writer, nextName)

    /** The presence flag, then the int itself. */
    fun writeNullableInt(dest: Parcel, flag: Int, value: Int) {
        dest.writeInt(flag)
        dest.writeInt(value)
    }

    /** The presence flag, then the boolean as 1 or 0. */
    fun writeIntAndBoolean(dest: Parcel, flag: Int, value: Boolean) {
        dest.writeInt(flag)
        dest.writeInt(if (value) 1 else 0)
    }
}
