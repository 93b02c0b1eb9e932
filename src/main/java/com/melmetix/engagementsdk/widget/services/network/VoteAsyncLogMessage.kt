/*
 * When invoked, formats the voting URL and vote id into one log line.
 */
package com.melmetix.engagementsdk.widget.services.network

internal class VoteAsyncLogMessage(private val widgetVotingUrl:String,private val voteId:String) : () -> Any {
    override fun invoke(): Any {
       return "WVU: $widgetVotingUrl, VoteId:$voteId, "
    }
}
