package app.navigationbar

import androidx.annotation.DrawableRes
import com.weldaria.maker.common.R

object IconResources {
    /**
     * The drawable named ic_<iconKey> (dashes become underscores); keys without one get ic_none.
     */
    @DrawableRes
    fun drawableId(iconKey: String): Int =
        runCatching {
            R.drawable::class.java.getField("ic_" + iconKey.lowercase().replace('-', '_')).getInt(null)
        }.getOrDefault(R.drawable.ic_none)
}
