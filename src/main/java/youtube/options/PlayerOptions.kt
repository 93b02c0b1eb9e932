package youtube.options

import org.json.JSONObject

/**
 * The IFrame player's playerVars, handed to the page as JSON.
 */
class PlayerOptions(val options: JSONObject) {

    class Builder {
        val options = JSONObject()

        fun addInt(value: Int, key: String): Builder = apply { options.put(key, value) }
    }

    override fun toString(): String = options.toString()
}
