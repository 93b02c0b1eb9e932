/*
 * Wraps the empty-state description; Module holds this as a nullable field.
 */
package app.page

data class ModuleState(
    val empty: ModuleEmptyState,
)
