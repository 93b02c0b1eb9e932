/*
 * Turns a Boolean callback into a call of onSettingChanged with the setting fixed at construction,
 * whatever value arrives.
 */
package app.consent

import app.notification.NotificationSetting

internal class ConsentCallbackAction(
    private val setting: NotificationSetting,
    private val onSettingChanged: Function1<NotificationSetting, Unit>
) : Function1<Boolean, Unit>
{

    override fun invoke(isChecked: Boolean) {
        return onSettingChanged(setting)
    }
}
