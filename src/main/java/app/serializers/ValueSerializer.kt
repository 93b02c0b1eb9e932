/*
 * Writes each fp.h_2 value by passing the generator and the value's U() result to provider.r.
 */
package app.serializers

import com.fasterxml.jackson.core.JsonGenerator

import fp.U

internal object ValueSerializer : n2.r0_2<fp.h_2<*>>(fp.h_2::class.java) {
	override fun f(gen: JsonGenerator, provider: w1.c0_2, value: fp.h_2<*>) {
		provider.r(gen, value.U())
	}
}
