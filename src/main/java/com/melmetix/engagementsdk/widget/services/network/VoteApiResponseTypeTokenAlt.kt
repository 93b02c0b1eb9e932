/*
 * TypeToken subclass that captures VoteApiResponse as the target type for Gson.
 */
package com.melmetix.engagementsdk.widget.services.network

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.VoteApiResponse

internal class VoteApiResponseTypeTokenAlt : TypeToken<VoteApiResponse>()
