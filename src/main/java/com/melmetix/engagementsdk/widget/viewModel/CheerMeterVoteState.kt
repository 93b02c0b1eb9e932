/*
 * Holds a mutable vote count together with the vote URL and request type.
 */
package com.melmetix.engagementsdk.widget.viewModel

import com.melmetix.common.model.RequestType

data class CheerMeterVoteState(var voteCount: Int, var voteUrl: String, var requestType: RequestType)
