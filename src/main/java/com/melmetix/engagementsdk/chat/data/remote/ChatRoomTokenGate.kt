package com.melmetix.engagementsdk.chat.data.remote

import com.google.gson.annotations.SerializedName

/** Class about the TokenGate Items*/
data class ChatRoomTokenGate(
    @field:SerializedName("contract_address")
    val contractAddress: String? = null,

    @field:SerializedName("network_type")
    val networkType: Networks = Networks.ethereum,

    @field:SerializedName("token_type")
    val tokenType: TokenTypes = TokenTypes.fungible,

    @field:SerializedName("attributes")
    val attributes: ArrayList<Attributes>? = null,
)
