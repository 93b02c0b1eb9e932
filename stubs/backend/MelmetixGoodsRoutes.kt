// Part of the stand-in for the engagement SDK's server (com.melmetix, KtorNetworkApiClientImpl), which is not served: redemption keys, relationships between profiles and video rooms.
package backend

import com.google.gson.JsonObject

/**
 * Redemption keys (from the data set): an active key is redeemed once, by code or id, and is then the
 * profile's until it is unassigned. Relationships between profiles, of the data set's types. Video rooms.
 */
fun Router.goodsSocialVideoRoutes(store: Store, profileOf: (Req) -> JsonObject?) {
    val keys = store.list("melmetixRedemptionKeys")
    val profiles = store.list("melmetixProfiles")
    val types = store.list("melmetixProfileRelationshipTypes")
    val relationships = store.list("melmetixProfileRelationships")
    val rooms = store.list("melmetixVideoRooms")
    val now = { java.time.Instant.now().toString() }

    // A redeemed key is assigned to the profile that redeemed it.
    fun redeem(profile: JsonObject, k: JsonObject?): Resp {
        if (k == null) return notFound("redemption key")
        if (k.str("status") != "active") return error(400, "invalid", "redemption key ${k.str("status")}")
        k.addProperty("status", "redeemed"); k.addProperty("redeemed_by", profile.str("id")); k.addProperty("redeemed_at", now())
        k.addProperty("assigned_to", profile.str("id"))
        return ok(k)
    }
    get("${P}redemption-keys") { req ->
        val profile = profileOf(req) ?: return@get unauthorized()
        page(synchronized(keys) {
            keys.filter { it.str("assigned_to") == profile.str("id") && req.query["status"]?.let { s -> it.str("status") == s } ?: true }
        })
    }
    patch("${P}redemption-keys/code/{code}") { req ->
        val profile = profileOf(req) ?: return@patch unauthorized()
        if (req.json().str("status") != "redeemed") return@patch error(400, "invalid", "status")
        redeem(profile, keys.byId(req["code"], "code"))
    }
    // Redeems the key ({"status": "redeemed"}) or takes it back from its profile ({"assigned_to": null}).
    patch("${P}redemption-keys/{id}") { req ->
        val profile = profileOf(req) ?: return@patch unauthorized()
        val body = req.json()
        if (body.str("status") == "redeemed") return@patch redeem(profile, keys.byId(req["id"]))
        if (!body.has("assigned_to") || !body.get("assigned_to").isJsonNull) return@patch error(400, "invalid", "status or assigned_to")
        val k = keys.byId(req["id"])?.takeIf { it.str("assigned_to") == profile.str("id") } ?: return@patch notFound("redemption key")
        k.add("assigned_to", null)
        ok(k)
    }

    fun type(t: JsonObject) = t.deepCopy().apply { addProperty("url", "${store.baseUrl}${P}profile-relationship-types/${t.str("id")}/") }
    fun person(id: String?) = profiles.byId(id ?: "")?.let { obj("id" to it.str("id"), "nickname" to it.str("nickname"), "custom_data" to it.str("custom_data")) }
    fun relationship(r: JsonObject) = obj("id" to r.str("id"), "url" to "${store.baseUrl}${P}profile-relationships/${r.str("id")}/",
        "created_at" to r.str("created_at"), "relationship_type" to type(types.byId(r.str("relationship_type_key")!!, "key")!!),
        "from_profile" to person(r.str("from_profile_id")), "to_profile" to person(r.str("to_profile_id")))

    get("${P}profile-relationship-types") { req -> profileOf(req)?.let { page(types.map(::type)) } ?: unauthorized() }
    // A profile relates itself to another.
    post("${P}profile-relationships") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val body = req.json()
        val key = body.str("relationship_type_key")?.takeIf { types.byId(it, "key") != null } ?: return@post error(400, "invalid", "relationship_type_key")
        if (body.str("from_profile_id") != profile.str("id")) return@post error(403, "forbidden", "not the from profile")
        val to = body.str("to_profile_id")?.let { profiles.byId(it) } ?: return@post notFound("profile ${body.str("to_profile_id")}")
        created(relationship(store.save("melmetixProfileRelationships", obj("id" to store.newId(), "from_profile_id" to profile.str("id"),
            "to_profile_id" to to.str("id"), "relationship_type_key" to key, "created_at" to now()))))
    }
    get("${P}profile-relationships") { req ->
        profileOf(req) ?: return@get unauthorized()
        page(synchronized(relationships) {
            relationships.filter { r -> listOf("from_profile_id", "relationship_type_key", "to_profile_id").all { k -> req.query[k]?.let { r.str(k) == it } ?: true } }
        }.map(::relationship))
    }
    get("${P}profile-relationships/{id}") { req ->
        profileOf(req) ?: return@get unauthorized()
        relationships.byId(req["id"])?.let { ok(relationship(it)) } ?: notFound("profile relationship ${req["id"]}")
    }
    // Only the profile it starts from deletes a relationship.
    delete("${P}profile-relationships/{id}") { req ->
        val profile = profileOf(req) ?: return@delete unauthorized()
        val r = relationships.byId(req["id"]) ?: return@delete notFound("profile relationship ${req["id"]}")
        if (r.str("from_profile_id") != profile.str("id")) return@delete error(403, "forbidden", "not the from profile")
        relationships.remove(r)
        ok(JsonObject())
    }

    post("${P}video-rooms") { req ->
        val profile = profileOf(req) ?: return@post unauthorized()
        val body = req.json()
        val name = body.str("name")?.takeIf { it.isNotBlank() } ?: return@post error(400, "invalid", "name")
        created(store.save("melmetixVideoRooms", obj("id" to store.newId(), "created_by" to profile.str("id"), "name" to name,
            "description" to body.str("description"), "video_room_session_identifier" to "video-" + store.newId(),
            "client_id" to "weldaria-engagement")))
    }
    get("${P}video-rooms/{id}") { req ->
        profileOf(req) ?: return@get unauthorized()
        rooms.byId(req["id"])?.let { ok(it) } ?: notFound("video room ${req["id"]}")
    }
}
