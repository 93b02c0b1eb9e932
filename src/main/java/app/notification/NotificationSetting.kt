/*
 * Notification option; isSelected is mutable, unlike the other fields.
 */
package app.notification

data class NotificationSetting(
    val id: String,
    val parentId: String,
    val name: String,
    val description: String,
    val visibility: Visibility,
    var isSelected: Boolean,
)
