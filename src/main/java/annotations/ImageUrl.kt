package annotations

/** Marks a model string that holds the address of an image (avatar, header). */
@Target(AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY)
@Retention(AnnotationRetention.BINARY)
annotation class ImageUrl
