package media

/** What a photo picker lets the user pick. */
enum class PickerMode(val mimeType: String) {
    SingleImage("image/*"),
}
