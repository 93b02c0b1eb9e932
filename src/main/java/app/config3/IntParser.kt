/*
 * Turns text into Int values and implements several interfaces whose methods forward to other
 * objects; the companion keeps two ready-made instances, a nullable instance slot and a shared
 * value.
 */
package app.config3

import com.google.android.gms.internal.ads.bz0
import com.google.android.gms.internal.ads.c80
import com.google.android.gms.internal.ads.kc0
import com.google.android.gms.internal.ads.nn0
import com.google.android.gms.internal.measurement.eb_2
import measurement.MeasurementFlag
import measurement.MeasurementFlags
import parser.ValueParser

class IntParser: kc0, ValueParser, bz0, MeasurementFlag {
    override fun zza_5(o: Any) {
        (o as c80).l()
    }

    override fun zza_2(): Any {
        // read of the flag list, its value is not used
        MeasurementFlags.all
        return eb_2.e.zza().k()
    }

    companion object {
        @JvmField
        val primary = IntParser()
        @JvmField
        var instance: IntParser? = null
        @JvmField
        val secondary = IntParser()
        @JvmField
        val shared = nn0(1)
    }

    /**
     * toInt throws NumberFormatException on blank, non-numeric or out-of-range text: "42" gives
     * 42, but "2147483648" throws.
     */
    override fun parse(value: String): Any = value.toInt()

    override fun reset() = Unit

}
