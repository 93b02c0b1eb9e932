/*
 * Maps each image size to a string type, and every value ends in "-wp".
 */
package app.model

enum class ImageSize2(val type: String) {
    LARGE("large-wp"),
    MEDIUM("medium-wp"),
    SMALL("small-wp"),
    XLARGE("xlarge-wp"),
    XSMALL("xsmall-wp"),
    XXLARGE("xxlarge-wp")
}
