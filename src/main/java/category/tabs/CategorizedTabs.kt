/*
 * Renders one tab in a row of category tabs. It compares its own index with selectedIndex, then
 * picks the active or default label style and color from the composition locals. When tapped, it
 * reports its index back through onClick.
 */
package category.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.Category
import app.theme.navbar.orDefault
import theme.LocalSpacings
import theme.LocalTypography
import theme.colors.tabs.LocalTabsColors

@Composable
internal fun CategorizedTab(
    index: Int,
    selectedIndex: Int,
    item: Category,
    onClick: (tabIndex: Int) -> Unit,
) {
  val isSelected = selectedIndex == index

  val tabStyle =
      if (isSelected) LocalTypography.current.navLabelActive
      else LocalTypography.current.navLabelDefault

  // Resolves the tab color token into the color used for the label
  val textColor =
      if (isSelected) LocalTabsColors.current.textActiveColor.orDefault()
      else LocalTabsColors.current.textColor.orDefault()

  Tab(
      selected = isSelected,
      onClick = { onClick(index) },
      content = {
        Text(
            text = item.name,
            modifier = Modifier.padding(LocalSpacings.current.size40),
            style = tabStyle,
            color = textColor,
        )
      },
  )
}
