/*
 * Carries extra metadata for a MetadataCollection, holding only a gender string.
 */
package app.page

data class ExtraMetadata(
    val gender: String,
)
