/*
 * Gson TypeToken subclass that preserves the TokenGatingStatus type for deserialization.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.publicapis.TokenGatingStatus

class TokenGatingStatusTypeToken : TypeToken<TokenGatingStatus>()
