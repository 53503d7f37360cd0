package app.json

import org.json.JSONObject

class JsonBuilder : JSONObject {
    constructor()

    constructor(init: JsonBuilder.() -> Unit) : super() {
        init()
    }

    /**
     * Lets init blocks write "key".putValue(v) for put(key, v).
     */
    fun <T> String.putValue(value: T) {
        put(this, value)
    }

    /** The same as "key".putValue(v), called with the key first. */
    @JvmName("putKeyValue")
    fun <T> putValue(key: String, value: T) {
        put(key, value)
    }
}
