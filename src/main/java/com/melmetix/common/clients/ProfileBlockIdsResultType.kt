/*
 * Keeps the erased PaginationResponse<String> type argument available at runtime for Gson.
 */
package com.melmetix.common.clients

import com.google.gson.reflect.TypeToken
import com.melmetix.utils.PaginationResponse

internal class ProfileBlockIdsResultType : TypeToken<PaginationResponse<String>>()
