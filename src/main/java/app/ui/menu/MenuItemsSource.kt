package app.ui.menu

/**
 * A holder of menu entries, such as app.menu.MenuItemList.
 */
interface MenuItemsSource
