/*
 * Declares the Mode enum with three constants: A, B and C.
 */
package football.ui.detail

enum class Mode { A, B, C }
