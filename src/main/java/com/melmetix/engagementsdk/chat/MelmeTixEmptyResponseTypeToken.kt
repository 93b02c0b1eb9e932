/*
 * A TypeToken subclass that gives Gson the runtime Type of MelmeTixEmptyResponse.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.MelmeTixEmptyResponse

class MelmeTixEmptyResponseTypeToken : TypeToken<MelmeTixEmptyResponse>()
