/*
 * Holds a loading flag and a fetch result, defaulting to Success(null).
 */
package app.slider.ui

import app.repositories.ErrorResult
import app.result.Result

data class SliderItemsUiState(
  val loading: Boolean = false,
  val items: Result<ErrorResult, List<Any>?> = Result.Success(null)
)
