package com.melmetix.engagementsdk.publicapis

import com.google.gson.annotations.SerializedName

/** A smart contract saved for the application: its name and its address on the network. */
data class SmartContractDetails(
    @SerializedName("contract_name") val contractName: String? = null,
    @SerializedName("contract_address") val contractAddress: String? = null,
)
