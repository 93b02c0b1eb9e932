package com.melmetix.engagementsdk.reaction.models

import com.google.gson.annotations.SerializedName

/**
 * Defines a custom nameSpace for organizing your targets.
 */
data class ReactionSpace(
    /** The unique identifier of the reaction space*/
    @SerializedName("id") var id: String,

    /** The url for the reaction space */
    @SerializedName("url") var url: String,

    /** The user-friendly name of the reaction space*/
    @SerializedName("name") var name: String,

    /** The target group id for the reaction space*/
    @SerializedName("target_group_id") var targetGroupId: String,

    /**
     * The client id of the reaction space
     * @hide
     */
    @SerializedName("client_id") var clientId: String,

    /**
     * The reaction pack ids of the reaction space
     */
    @SerializedName("reaction_pack_ids") var reactionPackIds: List<String> = emptyList(),

    /**
     * The reaction space channel
     * @hide
     */
    @SerializedName("reaction_space_channel") internal var reactionSpaceChannel: String,

    /**
     * Creator UID of the reaction space.
     */
    @SerializedName("created_by") var createdBy: String,

    /**
     * URL of the user's reactions in this reaction space.
     * @hide
     */
    @SerializedName("user_reactions_url") internal var userReactionsUrl: String,

    /**
     * The retrieve URL for a reaction details.
     * @hide
     */
    @SerializedName("user_reaction_detail_url_template") internal var userReactionDetailUrlTemplate: String,

    /**
     * URL of the user's reaction count per target.
     * @hide
     */
    @SerializedName("user_reactions_count_url") internal var userReactionsCountUrl: String
)
