/*
 * Holds one reaction's user uuid and action timetoken as optional text.
 */
package com.melmetix.engagementsdk.publicapis

data class MelmeTixChatReaction(
    val uuid: String? = null,
    val actionTimeToken: String? = null
)
