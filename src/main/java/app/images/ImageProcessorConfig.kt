/*
 * Abstract base with an empty companion object and no members.
 */
package app.images

abstract class ImageProcessorConfig {

  companion object
}
