package app.serializers

import com.fasterxml.jackson.core.JsonParser

import dm.Y

/**
 * Handles fp.h_2 of any element type; element types are not checked here.
 */
object ListValueDeserializer : b2.b0_2<fp.h_2<*>>(fp.h_2::class.java) {
	override fun e(p: JsonParser, ctxt: w1.h_2): Any {
		/* read the value as a list, then convert it */
		return ctxt.R(p, List::class.java).Y()
	}
}
