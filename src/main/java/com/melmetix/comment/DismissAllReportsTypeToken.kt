/*
 * Gives Gson the full DismissAllReports type for deserialization.
 */
package com.melmetix.comment

import com.google.gson.reflect.TypeToken
import com.melmetix.comment.models.DismissAllReports

class DismissAllReportsTypeToken : TypeToken<DismissAllReports>()
