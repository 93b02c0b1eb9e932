// Stand-in for the engagement SDK's server (com.melmetix, KtorNetworkApiClientImpl), which is not served: application config, profiles (their nickname and custom data) and blocks (announced to the blocker's rooms), chat rooms, messages and room events, comment boards, reaction spaces and user reactions (announced on the space channel), quests, leaderboards of their claimed rewards, widgets and their votes.
package backend

import com.google.gson.JsonObject
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.UserId

/** The path of the SDK server's API under its origin. */
internal const val P = "api/v1/"

/** The realtime subscribe key the application configuration hands out; chat events are published under it. */
const val MELMETIX_PUBNUB_KEY = "sub-melmetix"

/**
 * The SDK's HTTP API under the origin [StandInBackend] sets as melmetix.apiOrigin: an application's
 * configuration (its endpoint urls), the profile a token belongs to, and widgets (polls) whose options
 * are players of the data set and whose vote counts are counted from the votes posted; then chat,
 * comments, reactions and quests (below).
 */
fun Router.melmetixRoutes(store: Store) {
    val profiles = store.list("melmetixProfiles")
    val votes = store.list("melmetixVotes")
    fun profileOf(req: Req): JsonObject? = req.token()?.let { token -> profiles.byId(token, "access_token") }

    fun widget(w: JsonObject): JsonObject {
        val url = "${store.baseUrl}${P}widgets/${w.str("kind")}/${w.str("id")}/"
        val counted = synchronized(votes) { votes.filter { it.str("widget_id") == w.str("id") }.groupingBy { it.str("option_id") }.eachCount() }
        val options = w.getAsJsonArray("options").map { it.asString }.map { playerId ->
            val player = store.list("players").byId(playerId)
            obj("id" to playerId, "description" to player?.str("name"), "image_url" to player?.getAsJsonObject("image")?.str("url"),
                "vote_count" to (counted[playerId] ?: 0), "vote_url" to "${url}options/$playerId/votes/")
        }
        return obj("id" to w.str("id"), "kind" to w.str("kind"), "url" to url, "question" to w.str("question"), "options" to options,
            "subscribe_channel" to "widget.${w.str("id")}", "created_at" to w.str("created_at"))
    }

    get("${P}applications/{clientId}") { req ->
        val app = store.list("melmetixApplications").byId(req["clientId"], "client_id") ?: return@get notFound("application ${req["clientId"]}")
        val base = store.baseUrl + P
        ok(obj("client_id" to app.str("client_id"), "name" to app.str("name"), "profile_url" to "${base}profile/",
            "widget_detail_url_template" to "${base}widgets/{kind}/{id}/",
            // An application set to "realtime": false has no PubNub key: its chat clients poll the room events every second.
            "pubnub_subscribe_key" to MELMETIX_PUBNUB_KEY.takeIf { app.get("realtime")?.asBoolean != false }, "api_polling_interval" to 1,
            "create_chat_room_url" to "${base}chat-rooms/", "chat_room_detail_url_template" to "${base}chat-rooms/{chat_room_id}/",
            "chat_room_events_url" to "${base}chat-room-events/",
            "comment_boards_url" to "${base}comment-boards/", "comment_board_detail_url_template" to "${base}comment-boards/{comment_board_id}/",
            "comment_board_ban_url" to "${base}comment-board-bans/", "comment_reports_url" to "${base}comment-reports/",
            "comment_report_detail_url_template" to "${base}comment-reports/{comment_report_id}/",
            "reaction_spaces_url" to "${base}reaction-spaces/", "reaction_space_detail_url_template" to "${base}reaction-spaces/{reaction_space_id}/",
            "reaction_packs_url" to "${base}reaction-packs/", "reaction_pack_detail_url_template" to "${base}reaction-packs/{reaction_pack_id}/",
            "quests_url" to "${base}quests/", "quest_rewards_url" to "${base}quest-rewards/", "user_quests_url" to "${base}user-quests/",
            "user_quests_url_template" to "${base}profiles/{profile_id}/user-quests/", "user_quest_detail_url_template" to "${base}user-quests/{user_quest_id}/",
            "user_quest_task_progress_url" to "${base}user-quest-task-progress/", "user_quest_rewards_url" to "${base}user-quest-rewards/",
            "leaderboard_detail_url_template" to "${base}leaderboards/{leaderboard_id}/",
            "redemption_keys_url" to "${base}redemption-keys/", "redemption_key_detail_url_template" to "${base}redemption-keys/{redemption_key_id}/",
            "redemption_key_detail_by_code_url_template" to "${base}redemption-keys/code/{code}/",
            "profile_relationships_url" to "${base}profile-relationships/", "profile_relationship_types_url" to "${base}profile-relationship-types/",
            "profile_relationship_detail_url_template" to "${base}profile-relationships/{profile_relationship_id}/",
            "video_room_url" to "${base}video-rooms/", "video_room_detail_url_template" to "${base}video-rooms/{video_room_id}/"))
    }
    // A POST without a token creates a profile and answers its access token; a GET reads the token's profile.
    post("${P}profile") {
        val id = store.newId()
        val base = "${store.baseUrl}${P}profiles/$id/"
        val profile = obj("id" to id, "access_token" to "mt-" + store.newId(), "nickname" to "Fan ${id.take(6)}", "reported_count" to 0,
            "block_profile_url" to "${base}blocks/", "block_profile_list_template" to "${base}blocks/?blocked_profile_id={blocked_profile_id}",
            "blocked_profile_ids_url" to "${base}blocked-profile-ids/")
        created(store.save("melmetixProfiles", profile))
    }
    get("${P}profile") { req -> profileOf(req)?.let { ok(it) } ?: unauthorized() }
    // A PATCH changes the token's profile's nickname or custom data; later reads return them.
    patch("${P}profile") { req ->
        val profile = profileOf(req) ?: return@patch unauthorized()
        val body = req.json()
        listOf("nickname", "custom_data").forEach { key -> body.get(key)?.let { profile.add(key, it) } }
        ok(profile)
    }
    get("${P}widgets/{kind}/{id}") { req ->
        store.list("melmetixWidgets").firstOrNull { it.str("id") == req["id"] && it.str("kind") == req["kind"] }
            ?.let { ok(widget(it)) } ?: notFound("widget ${req["kind"]} ${req["id"]}")
    }
    // One vote per profile and widget: a new vote replaces the profile's earlier one.
    post("${P}widgets/{kind}/{id}/options/{optionId}/votes") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val w = store.list("melmetixWidgets").firstOrNull { it.str("id") == req["id"] && it.str("kind") == req["kind"] }
            ?: return@post notFound("widget ${req["id"]}")
        val optionId = req.json().str("option_id") ?: req["optionId"]
        if (w.getAsJsonArray("options").none { it.asString == optionId }) return@post error(400, "invalid_option", "no option $optionId")
        val vote = obj("id" to store.newId(), "widget_id" to w.str("id"), "option_id" to optionId, "profile_id" to profile.str("id"))
        synchronized(votes) {
            votes.removeAll { it.str("widget_id") == w.str("id") && it.str("profile_id") == profile.str("id") }
            votes += vote
        }
        created(vote)
    }
    // Chat, block and reaction events go out on the realtime stand-in under the application's subscribe key.
    val realtime = PubNub(PNConfiguration(UserId("melmetix-server")).apply { subscribeKey = MELMETIX_PUBNUB_KEY })
    chatRoutes(store, ::profileOf, realtime)
    commentRoutes(store, ::profileOf)
    reactionRoutes(store, ::profileOf, realtime)
    questRoutes(store, ::profileOf)
    goodsSocialVideoRoutes(store, ::profileOf)
}

internal fun page(items: List<JsonObject>) = ok(obj("count" to items.size, "next" to null, "previous" to null, "results" to items))

/**
 * Blocks between profiles, chat rooms and their messages: a message posted or deleted is stored and
 * announced on the room's chat channel (the realtime stand-in), where the sessions of the room hear it.
 * Each reader gets a room with a control channel of its own (control.<room>.<profile>): a room's update
 * goes out on each of them, and a block or unblock only on the blocker's, in the rooms where its sessions listen.
 */
private fun Router.chatRoutes(store: Store, profileOf: (Req) -> JsonObject?, realtime: PubNub) {
    val blocks = store.list("melmetixBlocks")
    val rooms = store.list("melmetixChatRooms")
    val messages = store.list("melmetixChatMessages")
    val events = store.list("melmetixChatEvents")
    val profiles = store.list("melmetixProfiles")
    // Each event is kept too, for the clients that poll a room's events instead of listening on its channels.
    fun announce(channel: String, event: String, payload: JsonObject) {
        store.save("melmetixChatEvents", obj("id" to store.newId(), "chat_room_id" to channel.substringAfter('.'), "category" to "chat-message",
            "created_at" to java.time.Instant.now().toString(), "payload" to payload.deepCopy().apply { addProperty("message_event", event) }))
        realtime.publish(channel, obj("event" to event, "payload" to payload)).async { _, _ -> }
    }
    // A room's events from a time on (chat_room_id, since), oldest first; the next page is what follows this answer.
    get("${P}chat-room-events") { req ->
        val since = req.query["since"]?.let { java.time.Instant.parse(it) } ?: java.time.Instant.EPOCH
        val (now, items) = synchronized(events) {
            java.time.Instant.now() to events.filter {
                it.str("chat_room_id") == req.query["chat_room_id"] && !java.time.Instant.parse(it.str("created_at")).isBefore(since)
            }
        }
        ok(obj("count" to items.size, "previous" to null, "results" to items,
            "next" to "${store.baseUrl}${P}chat-room-events/?chat_room_id=${req.query["chat_room_id"]}&since=$now"))
    }

    // The rooms where the profile's sessions listen are found by its PubNub presence (its uuid is the profile id).
    fun announceBlock(profile: JsonObject, event: String, block: JsonObject) = realtime.whereNow(profile.str("id")!!).async { where, _ ->
        where?.channels.orEmpty().filter { it.startsWith("control.") }
            .forEach { realtime.publish(it, obj("event" to event, "payload" to block)).async { _, _ -> } }
    }

    post("${P}profiles/{id}/blocks") { req ->
        val profile = profileOf(req)?.takeIf { it.str("id") == req["id"] } ?: return@post unauthorized()
        val blocked = req.json().str("blocked_profile_id") ?: return@post error(400, "invalid", "blocked_profile_id")
        blocks.firstOrNull { it.str("blocked_by_profile_id") == profile.str("id") && it.str("blocked_profile_id") == blocked }
            ?.let { return@post ok(it) }
        val block = store.save("melmetixBlocks", obj("id" to store.newId(), "blocked_profile_id" to blocked,
            "blocked_by_profile_id" to profile.str("id"), "created_at" to java.time.Instant.now().toString()))
        announceBlock(profile, "block-profile", block)
        created(block)
    }
    delete("${P}profiles/{id}/blocks/{blockId}") { req ->
        val profile = profileOf(req)?.takeIf { it.str("id") == req["id"] } ?: return@delete unauthorized()
        val block = blocks.firstOrNull { it.str("id") == req["blockId"] && it.str("blocked_by_profile_id") == profile.str("id") } ?: return@delete notFound("block")
        blocks.remove(block)
        announceBlock(profile, "unblock-profile", block)
        ok(JsonObject())
    }
    get("${P}profiles/{id}/blocks") { req ->
        val profile = profileOf(req)?.takeIf { it.str("id") == req["id"] } ?: return@get unauthorized()
        val only = req.query["blocked_profile_id"]?.takeIf { it.isNotEmpty() }
        page(synchronized(blocks) { blocks.filter { it.str("blocked_by_profile_id") == profile.str("id") && (only == null || it.str("blocked_profile_id") == only) } })
    }
    get("${P}profiles/{id}/blocked-profile-ids") { req ->
        val profile = profileOf(req)?.takeIf { it.str("id") == req["id"] } ?: return@get unauthorized()
        val ids = synchronized(blocks) { blocks.filter { it.str("blocked_by_profile_id") == profile.str("id") }.mapNotNull { it.str("blocked_profile_id") } }
        ok(obj("count" to ids.size, "next" to null, "previous" to null, "results" to ids))
    }

    fun room(id: String, title: String?, visibility: String?): JsonObject {
        val url = "${store.baseUrl}${P}chat-rooms/$id/"
        return obj("id" to id, "url" to url, "title" to title, "visibility" to (visibility ?: "everyone"),
            "channels" to obj("chat" to obj("pubnub" to "chat.$id"), "control" to obj("pubnub" to "control.$id")),
            "chatroom_messages_url" to "${url}messages/", "created_at" to java.time.Instant.now().toString())
    }
    fun JsonObject.seenBy(reader: JsonObject?) = deepCopy().apply {
        reader?.let { getAsJsonObject("channels").add("control", obj("pubnub" to "control.${str("id")}.${it.str("id")}")) }
    }
    post("${P}chat-rooms") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val body = req.json()
        created(store.save("melmetixChatRooms", room(store.newId(), body.str("title"), body.str("visibility"))).seenBy(profile))
    }
    get("${P}chat-rooms/{id}") { req -> rooms.byId(req["id"])?.let { ok(it.seenBy(profileOf(req))) } ?: notFound("chat room ${req["id"]}") }
    put("${P}chat-rooms/{id}") { req ->
        val profile = profileOf(req) ?: return@put unauthorized()
        val old = rooms.byId(req["id"]) ?: return@put notFound("chat room ${req["id"]}")
        val body = req.json()
        val updated = room(req["id"], body.str("title") ?: old.str("title"), body.str("visibility") ?: old.str("visibility"))
        store.save("melmetixChatRooms", updated)
        announce("control.${req["id"]}", "chatroom-updated", updated)
        synchronized(profiles) { profiles.toList() }.forEach {
            realtime.publish("control.${req["id"]}.${it.str("id")}", obj("event" to "chatroom-updated", "payload" to updated.seenBy(it))).async { _, _ -> }
        }
        ok(updated.seenBy(profile))
    }
    // The room's history, oldest first; what the reader blocked is left out.
    get("${P}chat-rooms/{id}/messages") { req ->
        val profile = profileOf(req) ?: return@get unauthorized()
        rooms.byId(req["id"]) ?: return@get notFound("chat room ${req["id"]}")
        val blocked = synchronized(blocks) { blocks.filter { it.str("blocked_by_profile_id") == profile.str("id") }.mapNotNull { it.str("blocked_profile_id") } }
        page(synchronized(messages) { messages.filter { it.str("chat_room_id") == req["id"] && it.str("sender_id") !in blocked } })
    }
    post("${P}chat-rooms/{id}/messages") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        rooms.byId(req["id"]) ?: return@post notFound("chat room ${req["id"]}")
        val body = req.json()
        val message = obj("id" to store.newId(), "client_message_id" to body.str("client_message_id"), "chat_room_id" to req["id"],
            "message" to body.str("message"), "sender_id" to profile.str("id"), "sender_nickname" to profile.str("nickname"),
            "created_at" to java.time.Instant.now().toString())
        store.save("melmetixChatMessages", message)
        announce("chat.${req["id"]}", "message-created", message)
        created(message)
    }
    // Only the sender deletes a message.
    delete("${P}chat-rooms/{id}/messages/{messageId}") { req ->
        val profile = profileOf(req) ?: return@delete unauthorized()
        val message = messages.byId(req["messageId"])?.takeIf { it.str("chat_room_id") == req["id"] } ?: return@delete notFound("message")
        if (message.str("sender_id") != profile.str("id")) return@delete error(403, "forbidden", "not the sender")
        messages.remove(message)
        announce("chat.${req["id"]}", "message-deleted", obj("id" to message.str("id")))
        ok(JsonObject())
    }
}

/**
 * Comment boards, their comments and replies, reports and bans. A deleted comment stays in its
 * thread marked deleted; a profile banned from a board cannot comment there.
 */
private fun Router.commentRoutes(store: Store, profileOf: (Req) -> JsonObject?) {
    val boards = store.list("melmetixCommentBoards")
    val comments = store.list("melmetixComments")
    val reports = store.list("melmetixCommentReports")
    val bans = store.list("melmetixCommentBans")
    val now = { java.time.Instant.now().toString() }

    fun board(b: JsonObject): JsonObject = b.deepCopy().apply {
        val url = "${store.baseUrl}${P}comment-boards/${b.str("id")}/comments/"
        addProperty("comments_url", url)
        addProperty("comment_detail_url_template", "$url{comment_id}/")
    }
    fun comment(c: JsonObject): JsonObject = c.deepCopy().apply {
        val url = "${store.baseUrl}${P}comment-boards/${c.str("comment_board_id")}/comments/${c.str("id")}/"
        val reported = synchronized(reports) { reports.count { it.str("comment_id") == c.str("id") && it.str("report_status") == "pending" } }
        addProperty("url", url)
        addProperty("replies_url", "${url}replies/")
        addProperty("replies_count", synchronized(comments) { comments.count { it.str("parent_comment_id") == c.str("id") } })
        addProperty("is_reported", reported > 0)
        addProperty("comment_reports_count", reported)
        addProperty("dismiss_reported_comment_url", "${url}dismiss-reports/")
    }

    post("${P}comment-boards") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val b = req.json().deepCopy().apply {
            addProperty("id", store.newId()); addProperty("client_id", "weldaria-engagement")
            addProperty("created_by_id", profile.str("id")); addProperty("created_at", now())
        }
        created(board(store.save("melmetixCommentBoards", b)))
    }
    get("${P}comment-boards") { _ -> page(synchronized(boards) { boards.map(::board) }) }
    get("${P}comment-boards/{id}") { req -> boards.byId(req["id"])?.let { ok(board(it)) } ?: notFound("comment board ${req["id"]}") }
    // Changes what the update sends of a board's settings; the rest stays.
    patch("${P}comment-boards/{id}") { req ->
        profileOf(req) ?: return@patch unauthorized()
        val b = boards.byId(req["id"]) ?: return@patch notFound("comment board ${req["id"]}")
        val body = req.json()
        listOf("custom_id", "title", "allow_comments", "replies_depth", "custom_data", "description").forEach { key -> body.get(key)?.let { b.add(key, it) } }
        ok(board(b))
    }
    delete("${P}comment-boards/{id}") { req ->
        profileOf(req) ?: return@delete unauthorized()
        if (!boards.removeIf { it.str("id") == req["id"] }) return@delete notFound("comment board ${req["id"]}")
        comments.removeIf { it.str("comment_board_id") == req["id"] }
        ok(JsonObject())
    }

    // Top-level comments of a board, oldest first unless ordering=-created_at; is_reported filters.
    get("${P}comment-boards/{id}/comments") { req ->
        boards.byId(req["id"]) ?: return@get notFound("comment board ${req["id"]}")
        var list = synchronized(comments) { comments.filter { it.str("comment_board_id") == req["id"] && it.str("parent_comment_id") == null } }.map(::comment)
        req.query["is_reported"]?.let { flag -> list = list.filter { it.get("is_reported").asBoolean == flag.toBoolean() } }
        page(if (req.query["ordering"] == "-created_at") list.reversed() else list)
    }
    // A comment, or a reply when parent_comment_id is given (as deep as the board allows).
    post("${P}comment-boards/{id}/comments") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val b = boards.byId(req["id"]) ?: return@post notFound("comment board ${req["id"]}")
        if (b.get("allow_comments")?.asBoolean == false) return@post error(403, "forbidden", "comments are closed")
        if (bans.any { it.str("profile_id") == profile.str("id") && (it.str("comment_board_id") ?: req["id"]) == req["id"] })
            return@post error(403, "forbidden", "banned from this board")
        val body = req.json()
        val parent = body.str("parent_comment_id")?.let { comments.byId(it) ?: return@post notFound("comment $it") }
        val depth = (parent?.get("comment_depth")?.asInt ?: -1) + 1
        if (depth > (b.get("replies_depth")?.asInt ?: 1)) return@post error(400, "invalid", "replies too deep")
        val id = store.newId()
        val c = obj("id" to id, "comment_board_id" to req["id"], "parent_comment_id" to parent?.str("id"),
            "thread_comment_id" to (parent?.str("thread_comment_id") ?: id), "text" to body.str("text"), "comment_depth" to depth,
            "custom_data" to body.str("custom_data"), "author_id" to profile.str("id"), "created_at" to now(), "is_deleted" to false)
        created(comment(store.save("melmetixComments", c)))
    }
    get("${P}comment-boards/{id}/comments/{commentId}") { req -> comments.byId(req["commentId"])?.let { ok(comment(it)) } ?: notFound("comment") }
    get("${P}comment-boards/{id}/comments/{commentId}/replies") { req ->
        val list = synchronized(comments) { comments.filter { it.str("parent_comment_id") == req["commentId"] } }.map(::comment)
        page(if (req.query["ordering"] == "-created_at") list.reversed() else list)
    }
    patch("${P}comment-boards/{id}/comments/{commentId}") { req ->
        val profile = profileOf(req) ?: return@patch unauthorized()
        val c = comments.byId(req["commentId"]) ?: return@patch notFound("comment")
        if (c.str("author_id") != profile.str("id")) return@patch error(403, "forbidden", "not the author")
        req.json().str("text")?.let { c.addProperty("text", it) }
        ok(comment(c))
    }
    delete("${P}comment-boards/{id}/comments/{commentId}") { req ->
        val profile = profileOf(req) ?: return@delete unauthorized()
        val c = comments.byId(req["commentId"]) ?: return@delete notFound("comment")
        if (c.str("author_id") != profile.str("id")) return@delete error(403, "forbidden", "not the author")
        c.addProperty("is_deleted", true); c.addProperty("deleted_by", profile.str("id")); c.addProperty("deleted_at", now())
        c.add("text", null)
        ok(JsonObject())
    }
    patch("${P}comment-boards/{id}/comments/{commentId}/dismiss-reports") { req ->
        profileOf(req) ?: return@patch unauthorized()
        val dismissed = synchronized(reports) { reports.filter { it.str("comment_id") == req["commentId"] && it.str("report_status") == "pending" } }
        dismissed.forEach { it.addProperty("report_status", "dismissed") }
        ok(obj("detail" to "${dismissed.size} reports dismissed"))
    }

    post("${P}comment-reports") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val body = req.json()
        val c = body.str("comment_id")?.let { comments.byId(it) } ?: return@post notFound("comment")
        created(store.save("melmetixCommentReports", obj("id" to store.newId(), "comment_id" to c.str("id"),
            "comment_board_id" to c.str("comment_board_id"), "reported_by_id" to profile.str("id"),
            "description" to body.str("description"), "report_status" to "pending", "created_at" to now())))
    }
    get("${P}comment-reports") { req ->
        page(synchronized(reports) {
            reports.filter { r -> listOf("report_status", "comment_board_id", "comment_id").all { k -> req.query[k]?.let { r.str(k) == it } ?: true } }
        })
    }
    get("${P}comment-reports/{id}") { req -> reports.byId(req["id"])?.let { ok(it) } ?: notFound("comment report") }
    patch("${P}comment-reports/{id}") { req ->
        profileOf(req) ?: return@patch unauthorized()
        val r = reports.byId(req["id"]) ?: return@patch notFound("comment report")
        req.json().str("report_status")?.let { r.addProperty("report_status", it) }
        ok(r)
    }
    delete("${P}comment-reports/{id}") { req ->
        profileOf(req) ?: return@delete unauthorized()
        if (!reports.removeIf { it.str("id") == req["id"] }) return@delete notFound("comment report")
        ok(JsonObject())
    }

    post("${P}comment-board-bans") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val body = req.json()
        val banned = body.str("profile_id") ?: return@post error(400, "invalid", "profile_id")
        created(store.save("melmetixCommentBans", obj("id" to store.newId(), "profile_id" to banned,
            "comment_board_id" to body.str("comment_board_id"), "description" to body.str("description"),
            "banned_by_id" to profile.str("id"), "created_at" to now())))
    }
    get("${P}comment-board-bans") { req ->
        page(synchronized(bans) {
            bans.filter { b -> listOf("comment_board_id", "profile_id").all { k -> req.query[k]?.let { b.str(k) == it } ?: true } }
        })
    }
    get("${P}comment-board-bans/{id}") { req -> bans.byId(req["id"])?.let { ok(it) } ?: notFound("ban") }
    delete("${P}comment-board-bans/{id}") { req ->
        profileOf(req) ?: return@delete unauthorized()
        if (!bans.removeIf { it.str("id") == req["id"] }) return@delete notFound("ban")
        ok(JsonObject())
    }
}

/**
 * Reaction packs (from the data set), the reaction spaces that offer them to a target group, and the
 * profiles' reactions to targets in a space, counted per target and reaction. A reaction added or
 * removed, or a space updated, is announced on the space's channel (the realtime stand-in).
 */
private fun Router.reactionRoutes(store: Store, profileOf: (Req) -> JsonObject?, realtime: PubNub) {
    val packs = store.list("melmetixReactionPacks")
    val spaces = store.list("melmetixReactionSpaces")
    val userReactions = store.list("melmetixUserReactions")
    fun announce(space: JsonObject, event: String, payload: JsonObject) =
        realtime.publish(space.str("reaction_space_channel")!!, obj("event" to event, "payload" to payload)).async { _, _ -> }
    fun space(id: String, name: String?, targetGroupId: String?, packIds: List<String>, createdBy: String?): JsonObject {
        val url = "${store.baseUrl}${P}reaction-spaces/$id/"
        return obj("id" to id, "url" to url, "name" to name, "target_group_id" to targetGroupId, "client_id" to "weldaria-engagement",
            "reaction_pack_ids" to packIds, "reaction_space_channel" to "reactions.$id", "created_by" to createdBy,
            "user_reactions_url" to "${url}user-reactions/", "user_reaction_detail_url_template" to "${url}user-reactions/{user_reaction_id}/",
            "user_reactions_count_url" to "${url}user-reactions/counts/")
    }
    fun packIds(body: JsonObject): List<String>? = body.getAsJsonArray("reaction_pack_ids")?.map { it.asString }

    get("${P}reaction-packs") { _ -> page(packs.toList()) }
    get("${P}reaction-packs/{id}") { req -> packs.byId(req["id"])?.let { ok(it) } ?: notFound("reaction pack ${req["id"]}") }

    post("${P}reaction-spaces") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val body = req.json()
        val ids = packIds(body).orEmpty()
        ids.firstOrNull { packs.byId(it) == null }?.let { return@post error(400, "invalid", "no reaction pack $it") }
        created(store.save("melmetixReactionSpaces", space(store.newId(), body.str("name"), body.str("target_group_id"), ids, profile.str("id"))))
    }
    get("${P}reaction-spaces") { req ->
        page(synchronized(spaces) {
            spaces.filter { s -> req.query["target_group_id"]?.let { s.str("target_group_id") == it } ?: true }
                .filter { s -> req.query["reaction_space_id"]?.let { s.str("id") == it } ?: true }
        })
    }
    get("${P}reaction-spaces/{id}") { req -> spaces.byId(req["id"])?.let { ok(it) } ?: notFound("reaction space ${req["id"]}") }
    patch("${P}reaction-spaces/{id}") { req ->
        profileOf(req) ?: return@patch unauthorized()
        val old = spaces.byId(req["id"]) ?: return@patch notFound("reaction space ${req["id"]}")
        val ids = packIds(req.json()) ?: old.getAsJsonArray("reaction_pack_ids").map { it.asString }
        ids.firstOrNull { packs.byId(it) == null }?.let { return@patch error(400, "invalid", "no reaction pack $it") }
        val updated = store.save("melmetixReactionSpaces", space(req["id"], old.str("name"), old.str("target_group_id"), ids, old.str("created_by")))
        announce(updated, "reaction-space-updated", updated)
        ok(updated)
    }
    delete("${P}reaction-spaces/{id}") { req ->
        profileOf(req) ?: return@delete unauthorized()
        if (!spaces.removeIf { it.str("id") == req["id"] }) return@delete notFound("reaction space ${req["id"]}")
        ok(JsonObject())
    }

    // A reaction is one of the space's packs' emojis; the same reaction of a profile to a target is kept once.
    post("${P}reaction-spaces/{id}/user-reactions") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val space = spaces.byId(req["id"]) ?: return@post notFound("reaction space ${req["id"]}")
        val body = req.json()
        val target = body.str("target_id") ?: return@post error(400, "invalid", "target_id")
        val reactionId = body.str("reaction_id")
        val offered = space.getAsJsonArray("reaction_pack_ids").mapNotNull { packs.byId(it.asString) }.flatMap { it.objects("emojis") }
        if (offered.none { it.str("id") == reactionId }) return@post error(400, "invalid", "no reaction $reactionId in this space")
        synchronized(userReactions) {
            userReactions.firstOrNull { it.str("reaction_space_id") == req["id"] && it.str("target_id") == target &&
                it.str("reaction_id") == reactionId && it.str("reacted_by_id") == profile.str("id") }
        }?.let { return@post ok(it) }
        val reaction = store.save("melmetixUserReactions", obj("id" to store.newId(), "target_id" to target, "client_id" to space.str("client_id"),
            "reacted_by_id" to profile.str("id"), "created_at" to java.time.Instant.now().toString(), "reaction_id" to reactionId,
            "reaction_space_id" to req["id"], "custom_data" to body.str("custom_data")))
        announce(space, "user-reaction-added", reaction)
        created(reaction)
    }
    get("${P}reaction-spaces/{id}/user-reactions") { req ->
        page(synchronized(userReactions) {
            userReactions.filter { r -> r.str("reaction_space_id") == req["id"] &&
                listOf("reaction_space_id", "target_id", "reaction_id", "reacted_by_id").all { k -> req.query[k]?.let { r.str(k) == it } ?: true } }
        })
    }
    // Per target asked for (else each target reacted to), each reaction's count and the reader's own reaction of that kind.
    get("${P}reaction-spaces/{id}/user-reactions/counts") { req ->
        val profile = profileOf(req) ?: return@get unauthorized()
        val inSpace = synchronized(userReactions) { userReactions.filter { it.str("reaction_space_id") == req["id"] } }
        page(req.queryAll("target_id").ifEmpty { inSpace.mapNotNull { it.str("target_id") }.distinct() }.map { target ->
            obj("target_id" to target, "reactions" to inSpace.filter { it.str("target_id") == target }.groupBy { it.str("reaction_id") }.map { (id, list) ->
                obj("reaction_id" to id, "count" to list.size,
                    "self_reacted_user_reaction_id" to list.firstOrNull { it.str("reacted_by_id") == profile.str("id") }?.str("id"))
            })
        })
    }
    // Only the profile that reacted removes its reaction.
    delete("${P}reaction-spaces/{id}/user-reactions/{reactionId}") { req ->
        val profile = profileOf(req) ?: return@delete unauthorized()
        val reaction = userReactions.byId(req["reactionId"])?.takeIf { it.str("reaction_space_id") == req["id"] } ?: return@delete notFound("user reaction")
        if (reaction.str("reacted_by_id") != profile.str("id")) return@delete error(403, "forbidden", "not the profile's reaction")
        userReactions.remove(reaction)
        spaces.byId(req["id"])?.let { announce(it, "user-reaction-removed", reaction) }
        ok(JsonObject())
    }
}

/**
 * Quests (from the data set) and the profiles' progress in them: a task is complete when its
 * progress reaches its target, a quest when all its tasks are; its rewards are then unclaimed until
 * the profile claims them. A leaderboard (from the data set) ranks the profiles by the amount of its
 * reward item in the quest rewards they claimed; a profile that claimed none of it has no entry.
 */
private fun Router.questRoutes(store: Store, profileOf: (Req) -> JsonObject?) {
    val quests = store.list("melmetixQuests")
    val userQuests = store.list("melmetixUserQuests")
    fun rewards(q: JsonObject) = q.objects("rewards").map { r ->
        obj("id" to r.str("id"), "quest_id" to q.str("id"), "reward_item_id" to r.str("reward_item_id"), "reward_item_amount" to r.get("reward_item_amount"))
    }
    fun quest(q: JsonObject) = obj("id" to q.str("id"), "client_id" to "weldaria-engagement", "name" to q.str("name"),
        "description" to q.str("description"), "created_at" to q.str("created_at"),
        "quest_tasks" to q.objects("quest_tasks").map { t -> t.deepCopy().apply { addProperty("quest_id", q.str("id")) } },
        "quest_rewards_url" to "${store.baseUrl}${P}quest-rewards/?quest_id=${q.str("id")}")
    fun target(task: JsonObject) = task.get("target_value")?.asFloat ?: 1f
    // A stored user quest holds the quest id, its status, rewards status and tasks (id, quest_task_id, progress, status).
    fun userQuest(u: JsonObject): JsonObject {
        val q = quests.byId(u.str("quest_id")!!)!!
        val tasks = u.objects("tasks").map { t ->
            obj("id" to t.str("id"), "quest_task" to quest(q).objects("quest_tasks").byId(t.str("quest_task_id")!!),
                "status" to t.str("status"), "progress" to t.get("progress"))
        }
        return obj("id" to u.str("id"), "profile_id" to u.str("profile_id"), "quest" to quest(q), "status" to u.str("status"),
            "rewards_status" to u.str("rewards_status"), "user_quest_tasks" to tasks, "created_at" to u.str("created_at"))
    }
    fun settle(u: JsonObject) {
        val tasks = u.getAsJsonArray("tasks").map { it.asJsonObject }
        val complete = tasks.all { it.str("status") == "complete" }
        if (complete && u.str("status") != "complete") u.addProperty("rewards_status", "unclaimed")
        u.addProperty("status", if (complete) "complete" else "incomplete")
    }
    fun setProgress(u: JsonObject, t: JsonObject, progress: Float) {
        val q = quests.byId(u.str("quest_id")!!)!!
        val target = target(q.objects("quest_tasks").byId(t.str("quest_task_id")!!)!!)
        t.addProperty("progress", minOf(progress, target))
        t.addProperty("status", if (progress >= target) "complete" else "incomplete")
        settle(u)
    }

    get("${P}quests") { req -> page(quests.filter { q -> req.query["id"]?.let { q.str("id") == it } ?: true }.map(::quest)) }
    get("${P}quest-rewards") { req -> page(quests.filter { it.str("id") == req.query["quest_id"] }.flatMap(::rewards)) }

    post("${P}user-quests") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val q = req.json().str("quest_id")?.let { quests.byId(it) } ?: return@post notFound("quest")
        val u = obj("id" to store.newId(), "profile_id" to profile.str("id"), "quest_id" to q.str("id"), "status" to "incomplete",
            "rewards_status" to null, "created_at" to java.time.Instant.now().toString(),
            "tasks" to q.objects("quest_tasks").map { obj("id" to store.newId(), "quest_task_id" to it.str("id"), "progress" to 0, "status" to "incomplete") })
        created(userQuest(store.save("melmetixUserQuests", u)))
    }
    get("${P}profiles/{profileId}/user-quests") { req ->
        profileOf(req) ?: return@get unauthorized()
        page(synchronized(userQuests) {
            userQuests.filter { it.str("profile_id") == req["profileId"] }
                .filter { u -> req.query["id"]?.let { u.str("id") == it } ?: true }
                .filter { u -> req.query["quest_id"]?.let { u.str("quest_id") == it } ?: true }
                .filter { u -> req.query["status"]?.let { u.str("status").equals(it, ignoreCase = true) } ?: true }
                .filter { u -> req.query["rewards_status"]?.let { u.str("rewards_status").equals(it, ignoreCase = true) } ?: true }
        }.map(::userQuest))
    }
    get("${P}user-quests/{id}") { req -> userQuests.byId(req["id"])?.let { ok(userQuest(it)) } ?: notFound("user quest") }
    // Sets the status of the listed tasks, or claims the rewards of a completed quest.
    patch("${P}user-quests/{id}") { req ->
        val profile = profileOf(req) ?: return@patch unauthorized()
        val u = userQuests.byId(req["id"])?.takeIf { it.str("profile_id") == profile.str("id") } ?: return@patch notFound("user quest")
        val body = req.json()
        body.objects("user_quest_tasks").forEach { change ->
            val t = u.objects("tasks").byId(change.str("id")!!) ?: return@patch notFound("user quest task ${change.str("id")}")
            val target = target(quests.byId(u.str("quest_id")!!)!!.objects("quest_tasks").byId(t.str("quest_task_id")!!)!!)
            setProgress(u, t, if (change.str("status") == "complete") target else 0f)
        }
        if (body.str("rewards_status") == "claimed") {
            if (u.str("rewards_status") != "unclaimed") return@patch error(400, "invalid", "no rewards to claim")
            u.addProperty("rewards_status", "claimed")
        }
        ok(userQuest(u))
    }
    post("${P}user-quest-task-progress") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val body = req.json()
        val taskId = body.str("user_quest_task_id") ?: return@post error(400, "invalid", "user_quest_task_id")
        val u = synchronized(userQuests) { userQuests.firstOrNull { it.str("profile_id") == profile.str("id") && it.objects("tasks").byId(taskId) != null } }
            ?: return@post notFound("user quest task $taskId")
        val t = u.objects("tasks").byId(taskId)!!
        val progress = body.get("custom_progress")?.asFloat ?: (t.get("progress").asFloat + (body.get("custom_increment")?.asFloat ?: 1f))
        setProgress(u, t, progress)
        ok(obj("user_quest" to userQuest(u)))
    }
    get("${P}user-quest-rewards") { req ->
        profileOf(req) ?: return@get unauthorized()
        val u = req.query["user_quest_id"]?.let { userQuests.byId(it) } ?: return@get notFound("user quest")
        val status = u.str("rewards_status") ?: return@get page(emptyList())
        if (req.query["reward_status"]?.let { it != status } == true) return@get page(emptyList())
        page(rewards(quests.byId(u.str("quest_id")!!)!!).map { r ->
            obj("id" to "${u.str("id")}-${r.str("id")}", "user_quest_id" to u.str("id"), "quest_reward" to r, "reward_status" to status)
        })
    }

    val leaderboards = store.list("melmetixLeaderboards")
    // Each profile's sum of the reward item's amounts in its claimed quest rewards.
    fun scores(item: String?) = synchronized(userQuests) { userQuests.filter { it.str("rewards_status") == "claimed" } }
        .flatMap { u -> rewards(quests.byId(u.str("quest_id")!!)!!).filter { it.str("reward_item_id") == item }
            .map { u.str("profile_id") to it.get("reward_item_amount").asInt } }
        .groupBy({ it.first }, { it.second }).mapValues { it.value.sum() }
    get("${P}leaderboards/{id}") { req ->
        val lb = leaderboards.byId(req["id"]) ?: return@get notFound("leaderboard ${req["id"]}")
        ok(lb.deepCopy().apply { addProperty("entry_detail_url_template", "${store.baseUrl}${P}leaderboards/${req["id"]}/entries/{profile_id}/") })
    }
    // The rank counts the profiles with a higher score; the percentile rank is the share of profiles scoring as much or less.
    get("${P}leaderboards/{id}/entries/{profileId}") { req ->
        val lb = leaderboards.byId(req["id"]) ?: return@get notFound("leaderboard ${req["id"]}")
        val scores = scores(lb.getAsJsonObject("reward_item").str("id"))
        val score = scores[req["profileId"]] ?: return@get notFound("leaderboard entry of profile ${req["profileId"]}")
        ok(obj("profile_id" to req["profileId"], "profile_nickname" to store.list("melmetixProfiles").byId(req["profileId"])?.str("nickname"),
            "rank" to 1 + scores.values.count { it > score }, "percentile_rank" to 100.0 * scores.values.count { it <= score } / scores.size, "score" to score))
    }
}
