package belvotix

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.weldaria.maker.football.ui.belvotix.BottomSheetFilter

/**
 * List item content: shows the filter at the given index, selected when its id matches [selectedId].
 */
class BelvoTixItemContent(
  private val names: List<String>,
  private val ids: List<String>,
  private val selectedId: String,
  private val onClick: (String) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
  @Composable
  override operator fun invoke(scope: LazyItemScope, index: Int) {
    // names and ids are read at the same index, so both must hold more than index items and stay
    // in matching order.
    BottomSheetFilter(name = names[index], filterId = ids[index],
    selected = ids[index] == selectedId, onClick = onClick)
  }
}
