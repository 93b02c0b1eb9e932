/*
 * When invoked, returns the Java class name of the held Unit value, which is always kotlin.Unit.
 */
package com.melmetix.engagementsdk.chat

internal class UnitNameLambda(private val unit: Unit) : Function0<Any> {
    override fun invoke(): Any {
            return unit.javaClass.name
        
    }
}
