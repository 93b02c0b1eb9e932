/*
 * Activity component for MainActivity: it injects the activity's fields and gives Hilt the set of
 * view-model class names and a view-model component builder. ComponentHolder.build creates it with
 * the application and activity-retained components, and both references stay fixed. Every
 * component builder it returns is new and carries both references, so the view models built
 * through one instance share one activity-retained component. BaseActivity reaches it through
 * generatedComponent, both for injection and for its default view-model factory.
 */
package app.di;

import app.analytics.AnalyticsTracker;
import app.deeplink.DeepLink;
import app.notify.PushLinkHandler;

import com.weldaria.maker.core.MainActivity;

import com.google.common.collect.ImmutableSet;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;

import java.util.Set;

/**
 * Extending ActivityComponentBase makes this type the MainActivityInjector that
 * ContextAvailableListener casts to.
 */
public final class ViewModelModule extends ActivityComponentBase {
  /**
   * Application component whose providers supply the session and remote-config values injected
   * below.
   */
  public final AppComponent appComponent;

  /**
   * The activity-retained component this module was built from. It is passed unchanged into every
   * ViewModelComponentImpl created below.
   */
  public final ActivityRetainedComponentImpl viewModelClassNames;

  /**
   * Neither reference is null-checked. A null appComponent surfaces as a NullPointerException in
   * injectMainActivity, and a null retained component is passed on to view-model builders
   * unchanged.
   */
  public ViewModelModule(
      AppComponent appComponent,
      ActivityRetainedComponentImpl viewModelClassNames) {
    this.appComponent = appComponent;
    this.viewModelClassNames = viewModelClassNames;
  }

  /**
   * Builds a new ViewModelComponentImpl on every call. BaseActivity's default factory takes the
   * key set and the component builder from the result.
   */
  @Override
  public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
    // getViewModelKeys is evaluated first, so every call builds a fresh key set as well as a fresh
    // ViewModelComponentImpl. HiltViewModelFactory then uses the keys to decide which requested
    // view models go through the component builder and which fall back to the framework default
    // factory.
    return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelComponentImpl(appComponent, viewModelClassNames));
  }

  // Class names of the view models available to this activity.
  @Override
  public final Set<String> getViewModelKeys() {
    // Each entry is a fully qualified class name and is matched against the requested view model's
    // class name. A renamed or moved class must therefore be updated here, or the request falls to
    // the framework default factory. ImmutableSet.copyOf builds a new set on every call and keeps
    // one copy of any repeated string. Two entries may share a simple name, like the two
    // StatsViewModel classes, because their packages differ.
    return ImmutableSet.copyOf(new String[] {"com.weldaria.maker.common.gallery.ui.allgalleries.AllGalleriesViewModel", "com.weldaria.maker.common.news.ui.allnews.AllNewsViewModel", "com.weldaria.maker.football.ui.allplayers.AllPlayersViewModel", "com.weldaria.maker.common.video.ui.allvideos.AllVideosViewModel", "com.weldaria.maker.common.components.audioplayer.AudioPlayerViewModel", "com.weldaria.maker.ui.banner.ui.BannerViewModel", "com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.CalendarCompetitionMatchesCarouselViewModel", "com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches.CalendarCompetitionMatchesViewModel", "com.weldaria.maker.football.ui.calendar.CalendarViewModel", "com.weldaria.maker.football.ui.classification.competition.ClassificationCompetitionViewModel", "com.weldaria.maker.football.ui.gamedetail.classificationmatchcenter.ClassificationPeltaVioViewModel", "com.weldaria.maker.football.ui.classification.ClassificationViewModel", "com.weldaria.maker.football.ui.clubscarousel.ClubsCarouselViewModel", "com.weldaria.maker.football.ui.listclubs.ClubsViewModel", "com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel", "com.weldaria.maker.core.ui.profile.ConsentsAllViewModel", "com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel", "com.weldaria.maker.ui.digitalmagazine.ui.DigitalMagazineViewModel", "com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel", "com.weldaria.maker.ui.ralrivel.ui.RalriVelViewModel", "com.weldaria.maker.common.components.error.ErrorViewModel", "com.weldaria.maker.ui.fenlavel.ui.FanDirectoriesViewModel", "com.weldaria.maker.core.ui.onboarding.favplayer.FavPlayerViewModel", "com.weldaria.maker.core.ui.onboarding.favteam.FavTeamViewModel", "com.weldaria.maker.core.ui.favourites.FavouritePlayerViewModel", "com.weldaria.maker.core.ui.favourites.FavouriteTeamViewModel", "com.weldaria.maker.football.ui.gamedetail.feed.FeedViewModel", "com.weldaria.maker.common.forms.FormViewModel", "com.weldaria.maker.common.gallery.ui.detail.GalleryDetailViewModel", "com.weldaria.maker.football.ui.games.GamesViewModel", "com.weldaria.maker.core.ui.generic.GenericScreenViewModel", "com.weldaria.maker.ui.shop.ui.GetShopInfoViewModel", "com.weldaria.maker.ui.hero.ui.HeroViewModel", "com.weldaria.maker.common.forms.validations.InputValidationFormViewModel", "com.weldaria.maker.core.ui.profile.ui.editprofile.validations.InputValidationViewModel", "com.weldaria.maker.common.gallery.ui.latestgalleries.LatestGalleriesViewModel", "com.weldaria.maker.common.news.ui.latestnews.LatestNewsViewModel", "com.weldaria.maker.common.video.ui.latestvideos.LatestVideosViewModel", "com.weldaria.maker.core.ui.layout.matchdetail.LayoutMatchDetailViewModel", "com.weldaria.maker.core.ui.profile.LegalConditionsViewModel", "com.weldaria.maker.football.ui.gamedetail.lineups.LineupsViewModel", "com.weldaria.maker.core.ui.login.LoginScreenViewModel", "com.weldaria.maker.core.ui.MakerAppScaffoldViewModel", "com.weldaria.maker.core.ui.MakerAppViewModel", "com.weldaria.maker.football.ui.gamedetail.quaviLor.QuaviLorViewModel", "com.weldaria.maker.football.ui.matchescurrentgameweek.MatchesCurrentGameweekViewModel", "com.weldaria.maker.core.ui.more.MoreViewModel", "com.weldaria.maker.common.components.navigationbar.ui.navigation.NavigationBarViewModel", "com.weldaria.maker.common.news.ui.detail.NewsDetailViewModel", "com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel", "com.weldaria.maker.core.ui.onboarding.OnBoardingViewModel", "com.weldaria.maker.common.validations.PasswordInputValidationViewModel", "com.weldaria.maker.football.ui.detail.PlayerDetailViewModel", "com.weldaria.maker.core.ui.previewapp.PreviewAppScreenViewModel", "com.weldaria.maker.core.ui.profile.PrivacyPolicyViewModel", "com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance.ProfileSportsAllianceViewModel", "com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel", "com.weldaria.maker.core.ui.profile.ui.consents.PutGuestUserViewModel", "com.weldaria.maker.common.components.reactions.ReactionsViewModel", "com.weldaria.maker.football.ui.teamdetailsingle.overview.gamesplayed.RecentlyPlayedGamesViewModel", "com.weldaria.maker.common.relatedcontent.ui.RelatedContentViewModel", "com.weldaria.maker.football.ui.meltavia.MeltaViaViewModel", "com.weldaria.maker.core.ui.search.validations.SearchValidationViewModel", "com.weldaria.maker.core.ui.search.SearchViewModel", "com.weldaria.maker.core.ui.favourites.SettingInterestsViewModel", "com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel", "com.weldaria.maker.common.signInWidget.SignInWidgetViewModel", "com.weldaria.maker.ui.slider.ui.SliderViewModel", "com.weldaria.maker.ui.splash.ui.SplashViewModel", "com.weldaria.maker.core.ui.sportsalliance.webview.SportsAllianceWebViewViewModel", "com.weldaria.maker.football.ui.teamdetailsingle.teamandstaff.squad.SquadViewModel", "com.weldaria.maker.football.ui.garroza.GarroZaViewModel", "com.weldaria.maker.football.ui.gamedetail.stats.StatsViewModel", "com.weldaria.maker.football.ui.stats.StatsViewModel", "com.weldaria.maker.football.ui.gamedetail.summary.SummaryViewModel", "com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleViewModel", "com.weldaria.maker.common.video.ui.detailvideo.VideoDetailViewModel", "com.weldaria.maker.football.ui.teamdetailsingle.videohighlights.VideoHighLightsViewModel", "com.weldaria.maker.common.components.webview.WebViewModuleViewModel"});
  }

  /**
   * ContextAvailableListener calls this once per activity. Telemetry, push-link and deep-link
   * objects are constructed directly on every call. The session and remote config come from the
   * application component's providers, so their sharing is decided there.
   */
  @Override
  public final void injectMainActivity(MainActivity mainActivity) {
    mainActivity.telemetry = new AnalyticsTracker();
    mainActivity.session = appComponent.sessionProvider.get();
    mainActivity.firebaseRemoteConfig = appComponent.firebaseRemoteConfigProvider.get();
    mainActivity.marketingCloud = new PushLinkHandler();
    mainActivity.handlerLinks = new DeepLink();
  }

  /**
   * Builds a separate component each time, with the same two components as getHiltInternalFactoryFactory().
   */
  @Override
  public final ViewModelComponentImpl getViewModelComponentBuilder(){
    // Hilt sets a handle and lifecycle on the returned builder for a single view model, so a new
    // object per call keeps those values apart.
    return new ViewModelComponentImpl(appComponent, viewModelClassNames);
  }
}
