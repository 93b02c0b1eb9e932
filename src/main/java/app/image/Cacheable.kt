/*
 * Describes an item exposing a string cache key and an untyped payload.
 */
package app.image

interface Cacheable {

    val cacheKey: String

    val data: Any
}
