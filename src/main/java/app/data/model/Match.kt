/*
 * Holds one fixture's data: season, competition, edition, gameweek, group, venue, both teams with
 * their scores and formations, the period, date, time, referees, broadcasters and attendance. Only
 * the two scorer lists are nullable, so callers must handle a missing list apart from an empty
 * one.
 */
package app.data.model

import app.squad.Venue
import app.classification.Gameweek
import app.teams.Group
import events.EventsData
import competition.Competition
import competition.Edition
import competition.MatchInfo
import competition.Season

/**
 * The winning side is a full TeamMatch, just like the home and away sides.
 */
data class Match(
        val id: String,
        val slug: String,
        val season: Season,
        val competition: Competition,
        val edition: Edition,
        val gameweek: Gameweek,
        val group: Group,
        val venue: Venue,
        val homeTeam: TeamMatch,
        val awayTeam: TeamMatch,
        val winnerTeam: TeamMatch,
        val homeScore: Int,
        val awayScore: Int,
        val homeFormation: String,
        val awayFormation: String,
        val period: MatchInfo,
        val enabledLayout: Boolean,
        val date: String,
        val time: String,
        val referees: List<Referees>,
        val broadcasters: List<Broadcasters>,
        val name: String,
        val shortName: String,
        val attendance: String,
        val homeScorers: List<EventsData>?,
        val awayScorers: List<EventsData>?,
)
