/*
 * Holds one menu entry's text, icon and click action, each of them nullable.
 */
package app.ui.menu

data class MenuItem(val text: String?, val icon: Int?, val onClickListener: (() -> Unit)?)
