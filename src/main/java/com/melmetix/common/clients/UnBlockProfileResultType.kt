package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

/**
 * Gives Gson the runtime type for parsing an unblock response as MelmeTixEmptyResponse.
 */
internal class UnBlockProfileResultType : TypeToken<MelmeTixEmptyResponse>()
