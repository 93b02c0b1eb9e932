/*
 * Keeps the erased PaginationResponse<BlockedInfo> type argument available at runtime for Gson
 * parsing.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.common.model.BlockedInfo
import com.melmetix.utils.PaginationResponse

internal class BlockedProfileListResultType : TypeToken<PaginationResponse<BlockedInfo>>()
