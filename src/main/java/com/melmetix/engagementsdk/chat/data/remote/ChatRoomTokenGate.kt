package com.melmetix.engagementsdk.chat.data.remote

import d8.b_2

/** Class about the TokenGate Items*/
internal data class ChatRoomTokenGate(
    @field:b_2("contract_address")
    val contractAddress: String? = null,

    @field:b_2("network_type")
    val networkType: Networks = Networks.ethereum,

    @field:b_2("token_type")
    val tokenType: TokenTypes = TokenTypes.fungible,

    @field:b_2("attributes")
    val attributes: ArrayList<Attributes>? = null,
)
