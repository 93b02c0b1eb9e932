/*
 * Module header with a title, three optional buttons and a position.
 */
package app.page

data class ModuleHeaderModel(val title: String, val buttonHeader: ButtonHeader?, val buttonTop: ButtonHeader?, val buttonBottom: ButtonHeader?, val position: ModulePosition)
