/*
 * Subclassing TypeToken lets Gson read the Byte Type from this class at runtime.
 */
package com.melmetix.engagementsdk.chat

import com.google.gson.reflect.TypeToken

class ByteTypeToken : TypeToken<Byte>()
