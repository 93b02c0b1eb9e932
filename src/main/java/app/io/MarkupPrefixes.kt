package app.io

import streams.ByteString

/**
 * Encoded to UTF-8 bytes once and shared, so checks need no conversion per call.
 */
object MarkupPrefixes {
  val svgTag: ByteString = ByteString.encodeUtf8("<svg")
  val tagOpen: ByteString = ByteString.encodeUtf8("<")
}
