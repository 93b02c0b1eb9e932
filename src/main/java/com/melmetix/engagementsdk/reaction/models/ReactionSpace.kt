package com.melmetix.engagementsdk.reaction.models

import d8.b_2

/**
 * Defines a custom nameSpace for organizing your targets.
 */
data class ReactionSpace(
    /** The unique identifier of the reaction space*/
    @b_2("id") var id: String,

    /** The url for the reaction space */
    @b_2("url") var url: String,

    /** The user-friendly name of the reaction space*/
    @b_2("name") var name: String,

    /** The target group id for the reaction space*/
    @b_2("target_group_id") var targetGroupId: String,

    /**
     * The client id of the reaction space
     * @hide
     */
    @b_2("client_id") var clientId: String,

    /**
     * The reaction pack ids of the reaction space
     */
    @b_2("reaction_pack_ids") var reactionPackIds: List<String> = emptyList(),

    /**
     * The reaction space channel
     * @hide
     */
    @b_2("reaction_space_channel") internal var reactionSpaceChannel: String,

    /**
     * Creator UID of the reaction space.
     */
    @b_2("created_by") var createdBy: String,

    /**
     * URL of the user's reactions in this reaction space.
     * @hide
     */
    @b_2("user_reactions_url") internal var userReactionsUrl: String,

    /**
     * The retrieve URL for a reaction details.
     * @hide
     */
    @b_2("user_reaction_detail_url_template") internal var userReactionDetailUrlTemplate: String,

    /**
     * URL of the user's reaction count per target.
     * @hide
     */
    @b_2("user_reactions_count_url") internal var userReactionsCountUrl: String
)
