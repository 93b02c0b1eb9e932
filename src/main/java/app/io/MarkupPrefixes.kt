/*
 * UTF-8 byte strings for the "<svg" and "<" markup openings.
 */
package app.io

import okio.ByteString
import okio.ByteString.Companion.encodeUtf8

object MarkupPrefixes {
  val svgTag: ByteString = "<svg".encodeUtf8()
  val tagOpen: ByteString = "<".encodeUtf8()
}
