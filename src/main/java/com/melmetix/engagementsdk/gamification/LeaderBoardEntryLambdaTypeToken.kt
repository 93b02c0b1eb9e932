/*
 * Gson type token for a single LeaderBoardEntry, which captures its generic type through
 * subclassing.
 */
package com.melmetix.engagementsdk.gamification

import com.google.gson.reflect.TypeToken
import com.melmetix.engagementsdk.core.data.models.LeaderBoardEntry

internal class LeaderBoardEntryLambdaTypeToken : TypeToken<LeaderBoardEntry>()
