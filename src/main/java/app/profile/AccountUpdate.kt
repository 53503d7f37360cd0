package app.profile

/**
 * The fields of one profile update (update_credentials), collected by a builder block: each
 * field is a form value, except "avatar" and "header", which take the picked image's Uri and are
 * replaced by the processed image before the upload.
 */
class AccountUpdate private constructor() {
    private val fields = LinkedHashMap<String, Any>()

    /** Sets the field [name] of the update; a later value replaces an earlier one. */
    operator fun set(name: String, value: Any) {
        fields[name] = value
    }

    /** Sets the field of [key]; a null value leaves the field out of the update. */
    fun setValue(key: app.chat.model.SettingKey, value: Any?) {
        if (value != null) fields[key.name] = value
    }

    companion object {
        /** Runs [block] on a fresh update and returns its fields, in the order they were set. */
        suspend fun build(block: suspend AccountUpdate.() -> Unit): Map<String, Any> =
            AccountUpdate().apply { block() }.fields
    }
}
