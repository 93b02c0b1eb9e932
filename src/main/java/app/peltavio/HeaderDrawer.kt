/*
 * Builds the header of a match detail screen in Compose: a hero image or two-colour background,
 * with a column of top bar, competition and venue, a team–score–team row, optional attendance and
 * an optional countdown on top. HeaderDrawer reads events from SummaryViewModel and passes them
 * down to each team's column, where goals from the match's scorer lists and from the events feed
 * are merged. Which pieces appear is chosen by the cl0 predicates on match.period.type and by
 * fullScreen. Colours come from LocalDetailMatchColors or getDetailMatchColors with `!!`, so each
 * colour used must be set in the active palette or composition throws.
 */
package app.peltavio

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.data.model.Match
import app.data.model.TeamMatch
import app.match.theme.LocalDetailMatchColors
import app.match.theme.getDetailMatchColors
import app.model.Image as ImageHero
import app.model.ImageSize2
import app.repositories.ErrorResult
import app.result.Result
import app.utils.DateUtils
import app.fenbevik.getPlaceholderShieldByTheme
import app.fenbevik.loadImage
import app.fenbevik.ShowBiColorBackgroundPeltaVio
import app.buttons.imageUrlForSize
import calendar.carousel.DisplayErrorMatch
import com.google.android.gms.internal.ads.cl0
import com.weldaria.maker.common.R
import com.weldaria.maker.football.ui.gamedetail.summary.SummaryViewModel
import events.EventType
import events.EventsData
import events.EventsMatch
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.time.Duration
import java.time.Instant
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import java.util.TimeZone
import theme.LocalCurrentTheme
import theme.LocalObjectStyle
import theme.LocalSpacings
import theme.LocalTypography
import theme.ThemeMode
import theme.getObjectStyle
import theme.getSpacings
import theme.getTypography

/**
 * Entry point of the header. In fullScreen the caller's modifier sizes the box and a tap sends the
 * match to onMatchClick. Otherwise the box takes its intrinsic max height, the tap does nothing
 * and the back button may show.
 */
@Composable
fun HeaderDrawer(
	match: Match,
	imageHeroFootball: ImageHero,
	showBackIcon: Boolean,
	fullScreen: Boolean = false,
	modifier: Modifier = Modifier,
	onBack: () -> Unit,
	onMatchClick: (Match) -> Unit,
	model: SummaryViewModel = hiltViewModel()
) {
	// Unchecked cast: composition throws ClassCastException if the view model exposes any other
	// UiState subtype at this moment.
	val uiState = model.uiState.value as SummaryViewModel.UiStateEvents
	val events = uiState.eventsMatch
	// Starts at 0.dp, so in compact mode the hero image has no height until the column below has
	// been laid out once and reports its size.
	var headerHeight by remember { mutableStateOf(0.dp) }
	val density = LocalDensity.current
	// Image and column are stacked in one Box, so the text column draws over the image.
	Box(
		modifier = (if (fullScreen) modifier else Modifier.height(IntrinsicSize.Max))
			.clickable {
				if (fullScreen) onMatchClick(match)
			}
	) {
		// An empty URL shows the two-colour background instead of loading an image.
		if (imageHeroFootball.url.isEmpty()) {
			ShowBiColorBackgroundPeltaVio()
		} else {
			loadImage(
				url = imageUrlForSize(imageHeroFootball, ImageSize2.LARGE),
				modifier =
					if (fullScreen) Modifier.fillMaxSize()
					else Modifier
						.fillMaxWidth()
						.height(headerHeight),
				contentScale = ContentScale.Crop,
				placeholder = if (LocalCurrentTheme.current == ThemeMode.LIGHT) R.drawable.placeholder_match_light else R.drawable.placeholder_match_dark
			)
		}
		// onGloballyPositioned sits inside the padding, so it measures the content without the
		// bottom 16.dp. That is added back, e.g. 300 px at density 2 gives 150.dp + 16.dp = 166.dp
		// for the image.
		Column(
			modifier = Modifier
				.padding(start = 8.dp, end = 8.dp, bottom = 16.dp)
				.onGloballyPositioned { coordinates -> headerHeight = with(density) { coordinates.size.height.toDp() } + 16.dp },
			verticalArrangement = Arrangement.Top
		) {
			ShowHeaderTopBar(match, showBackIcon, onBack, fullScreen)
			ShowVenueCompetition(match)
			ShowMiddleContent(match, events, fullScreen)
			// The countdown is only built in fullScreen and when cl0.h accepts the period type.
			if (fullScreen && cl0.h(match.period.type)) {
				val startDateTime = match.time
				val context = LocalContext.current
				// An empty or unparseable match.time gives an empty string, which ShowCountDown
				// renders as nothing.
				val countdownText = if (startDateTime.isEmpty() || DateUtils.parseDate(startDateTime) == null) {
					""
				} else {
					val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault())
						.apply { timeZone = TimeZone.getTimeZone("UTC") }
					// The game's date and time are read in the device's zone; an unreadable time
					// leaves the countdown empty.
					val startDate = DateUtils.parseDate(startDateTime)!!.toInstant()
					val nowInDeviceTZ = Instant.now().atZone(ZoneId.systemDefault()).toInstant()
					val countdownDuration = Duration.between(nowInDeviceTZ, startDate)
					// Splits the duration into fields: toHours() % 24 and toMinutes() % 60 drop
					// the parts already counted in days and hours. For example, 1 day 3 h 5 min 7
					// s gives 1, 3, 5, 7.
					val days = countdownDuration.toDays()
					val hours = countdownDuration.toHours() % 24
					val minutes = countdownDuration.toMinutes() % 60
					val seconds = countdownDuration.seconds % 60
					val daysTrans = context.getString(R.string.short_day)
					val hoursTrans = context.getString(R.string.short_hour)
					val minutesTrans = context.getString(R.string.short_minute)
					val secondsTrans = context.getString(R.string.short_second)
					val nowUtc = nowInDeviceTZ.toString()
					// Compares the raw match.time text with the ISO-8601 text of the current
					// instant. Only a non-negative result keeps the countdown, otherwise it is
					// empty.
					val compare = startDateTime.compareTo(nowUtc)
					if (compare >= 0) {
						// %02d pads each field to at least two digits, so 1, 3, 5, 7 become "01",
						// "03", "05", "07", each followed by its localized unit string. Days above
						// 99 show all their digits.
						val daysStr = "%02d$daysTrans %02d$hoursTrans %02d${minutesTrans} %02d${secondsTrans}"
						String.format(daysStr, days, hours, minutes, seconds)
					} else {
						""
					}
				}
				ShowCountDown(countdownText)
			}
		}
	}
}

/**
 * Top row: an optional back button, then a centred date or period label, then a live tag, all
 * stacked in one Box.
 */
@Composable
fun ShowHeaderTopBar(
	match: Match,
	showBackIcon: Boolean,
	onBack: () -> Unit,
	fullScreen: Boolean
) {
	Box(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 26.dp)
	) {
		// The back button appears only outside fullScreen and only when showBackIcon is true.
		if (!fullScreen) {
			if (showBackIcon) {
				IconButton(onClick = onBack) { HeaderDrawerComposables.backIconContent() }
			}
		}

		when {
			// The first matching branch wins. The date shows when cl0.h or cl0.g accepts the type,
			// and the period name shows only otherwise when cl0.d does.
			cl0.h(match.period.type)
					|| cl0.g(match.period.type) -> {
				val time = match.date
				// LocalDate.parse needs an ISO yyyy-MM-dd string and throws on anything else. The
				// month abbreviation follows the default locale and is uppercased.
				val formattedDate = LocalDate.parse(time)
					.format(DateTimeFormatter.ofPattern("d MMM yyyy"))
					.uppercase()

				TextTemplatePeltaVio(
					stringResource = formattedDate,
					style = LocalTypography.current.text10bUppercase,
					modifier = Modifier
						.padding(top = LocalSpacings.current.size30)
						.fillMaxWidth(),
					color = LocalDetailMatchColors.current.dateTextColor!!,
					textAlign = TextAlign.Center
				)
			}

			// In this branch the raw period name is shown instead of a date.
			cl0.d(match.period.type) -> {
				TextTemplatePeltaVio(
					stringResource = match.period.name,
					style = LocalTypography.current.text10bUppercase,
					modifier = Modifier
						.padding(top = LocalSpacings.current.size30)
						.fillMaxWidth(),
					color = LocalDetailMatchColors.current.dateTextColor!!,
					textAlign = TextAlign.Center
				)
			}
		}

		// Checked apart from the when above, so the live tag can show together with the date or
		// period label.
		if (cl0.e(match.period.type)) {
			HeaderLiveMatch(match)
		}
	}
}

/**
 * Middle band: home team, time or score, away team, then an attendance line when attendance text
 * is present.
 */
@Composable
fun ShowMiddleContent(
	match: Match,
	events: Result<ErrorResult, EventsMatch>,
	fullScreen: Boolean
) {
	Row(
		modifier = Modifier
			.padding(top = 48.dp),
		horizontalArrangement = Arrangement.Start
	) {
		// Weights 1 : 0.8 : 1 split the width into about 35.7 %, 28.6 % and 35.7 % of the row.
		Box(modifier = Modifier.weight(1f)) { DisplayTeam(match, match.homeTeam, events, fullScreen) }
		Box(modifier = Modifier.weight(0.8f), contentAlignment = Alignment.Center) {
			DisplayTimeResultMatch(match,)
		}
		Box(modifier = Modifier.weight(1f)) { DisplayTeam(match, match.awayTeam, events, fullScreen) }
	}

	// An empty attendance string hides the whole row. Non-numeric text still shows the icon and
	// label, with an empty number.
	if (match.attendance.isNotEmpty()) {
		Row(
			modifier = Modifier
				.fillMaxWidth()
				.padding(horizontal = 8.dp, vertical = LocalSpacings.current.size40),
			horizontalArrangement = Arrangement.Center,
			verticalAlignment = Alignment.CenterVertically
		) {
			DisplayAttendance(match)
		}
	}
}

/**
 * Competition name above venue name, both centred. The competition uses TextTemplatePeltaVio's
 * default style and colour.
 */
@Composable
fun ShowVenueCompetition(match: Match) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = LocalSpacings.current.size50),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// Competition
		TextTemplatePeltaVio(match.competition.name)

		// Venue
		TextTemplatePeltaVio(
			stringResource = match.venue.name,
			style = LocalTypography.current.text10m,
			modifier = Modifier.padding(top = 12.dp),
			color = LocalDetailMatchColors.current.venueTextColor!!
		)
	}
}

/**
 * Draws the "starts in" title and the countdown, or nothing when the text is empty.
 */
@Composable
fun ShowCountDown(
	countdownText: String
) {
	if(countdownText.isNotEmpty()){
		Column(
			modifier = Modifier.fillMaxWidth(),
			verticalArrangement = Arrangement.Center,
			horizontalAlignment = Alignment.CenterHorizontally
		) {
			Text(
				stringResource(R.string.hero_starts_in),
				modifier = Modifier.padding(top = getSpacings().size60),
				color = getDetailMatchColors().countDownTitleTextColor!!,
				style = getTypography().text10m
			)
			Text(
				countdownText,
				modifier = Modifier.padding(top = getSpacings().size30),
				color = getDetailMatchColors().countDownTextColor!!,
				style = getTypography().text10m
			)
		}
	}
}

/**
 * Draws one form result as an 18.dp coloured circle with a short localized letter.
 */
@Composable
fun ShowStreak(streak: String) {

	// Case-insensitive: "W" and "L" pick their own colours. Any other value, including an empty
	// string, gets the third colour set.
	Box(
		modifier = Modifier
			.size(18.dp)
			.clip(CircleShape)
			.background(
				when (streak.uppercase()) {
					"W" -> LocalDetailMatchColors.current.showStreakBoxBgColorW!!
					"L" -> LocalDetailMatchColors.current.showStreakBoxBgColorL!!
					else -> LocalDetailMatchColors.current.showStreakBoxBgColorE!!
				}
			),
		contentAlignment = Alignment.Center
	) {
		// The same three-way split as the background, so colour and label always agree.
		when (streak.uppercase()) {
			"W" -> Text(
				stringResource(R.string.victory_streak),
				color = LocalDetailMatchColors.current.showStreakTextColorV!!,
				style = LocalTypography.current.textStreak
			)

			"L" -> Text(
				stringResource(R.string.lose_streak),
				color = LocalDetailMatchColors.current.showStreakTextColorD!!,
				style = LocalTypography.current.textStreak
			)

			else -> Text(
				stringResource(R.string.draw_streak),
				color = LocalDetailMatchColors.current.showStreakTextColorE!!,
				style = LocalTypography.current.textStreak
			)
		}
	}
}

/**
 * Centred live tag with an icon and the period's short status.
 */
@Composable
fun HeaderLiveMatch(match: Match) {
	// Any non-zero small corner gives a 32.dp pill; zero keeps square corners.
	val cornerRadius = if (LocalObjectStyle.current.corners.small != 0.dp) 32.dp else 0.dp

	Row(
		modifier = Modifier.fillMaxWidth(),
		horizontalArrangement = Arrangement.Center
	) {
		// Flat card (elevation 0) whose fill comes from the palette's live tag colour.
		Card(
			modifier = Modifier.padding(top = 10.dp),
			shape = RoundedCornerShape(cornerRadius),
			backgroundColor = LocalDetailMatchColors.current.liveTagBgColor!!,
			elevation = 0.dp
		) {
			Row(
				modifier = Modifier.padding(horizontal = 8.8.dp, vertical = 6.5.dp),
				horizontalArrangement = Arrangement.Start
			) {
				Image(
					painter = painterResource(id = com.weldaria.maker.football.R.drawable.ic_live),
					contentDescription = stringResource(R.string.live),
					modifier = Modifier.padding(top = 3.dp, end = 4.dp),
					colorFilter = ColorFilter.tint(getDetailMatchColors().liveTagTextColor!!)
				)

				// The period's short name, or its name when that is empty.
				val statusText = match.period.shortName.ifEmpty { match.period.name }
				TextTemplatePeltaVio(
					stringResource = statusText,
					color = getDetailMatchColors().liveTagTextColor!!
				)
			}
		}
	}
}

/**
 * One team column: shield, name and, depending on period type and fullScreen, form circles and
 * goal scorers.
 */
@Composable
fun DisplayTeam(
	match: Match,
	team: TeamMatch,
	events: Result<ErrorResult, EventsMatch>,
	fullScreen: Boolean
) {
	Column(
		modifier = Modifier.fillMaxWidth(),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		loadImage(
			url = team.shieldUrl,
			modifier = Modifier.size(56.dp),
			contentScale = ContentScale.Fit,
			placeholder = getPlaceholderShieldByTheme()
		)
		// The short name is preferred and the full name is used when the short one is empty. With
		// both empty the label is blank.
		val label = team.shortName.ifEmpty { team.name.ifEmpty { "" } }
		Text(
			label,
			color = LocalDetailMatchColors.current.teamTextColor!!,
			textAlign = TextAlign.Center,
			overflow = TextOverflow.Ellipsis,
			maxLines = 2,
			style = LocalTypography.current.text10bUppercase
		)
		// Form circles show only when cl0.h accepts the period type.
		if (cl0.h(match.period.type)) {
			DisplayStreakGame(team)
		}
		// Goal scorers are listed only in the compact header, and only when cl0.e or cl0.g accepts
		// the period type.
		if (!fullScreen) {
			val statusCode = match.period.type
			if (cl0.e(statusCode) || cl0.g(statusCode)) {
				Box(modifier = Modifier.padding(vertical = 2.dp))
				GetGoalPlayers(events, team, match)
			}
		}
	}
}

/**
 * Draws the team's streakGame entries as evenly spaced circles, at most five. An empty list gives
 * an empty row.
 */
@Composable
fun DisplayStreakGame(team: TeamMatch) {
	val size = team.streakGame.size
	Row(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 12.dp),
		horizontalArrangement = Arrangement.SpaceEvenly
	) {
		// Only the last five results are shown
		if (size >= 5) {
			// For a list of 7, the slice covers indices 2 until 7, that is the last five entries
			// in list order.
			for (streak in team.streakGame.slice(size - 5 until size)) {
				ShowStreak(streak)
			}
		} else {
			for (streak in team.streakGame) {
				ShowStreak(streak)
			}
		}
	}
}

/**
 * Chooses the centre content. cl0.h shows the kick-off time, otherwise cl0.d shows the period name
 * as an error. The score is checked separately, and if no predicate matches the centre stays
 * empty.
 */
@Composable
fun DisplayTimeResultMatch(match: Match) {
	val status = match.period
	if (cl0.h(status.type)) {
		DisplayTimePreviewMatch(match)
	} else if (cl0.d(status.type)) {
		DisplayErrorMatch(status.name)
	}
	// Independent of the branches above, so the score is also drawn wherever these predicates
	// overlap with h or d.
	if (cl0.e(status.type) || cl0.g(status.type)) {
		DisplayResultLivePostMatch(match)
	}
}

/**
 * Fixed 94.dp height keeps the middle band the same height as the score view.
 */
@Composable
fun DisplayTimePreviewMatch(match: Match) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.height(94.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Card(
			modifier = Modifier.padding(top = 10.dp),
			shape = RoundedCornerShape(LocalObjectStyle.current.corners.card),
			backgroundColor = LocalDetailMatchColors.current.scoreBgColor!!,
			elevation = 0.dp
		) {
			// An empty time shows a spacer with 15.dp above and below inside the card, 30.dp in
			// all, so the card keeps some height.
			if (match.time.isNotEmpty()) {
				// A non-empty but unparseable time falls back to an empty string, leaving an empty
				// card.
				val time = DateUtils.parseDate(match.time)?.let { DateUtils.formatTime(it) } ?: ""
				Text(
					time,
					modifier = Modifier
						.background(Color.Transparent)
						.padding(horizontal = 9.5.dp, vertical = 5.dp),
					color = LocalDetailMatchColors.current.scoreTextColor!!,
					style = LocalTypography.current.textScore
				)
			} else {
				Spacer(modifier = Modifier.padding(vertical = 15.dp))
			}
		}
	}
}

/**
 * Two score cards side by side, with a "final" label underneath when cl0.g accepts the period
 * type.
 */
@Composable
fun DisplayResultLivePostMatch(match: Match) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.height(94.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Row(
			modifier = Modifier.fillMaxWidth(),
			horizontalArrangement = Arrangement.SpaceEvenly
		) {
			// The home card uses scoreLiveBgColor and the away card uses scoreBgColor, so the two
			// scores get different backgrounds.
			Card(
				modifier = Modifier.padding(top = 10.dp),
				shape = RoundedCornerShape(getObjectStyle().corners.card),
				backgroundColor = getDetailMatchColors().scoreLiveBgColor!!,
				elevation = 0.dp
			) {
				Text(
					match.homeScore.toString(),
					modifier = Modifier
						.background(Color.Transparent)
						.padding(horizontal = 13.5.dp, vertical = 5.dp),
					color = LocalDetailMatchColors.current.scoreTextColor!!,
					style = LocalTypography.current.textScore
				)
			}
			Card(
				modifier = Modifier.padding(top = 10.dp),
				shape = RoundedCornerShape(getObjectStyle().corners.card),
				backgroundColor = getDetailMatchColors().scoreBgColor!!,
				elevation = 0.dp
			) {
				Text(
					match.awayScore.toString(),
					modifier = Modifier
						.background(Color.Transparent)
						.padding(horizontal = 13.5.dp, vertical = 5.dp),
					color = LocalDetailMatchColors.current.scoreTextColor!!,
					style = LocalTypography.current.textScore
				)
			}
		}
		// The "final" label shows only when cl0.g accepts the period type.
		if (cl0.g(match.period.type)) {
			TextTemplatePeltaVio(
				stringResource = stringResource(R.string.final_match),
				modifier = Modifier.padding(top = 8.dp)
			)
		}
	}
}

/**
 * Collects the goals credited to one team and draws one line per goal.
 */
@Composable
fun GetGoalPlayers(
	events: Result<ErrorResult, EventsMatch>,
	team: TeamMatch,
	match: Match
) {
	val goals = mutableListOf<EventsData>()
	val homeTeamId = match.homeTeam.id
	val teamId = team.id
	// Home or away is decided by id alone. A team whose id is not the home id is treated as away.
	val isHomeTeam = teamId == homeTeamId
	val teamGoals = if (isHomeTeam) match.homeScorers else match.awayScorers
	val rivalGoals = if (isHomeTeam) match.awayScorers else match.homeScorers

	// Goals scored by this team, without own goals
	if (teamGoals != null) {
		goals.addAll(teamGoals.filter { it.qualificationType.type != EventType.OWNGOAL.getType() })
	}
	// Own goals scored by the rival team
	if (rivalGoals != null) {
		goals.addAll(rivalGoals.filter { it.qualificationType.type == EventType.OWNGOAL.getType() })
	}

	// A failed events result is ignored, leaving only the match's own scorer lists. A null payload
	// is skipped the same way.
	when (events) {
		is Result.Success -> {
			events.data?.let { eventsMatch ->
				for (event in eventsMatch.data) {
					if (event.type.type == EventType.GOAL.getType()) {
						val isOwnGoal = event.qualificationType.type == EventType.OWNGOAL.getType()
						val isSameTeam = event.team.id == teamId
						// Keeps goals that count for this team: its own non-own goals, or own
						// goals by the other side. For example, an own goal recorded for the away
						// team is added to the home column.
						if (isOwnGoal && !isSameTeam || !isOwnGoal && isSameTeam) {
							goals.add(event)
						}
					}
				}
			}
		}

		is Result.Failure -> Unit
	}

	if (goals.size > 0) {
		// distinct() relies on EventsData equality, so a goal in both the scorer list and the
		// events feed is shown once only when the two objects compare equal.
		for (goal in goals.distinct()) {
			DisplayGoalPlayers(goal)
		}
	}
}

/**
 * One scorer line: player name, an own goal or penalty tag when that applies, and the minute.
 */
@Composable
fun DisplayGoalPlayers(event: EventsData) {
	Column(
		modifier = Modifier
			.fillMaxWidth()
			.padding(top = 4.dp),
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		Row(modifier = Modifier) {
			// The name is capped at 60.dp and cut with an ellipsis on a single line.
			Text(
				event.relatedPlayer.name,
				modifier = Modifier
					.widthIn(max = 60.dp)
					.wrapContentWidth(Alignment.CenterHorizontally),
				color = getDetailMatchColors().goalPlayersNickNameColor!!,
				overflow = TextOverflow.Ellipsis,
				maxLines = 1,
				style = getTypography().text10m
			)
			if (event.qualificationType.type == EventType.OWNGOAL.getType()) {
				Text(
					"(" + stringResource(R.string.own_goal_initials) + ")",
					color = getDetailMatchColors().goalPlayersNickNameColor!!,
					style = getTypography().text10m
				)
			}
			if (event.qualificationType.type == EventType.PENALTY.getType()) {
				Text(
					"(" + stringResource(R.string.penalty_initials) + ")",
					color = getDetailMatchColors().goalPlayersNickNameColor!!,
					style = getTypography().text10m
				)
			}
			// The minute gets an apostrophe suffix, e.g. 45 becomes "45'".
			Text(
				"${event.minute}'",
				modifier = Modifier.padding(start = 4.dp),
				color = getDetailMatchColors().goalPlayersTimeColor!!,
				style = getTypography().text10bUppercase
			)
		}
	}
}

/**
 * Icon, localized label and the formatted attendance number in one row, as children of the
 * caller's Row.
 */
@Composable
fun DisplayAttendance(match: Match) {
	Image(
		painter = painterResource(R.drawable.ic_person),
		contentDescription = "",
		modifier = Modifier
			.height(16.dp)
			.width(16.dp),
		contentScale = ContentScale.Crop,
		colorFilter = ColorFilter.tint(getDetailMatchColors().attendanceIconColor!!)
	)
	Spacer(modifier = Modifier.width(8.dp))
	Text(
		stringResource(R.string.attendees),
		color = getDetailMatchColors().attendanceTextColor!!,
		style = LocalTypography.current.text10m
	)
	Spacer(modifier = Modifier.width(8.dp))
	// toIntOrNull gives null for non-numeric text, and for values beyond the Int
	// range.
	val attendees: Number? = match.attendance.toIntOrNull()
	// The pattern groups digits in threes using the default locale's symbols. For example, 45000
	// gives "45,000" in a locale that uses a comma, and a null value gives an empty string.
	val attendeesText = attendees?.let { DecimalFormat("###,###.##").format(it) } ?: ""
	Text(
		attendeesText,
		color = getDetailMatchColors().attendanceTextColor!!
	)
}

/**
 * Shared single-line text with an ellipsis. The style and colour defaults come from composition
 * locals, so the default colour needs competitionTextColor to be set.
 */
@Composable
fun TextTemplatePeltaVio(
	stringResource: String,
	style: TextStyle = LocalTypography.current.text10bUppercase,
	modifier: Modifier = Modifier,
	color: Color = LocalDetailMatchColors.current.competitionTextColor!!,
	textAlign: TextAlign = TextAlign.Start
) {
	Text(
		stringResource,
		modifier = modifier,
		color = color,
		textAlign = textAlign,
		overflow = TextOverflow.Ellipsis,
		maxLines = 1,
		style = style
	)
}
