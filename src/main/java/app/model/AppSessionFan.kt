package app.model

import app.user2.FanUser

/** The logged-in fan of the session; null for a guest. */
fun AppSession.getFanMe(): FanUser? = fan
