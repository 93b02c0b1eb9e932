/*
 * Keeps a map of flag objects, switches all of them off when settings ask for features to be
 * disabled, and writes them out as JSON grouped by flag type. toJson uses getFlagsFor, so a flag
 * appears under every listed type it is an instance of.
 */
package app.flags

import app.flags.module.ModuleFlag
import app.flags.option.OptionFlag
import app.settings.SettingsListener
import app.settings.model.Settings
import org.json.JSONObject

class FeatureFlagRegistry : SettingsListener {
    private val flags = mutableMapOf<String, ModuleHeaderModel>()

    /**
     * isInstance also matches subclasses. toSet merges flags that compare equal.
     */
    fun getFlagsFor(clazz: Class<*>): Set<ModuleHeaderModel> =
        flags.values.filter { flag -> clazz.isInstance(flag) }.toSet()

    override fun onSettingsChanged(settings: Settings) {
    // This only switches flags off. A later change with disableFeatures false leaves them
    // disabled.
    if(settings.disableFeatures){
        for (flag in flags.values) {
            flag
                .setEnabled(false)
        }
    }
    }

    fun toJson(): String {
        val root = JSONObject()
        val moduleTypes = listOf<Class<*>>(
            FeatureFlag::class.java,
            ModuleFlag::class.java,
            OptionFlag::class.java
        )

        try {
            for (clazz in moduleTypes) {
                val flagsForClass = getFlagsFor(clazz)
                val featureObj = JSONObject()
                for (flag in flagsForClass) {
                    // Within one group a repeated name overwrites the earlier entry: two flags
                    // named "x" give one key.
                    featureObj.put(flag.name, if (flag.isEnabled()) "enabled" else "disabled")
                }
                root.put(clazz.simpleName, featureObj)
            }
        } catch (e: Exception) {
        }

        return root.toString(4)
    }

    override fun toString(): String {
        return toJson()
    }
}
