/*
 * Extension functions that build comment and comment-board clients from a MelmeTixKotlin instance,
 * handing over its configuration, current profile, sdkScope, uiScope and network client.
 */
package com.melmetix.comment

import com.melmetix.common.MelmeTixKotlin
import com.melmetix.common.profile

/**
 * Each call builds a fresh board client through commentBoard() and binds the new client to the
 * given board id.
 */
fun MelmeTixKotlin.comment(commentBoardId: String): MelmeTixCommentClient {
    return InternalMelmeTixCommentClientImpl(
        this.sdkConfigurationOnce,
        this.profile().currentProfileOnce,
        sdkScope,
        this.uiScope,
        this.networkClient,
        this.commentBoard(),
        commentBoardId
    )
}

fun MelmeTixKotlin.commentBoard(): MelmeTixCommentBoardClient {
    return InternalMelmeTixCommentBoardClientImpl(
        this.sdkConfigurationOnce,
        this.profile().currentProfileOnce,
        sdkScope, this.uiScope,
        this.networkClient
    )
}
