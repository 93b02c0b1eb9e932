package app.maintenance

import android.content.res.Resources
import android.util.Log
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigException
import com.lfp.rac.R
import java.io.IOException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.logging.ErrorLogger
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

/**
 * Holds maintenance and update settings as state flows. Their initial values ("0", false,
 * NOT_ANNOUNCE) apply until a listener publishes remote ones.
 */
class MaintenanceConfig() {
    val maintenanceMode: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val maintenanceModeFlow = maintenanceMode.asStateFlow()

    val latestAppVersion: MutableStateFlow<String> = MutableStateFlow("0")
    val latestAppVersionFlow = latestAppVersion.asStateFlow()

    val updateType: MutableStateFlow<UpdateType> = MutableStateFlow(UpdateType.NOT_ANNOUNCE)
    val updateTypeFlow = updateType.asStateFlow()

    val maintenanceVersionLimit: MutableStateFlow<String> = MutableStateFlow("0")
    val maintenanceVersionLimitFlow = maintenanceVersionLimit.asStateFlow()

    init {
        // Read the in-app defaults (<entry><key/><value/></entry> items) from the XML resource
        val remoteConfig = getRemoteConfig()
        val context = FirebaseApp.getInstance().applicationContext
        val defaults = HashMap<String, String>()
        try {
            val resources: Resources? = context.resources
            // With no resources the defaults map stays empty but is still stored below.
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml: XmlPullParser = resources.getXml(R.xml.remote_config_defaults)
                var eventType = xml.eventType
                var currentTag: String? = null
                var key: String? = null
                var value: String? = null
                // Text is kept only while a tag is open. currentTag is cleared at every end tag,
                // so text after a closing tag is ignored.
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        currentTag = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        // An entry missing its key or value is dropped. A repeated key overwrites
                        // the earlier value.
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Cleared so a part from one entry never carries into the next.
                            key = null
                            value = null
                        }
                        currentTag = null
                    } else if (eventType == XmlPullParser.TEXT && currentTag != null) {
                        when (currentTag) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Store the parsed defaults in the defaults cache
        remoteConfig.setDefaultsAsync(defaults)

        // ConfigFetchListener receives the result of this call.
        getRemoteConfig().fetchAndActivate().addOnCompleteListener(ConfigFetchListener(this@MaintenanceConfig))

        // Real-time updates: activate the new values, then publish them
        val updateListener = object : com.google.firebase.remoteconfig.ConfigUpdateListener {
            override fun onError(error: FirebaseRemoteConfigException) {
                ErrorLogger.log("FirebaseRemoteConfig update error with code: ${error.code}", error)
            }

            // Every real-time update re-reads and republishes all four values through
            // ConfigUpdateListener.
            override fun onUpdate(configUpdate: ConfigUpdate) {
                getRemoteConfig().activate().addOnCompleteListener(ConfigUpdateListener(this@MaintenanceConfig))
            }
        }
        getRemoteConfig().addOnConfigUpdateListener(updateListener)
    }

    /**
     * Each call repeats the lookup; nothing is cached in this class.
     */
    fun getRemoteConfig(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
}

/**
 * Any unrecognised string, including an empty one, maps to NOT_ANNOUNCE, the same as the flow's
 * initial value.
 */
fun String.parseUpdateType(): UpdateType = when (this) {
    "mandatory" -> UpdateType.MANDATORY
    "optional" -> UpdateType.OPTIONAL
    "notAnnounce" -> UpdateType.NOT_ANNOUNCE
    else -> UpdateType.NOT_ANNOUNCE
}
