/*
 * Supplies a fixed ten-tone palette for ColorScheme, with each getter returning a constant set at
 * construction.
 */
package app.theme2

import androidx.compose.ui.graphics.Color

class DefaultColorScheme : ColorScheme {
  /**
   * These values are repeated as CustomColorScheme's fallbacks for null tones, so changing one
   * here but not there makes the two schemes diverge.
   */
  private val tone50 = Color(0xFFC6D3F3)
  private val tone100 = Color(0xFF8DA7E6)
  private val tone200 = Color(0xFF547CDA)
  private val tone300 = Color(0xFF3766D3)
  private val tone400 = Color(0xFF2956BE)
  private val tone500 = Color(0xFF2349A2)
  private val tone600 = Color(0xFF1D3C85)
  private val tone700 = Color(0xFF17306A)
  private val tone800 = Color(0xFF112450)
  private val tone900 = Color(0xFF0C1835)

  override fun getTone50() = tone50

  override fun getTone100() = tone100

  override fun getTone200() = tone200

  override fun getTone300() = tone300

  override fun getTone400() = tone400

  override fun getTone500() = tone500

  override fun getTone600() = tone600

  override fun getTone700() = tone700

  override fun getTone800() = tone800

  override fun getTone900() = tone900
}
