/*
 * Creates view models on demand by mapping each view model's fully qualified class name to a
 * provider that constructs it. The constructor stores the app component and a SavedStateHandle,
 * then calls initialize, which gives every provider field a SwitchingProvider with its own index
 * from 0 to 78. getHiltViewModelMap collects those providers into an immutable map keyed by class
 * name. Calling get() on one of them switches on its index and builds a new view model.
 * Dependencies come from the app component's providers, and any view model that takes a handle
 * gets the factory's handle.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import androidx.lifecycle.ViewModel;

import com.google.common.collect.ImmutableMap;

import com.weldaria.maker.common.components.audioplayer.AudioPlayerViewModel;
import com.weldaria.maker.common.components.error.ErrorViewModel;
import com.weldaria.maker.common.components.navigationbar.ui.navigation.NavigationBarViewModel;
import com.weldaria.maker.common.components.reactions.ReactionsViewModel;
import com.weldaria.maker.common.components.webview.WebViewModuleViewModel;
import com.weldaria.maker.common.forms.FormViewModel;
import com.weldaria.maker.common.forms.validations.InputValidationFormViewModel;
import com.weldaria.maker.common.gallery.ui.allgalleries.AllGalleriesViewModel;
import com.weldaria.maker.common.gallery.ui.detail.GalleryDetailViewModel;
import com.weldaria.maker.common.gallery.ui.latestgalleries.LatestGalleriesViewModel;
import com.weldaria.maker.common.news.ui.allnews.AllNewsViewModel;
import com.weldaria.maker.common.news.ui.detail.NewsDetailViewModel;
import com.weldaria.maker.common.news.ui.latestnews.LatestNewsViewModel;
import com.weldaria.maker.common.relatedcontent.ui.RelatedContentViewModel;
import com.weldaria.maker.common.signInWidget.SignInWidgetViewModel;
import com.weldaria.maker.common.validations.PasswordInputValidationViewModel;
import com.weldaria.maker.common.video.ui.allvideos.AllVideosViewModel;
import com.weldaria.maker.common.video.ui.detailvideo.VideoDetailViewModel;
import com.weldaria.maker.common.video.ui.latestvideos.LatestVideosViewModel;
import com.weldaria.maker.core.ui.MakerAppScaffoldViewModel;
import com.weldaria.maker.core.ui.MakerAppViewModel;
import com.weldaria.maker.core.ui.favourites.FavouritePlayerViewModel;
import com.weldaria.maker.core.ui.favourites.FavouriteTeamViewModel;
import com.weldaria.maker.core.ui.favourites.SettingInterestsViewModel;
import com.weldaria.maker.core.ui.generic.GenericScreenViewModel;
import com.weldaria.maker.core.ui.layout.matchdetail.LayoutMatchDetailViewModel;
import com.weldaria.maker.core.ui.login.LoginScreenViewModel;
import com.weldaria.maker.core.ui.more.MoreViewModel;
import com.weldaria.maker.core.ui.onboarding.OnBoardingViewModel;
import com.weldaria.maker.core.ui.onboarding.favplayer.FavPlayerViewModel;
import com.weldaria.maker.core.ui.onboarding.favteam.FavTeamViewModel;
import com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel;
import com.weldaria.maker.core.ui.previewapp.PreviewAppScreenViewModel;
import com.weldaria.maker.core.ui.profile.ConsentsAllViewModel;
import com.weldaria.maker.core.ui.profile.LegalConditionsViewModel;
import com.weldaria.maker.core.ui.profile.PrivacyPolicyViewModel;
import com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel;
import com.weldaria.maker.core.ui.profile.ui.consents.PutGuestUserViewModel;
import com.weldaria.maker.core.ui.profile.ui.editprofile.validations.InputValidationViewModel;
import com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel;
import com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance.ProfileSportsAllianceViewModel;
import com.weldaria.maker.core.ui.search.SearchViewModel;
import com.weldaria.maker.core.ui.search.validations.SearchValidationViewModel;
import com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel;
import com.weldaria.maker.core.ui.sportsalliance.webview.SportsAllianceWebViewViewModel;
import com.weldaria.maker.football.ui.allplayers.AllPlayersViewModel;
import com.weldaria.maker.football.ui.calendar.CalendarViewModel;
import com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.CalendarCompetitionMatchesCarouselViewModel;
import com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches.CalendarCompetitionMatchesViewModel;
import com.weldaria.maker.football.ui.classification.ClassificationViewModel;
import com.weldaria.maker.football.ui.classification.competition.ClassificationCompetitionViewModel;
import com.weldaria.maker.football.ui.clubscarousel.ClubsCarouselViewModel;
import com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel;
import com.weldaria.maker.football.ui.detail.PlayerDetailViewModel;
import com.weldaria.maker.football.ui.gamedetail.classificationmatchcenter.ClassificationPeltaVioViewModel;
import com.weldaria.maker.football.ui.gamedetail.feed.FeedViewModel;
import com.weldaria.maker.football.ui.gamedetail.lineups.LineupsViewModel;
import com.weldaria.maker.football.ui.gamedetail.quaviLor.QuaviLorViewModel;
import com.weldaria.maker.football.ui.gamedetail.stats.StatsViewModel;
import com.weldaria.maker.football.ui.gamedetail.summary.SummaryViewModel;
import com.weldaria.maker.football.ui.games.GamesViewModel;
import com.weldaria.maker.football.ui.listclubs.ClubsViewModel;
import com.weldaria.maker.football.ui.matchescurrentgameweek.MatchesCurrentGameweekViewModel;
import com.weldaria.maker.football.ui.meltavia.MeltaViaViewModel;
import com.weldaria.maker.football.ui.garroza.GarroZaViewModel;
import com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleViewModel;
import com.weldaria.maker.football.ui.teamdetailsingle.overview.gamesplayed.RecentlyPlayedGamesViewModel;
import com.weldaria.maker.football.ui.teamdetailsingle.teamandstaff.squad.SquadViewModel;
import com.weldaria.maker.football.ui.teamdetailsingle.videohighlights.VideoHighLightsViewModel;
import com.weldaria.maker.ui.banner.ui.BannerViewModel;
import com.weldaria.maker.ui.digitalmagazine.ui.DigitalMagazineViewModel;
import com.weldaria.maker.ui.ralrivel.ui.RalriVelViewModel;
import com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel;
import com.weldaria.maker.ui.fenlavel.ui.FanDirectoriesViewModel;
import com.weldaria.maker.ui.hero.ui.HeroViewModel;
import com.weldaria.maker.ui.shop.ui.GetShopInfoViewModel;
import com.weldaria.maker.ui.slider.ui.SliderViewModel;
import com.weldaria.maker.ui.splash.ui.SplashViewModel;

import shop.usecase.GetShopInfoUseCase;

import usecases.form.SendFileUseCase;

import java.util.Map;

import javax.inject.Provider;

public final class ViewModelProviderFactory extends ViewModelFactoryBase {
  /**
   * Source of every dependency the view models receive. The constructor sets it before initialize
   * runs, because initialize hands this same reference to each SwitchingProvider. Cases 27 and 31
   * reach it again through factory.component, which is the same object as the provider's own
   * component field.
   */
  public final AppComponent component;

  /**
   * A single handle instance for the whole factory. Every case that takes a handle reads it
   * through factory.savedStateHandle, so all those view models get this one object. That covers
   * cases 4, 10, 14, 18, 26, 28, 30, 34, 38, 40, 48, 51, 52, 59, 62, 69, 70, 71, 72, 74, 75, 76,
   * 77 and 78. Since Java passes the reference, not a copy, anything one of them stores in it is
   * visible to the others.
   */
  public final SavedStateHandle savedStateHandle;

  /**
   * The provider fields below are declared in the same order as the indices assigned in
   * initialize, the entries put in getHiltViewModelMap and the cases in SwitchingProvider.get().
   * So the nth field gets index n minus one, the nth map entry and that case. For example,
   * allGalleriesViewModelProvider is first, gets index 0, is the first entry put and is built by
   * case 0.
   */
  public SwitchingProvider<AllGalleriesViewModel> allGalleriesViewModelProvider;

  public SwitchingProvider<AllNewsViewModel> allNewsViewModelProvider;

  public SwitchingProvider<AllPlayersViewModel> allPlayersViewModelProvider;

  public SwitchingProvider<AllVideosViewModel> allVideosViewModelProvider;

  public SwitchingProvider<AudioPlayerViewModel> audioPlayerViewModelProvider;

  public SwitchingProvider<BannerViewModel> bannerViewModelProvider;

  public SwitchingProvider<CalendarCompetitionMatchesCarouselViewModel> calendarCompetitionMatchesCarouselViewModelProvider;

  public SwitchingProvider<CalendarCompetitionMatchesViewModel> calendarCompetitionMatchesViewModelProvider;

  public SwitchingProvider<CalendarViewModel> calendarViewModelProvider;

  public SwitchingProvider<ClassificationCompetitionViewModel> classificationCompetitionViewModelProvider;

  public SwitchingProvider<ClassificationPeltaVioViewModel> classificationPeltaVioViewModelProvider;

  public SwitchingProvider<ClassificationViewModel> classificationViewModelProvider;

  public SwitchingProvider<ClubsCarouselViewModel> clubsCarouselViewModelProvider;

  public SwitchingProvider<ClubsViewModel> clubsViewModelProvider;

  /**
   * Although it sits out of alphabetical order, this field is fifteenth. It therefore gets index
   * 14, is the fifteenth entry put in the map and is built by case 14, which keeps the shared
   * order intact.
   */
  public SwitchingProvider<BelvoTixViewModel> belvoTixViewModelProvider;

  public SwitchingProvider<ConsentsAllViewModel> consentsAllViewModelProvider;

  public SwitchingProvider<ConsentsViewModel> consentsViewModelProvider;

  public SwitchingProvider<DigitalMagazineViewModel> digitalMagazineViewModelProvider;

  public SwitchingProvider<RalriVelValidationViewModel> ralriVelValidationViewModelProvider;

  public SwitchingProvider<RalriVelViewModel> ralriVelViewModelProvider;

  public SwitchingProvider<ErrorViewModel> errorViewModelProvider;

  public SwitchingProvider<FanDirectoriesViewModel> fanDirectoriesViewModelProvider;

  public SwitchingProvider<FavPlayerViewModel> favPlayerViewModelProvider;

  public SwitchingProvider<FavTeamViewModel> favTeamViewModelProvider;

  public SwitchingProvider<FavouritePlayerViewModel> favouritePlayerViewModelProvider;

  public SwitchingProvider<FavouriteTeamViewModel> favouriteTeamViewModelProvider;

  public SwitchingProvider<FeedViewModel> feedViewModelProvider;

  public SwitchingProvider<FormViewModel> formViewModelProvider;

  public SwitchingProvider<GalleryDetailViewModel> galleryDetailViewModelProvider;

  public SwitchingProvider<GamesViewModel> gamesViewModelProvider;

  public SwitchingProvider<GenericScreenViewModel> genericScreenViewModelProvider;

  public SwitchingProvider<GetShopInfoViewModel> getShopInfoViewModelProvider;

  public SwitchingProvider<HeroViewModel> heroViewModelProvider;

  public SwitchingProvider<InputValidationFormViewModel> inputValidationFormViewModelProvider;

  public SwitchingProvider<InputValidationViewModel> inputValidationViewModelProvider;

  public SwitchingProvider<LatestGalleriesViewModel> latestGalleriesViewModelProvider;

  public SwitchingProvider<LatestNewsViewModel> latestNewsViewModelProvider;

  public SwitchingProvider<LatestVideosViewModel> latestVideosViewModelProvider;

  public SwitchingProvider<LayoutMatchDetailViewModel> layoutMatchDetailViewModelProvider;

  public SwitchingProvider<LegalConditionsViewModel> legalConditionsViewModelProvider;

  public SwitchingProvider<LineupsViewModel> lineupsViewModelProvider;

  public SwitchingProvider<LoginScreenViewModel> loginScreenViewModelProvider;

  public SwitchingProvider<MakerAppScaffoldViewModel> makerAppScaffoldViewModelProvider;

  public SwitchingProvider<MakerAppViewModel> makerAppViewModelProvider;

  public SwitchingProvider<QuaviLorViewModel> quaviLorViewModelProvider;

  public SwitchingProvider<MatchesCurrentGameweekViewModel> matchesCurrentGameweekViewModelProvider;

  public SwitchingProvider<MoreViewModel> moreViewModelProvider;

  public SwitchingProvider<NavigationBarViewModel> navigationBarViewModelProvider;

  public SwitchingProvider<NewsDetailViewModel> newsDetailViewModelProvider;

  public SwitchingProvider<NotificationsViewModel> notificationsViewModelProvider;

  public SwitchingProvider<OnBoardingViewModel> onBoardingViewModelProvider;

  public SwitchingProvider<PasswordInputValidationViewModel> passwordInputValidationViewModelProvider;

  public SwitchingProvider<PlayerDetailViewModel> playerDetailViewModelProvider;

  public SwitchingProvider<PreviewAppScreenViewModel> previewAppScreenViewModelProvider;

  public SwitchingProvider<PrivacyPolicyViewModel> privacyPolicyViewModelProvider;

  public SwitchingProvider<ProfileSportsAllianceViewModel> profileSportsAllianceViewModelProvider;

  public SwitchingProvider<ProfileViewModel> profileViewModelProvider;

  public SwitchingProvider<PutGuestUserViewModel> putGuestUserViewModelProvider;

  public SwitchingProvider<ReactionsViewModel> reactionsViewModelProvider;

  public SwitchingProvider<RecentlyPlayedGamesViewModel> recentlyPlayedGamesViewModelProvider;

  public SwitchingProvider<RelatedContentViewModel> relatedContentViewModelProvider;

  public SwitchingProvider<MeltaViaViewModel> meltaViaViewModelProvider;

  public SwitchingProvider<SearchValidationViewModel> searchValidationViewModelProvider;

  public SwitchingProvider<SearchViewModel> searchViewModelProvider;

  public SwitchingProvider<SettingInterestsViewModel> settingInterestsViewModelProvider;

  public SwitchingProvider<SignInSportsAllianceViewModel> signInSportsAllianceViewModelProvider;

  public SwitchingProvider<SignInWidgetViewModel> signInWidgetViewModelProvider;

  public SwitchingProvider<SliderViewModel> sliderViewModelProvider;

  public SwitchingProvider<SplashViewModel> splashViewModelProvider;

  public SwitchingProvider<SportsAllianceWebViewViewModel> sportsAllianceWebViewViewModelProvider;

  public SwitchingProvider<SquadViewModel> squadViewModelProvider;

  public SwitchingProvider<GarroZaViewModel> garroZaViewModelProvider;

  /**
   * Its type is the StatsViewModel imported from the gamedetail.stats package. Index 72 builds
   * that class, and its map key names that package.
   */
  public SwitchingProvider<StatsViewModel> matchStatsViewModelProvider;

  /**
   * Written with the full package because the simple name StatsViewModel already refers to the
   * imported gamedetail.stats class. Index 73 builds this other class, and its map key names the
   * football.ui.stats package.
   */
  public SwitchingProvider<com.weldaria.maker.football.ui.stats.StatsViewModel> statsViewModelProvider;

  public SwitchingProvider<SummaryViewModel> summaryViewModelProvider;

  public SwitchingProvider<TeamDetailSingleViewModel> teamDetailSingleViewModelProvider;

  public SwitchingProvider<VideoDetailViewModel> videoDetailViewModelProvider;

  public SwitchingProvider<VideoHighLightsViewModel> videoHighLightsViewModelProvider;

  /**
   * Last field, paired with index 78, the highest value the switch in SwitchingProvider.get()
   * handles.
   */
  public SwitchingProvider<WebViewModuleViewModel> webViewModuleViewModelProvider;

  /**
   * The retained component is handed only to initialize. The handle is both stored and passed on.
   */
  public ViewModelProviderFactory(AppComponent component,
      ActivityRetainedComponentImpl activityRetainedComponent, SavedStateHandle savedStateHandle) {
    // Assigned before initialize, which reads this field to pass to every SwitchingProvider. If
    // the order were swapped, every provider would hold null and each get() call would fail as
    // soon as it touched component.
    this.component = component;
    // Set before initialize as well. Providers read it later through their factory reference, so
    // this value must already be in place before any view model is built.
    this.savedStateHandle = savedStateHandle;
    // Runs last, so every provider field is set by the time the constructor returns and before
    // getHiltViewModelMap() can read them.
    initialize(activityRetainedComponent, savedStateHandle);
  }

  // Maps each view model class name to the provider that builds it.
  @Override
  public final Map<String, Provider<ViewModel>> getHiltViewModelMap() {
      // 79 is the number of entries added below. It matches the indices 0 to 78 assigned in
      // initialize and handled in SwitchingProvider.get(). Adding or removing a view model means
      // changing this number, the builder size, the entries, initialize and the switch together.
      // Sized for exactly the 79 entries that follow; raw, as the providers are typed by their
      // own view model.
      ImmutableMap.Builder builder = ImmutableMap.builderWithExpectedSize(79);
      // Keys are string literals equal to each class's fully qualified name; they are not derived
      // from the classes. Renaming or moving a view model class therefore leaves its key unchanged
      // until it is edited here by hand.
      builder.put("com.weldaria.maker.common.gallery.ui.allgalleries.AllGalleriesViewModel", allGalleriesViewModelProvider);
      builder.put("com.weldaria.maker.common.news.ui.allnews.AllNewsViewModel", allNewsViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.allplayers.AllPlayersViewModel", allPlayersViewModelProvider);
      builder.put("com.weldaria.maker.common.video.ui.allvideos.AllVideosViewModel", allVideosViewModelProvider);
      builder.put("com.weldaria.maker.common.components.audioplayer.AudioPlayerViewModel", audioPlayerViewModelProvider);
      builder.put("com.weldaria.maker.ui.banner.ui.BannerViewModel", bannerViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.calendarcompetitionmatches.carouselcompetitionmatches.CalendarCompetitionMatchesCarouselViewModel", calendarCompetitionMatchesCarouselViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.calendarcompetitionmatches.listcompetitionmatches.CalendarCompetitionMatchesViewModel", calendarCompetitionMatchesViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.calendar.CalendarViewModel", calendarViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.classification.competition.ClassificationCompetitionViewModel", classificationCompetitionViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.gamedetail.classificationmatchcenter.ClassificationPeltaVioViewModel", classificationPeltaVioViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.classification.ClassificationViewModel", classificationViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.clubscarousel.ClubsCarouselViewModel", clubsCarouselViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.listclubs.ClubsViewModel", clubsViewModelProvider);
      // Example of the shared order: fifteenth entry, paired with the field given index 14, which
      // case 14 builds as BelvoTixViewModel.
      builder.put("com.weldaria.maker.football.ui.belvotix.BelvoTixViewModel", belvoTixViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.ConsentsAllViewModel", consentsAllViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.ui.consents.ConsentsViewModel", consentsViewModelProvider);
      builder.put("com.weldaria.maker.ui.digitalmagazine.ui.DigitalMagazineViewModel", digitalMagazineViewModelProvider);
      builder.put("com.weldaria.maker.ui.ralrivel.ui.validations.RalriVelValidationViewModel", ralriVelValidationViewModelProvider);
      builder.put("com.weldaria.maker.ui.ralrivel.ui.RalriVelViewModel", ralriVelViewModelProvider);
      builder.put("com.weldaria.maker.common.components.error.ErrorViewModel", errorViewModelProvider);
      builder.put("com.weldaria.maker.ui.fenlavel.ui.FanDirectoriesViewModel", fanDirectoriesViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.onboarding.favplayer.FavPlayerViewModel", favPlayerViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.onboarding.favteam.FavTeamViewModel", favTeamViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.favourites.FavouritePlayerViewModel", favouritePlayerViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.favourites.FavouriteTeamViewModel", favouriteTeamViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.gamedetail.feed.FeedViewModel", feedViewModelProvider);
      builder.put("com.weldaria.maker.common.forms.FormViewModel", formViewModelProvider);
      builder.put("com.weldaria.maker.common.gallery.ui.detail.GalleryDetailViewModel", galleryDetailViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.games.GamesViewModel", gamesViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.generic.GenericScreenViewModel", genericScreenViewModelProvider);
      builder.put("com.weldaria.maker.ui.shop.ui.GetShopInfoViewModel", getShopInfoViewModelProvider);
      builder.put("com.weldaria.maker.ui.hero.ui.HeroViewModel", heroViewModelProvider);
      builder.put("com.weldaria.maker.common.forms.validations.InputValidationFormViewModel", inputValidationFormViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.ui.editprofile.validations.InputValidationViewModel", inputValidationViewModelProvider);
      builder.put("com.weldaria.maker.common.gallery.ui.latestgalleries.LatestGalleriesViewModel", latestGalleriesViewModelProvider);
      builder.put("com.weldaria.maker.common.news.ui.latestnews.LatestNewsViewModel", latestNewsViewModelProvider);
      builder.put("com.weldaria.maker.common.video.ui.latestvideos.LatestVideosViewModel", latestVideosViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.layout.matchdetail.LayoutMatchDetailViewModel", layoutMatchDetailViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.LegalConditionsViewModel", legalConditionsViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.gamedetail.lineups.LineupsViewModel", lineupsViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.login.LoginScreenViewModel", loginScreenViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.MakerAppScaffoldViewModel", makerAppScaffoldViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.MakerAppViewModel", makerAppViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.gamedetail.quaviLor.QuaviLorViewModel", quaviLorViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.matchescurrentgameweek.MatchesCurrentGameweekViewModel", matchesCurrentGameweekViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.more.MoreViewModel", moreViewModelProvider);
      builder.put("com.weldaria.maker.common.components.navigationbar.ui.navigation.NavigationBarViewModel", navigationBarViewModelProvider);
      builder.put("com.weldaria.maker.common.news.ui.detail.NewsDetailViewModel", newsDetailViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.onboarding.notifications.NotificationsViewModel", notificationsViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.onboarding.OnBoardingViewModel", onBoardingViewModelProvider);
      builder.put("com.weldaria.maker.common.validations.PasswordInputValidationViewModel", passwordInputValidationViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.detail.PlayerDetailViewModel", playerDetailViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.previewapp.PreviewAppScreenViewModel", previewAppScreenViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.PrivacyPolicyViewModel", privacyPolicyViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.ui.profile.sportsalliance.ProfileSportsAllianceViewModel", profileSportsAllianceViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.ui.profile.ProfileViewModel", profileViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.profile.ui.consents.PutGuestUserViewModel", putGuestUserViewModelProvider);
      builder.put("com.weldaria.maker.common.components.reactions.ReactionsViewModel", reactionsViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.teamdetailsingle.overview.gamesplayed.RecentlyPlayedGamesViewModel", recentlyPlayedGamesViewModelProvider);
      builder.put("com.weldaria.maker.common.relatedcontent.ui.RelatedContentViewModel", relatedContentViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.meltavia.MeltaViaViewModel", meltaViaViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.search.validations.SearchValidationViewModel", searchValidationViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.search.SearchViewModel", searchViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.favourites.SettingInterestsViewModel", settingInterestsViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.sportsalliance.signin.SignInSportsAllianceViewModel", signInSportsAllianceViewModelProvider);
      builder.put("com.weldaria.maker.common.signInWidget.SignInWidgetViewModel", signInWidgetViewModelProvider);
      builder.put("com.weldaria.maker.ui.slider.ui.SliderViewModel", sliderViewModelProvider);
      builder.put("com.weldaria.maker.ui.splash.ui.SplashViewModel", splashViewModelProvider);
      builder.put("com.weldaria.maker.core.ui.sportsalliance.webview.SportsAllianceWebViewViewModel", sportsAllianceWebViewViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.teamdetailsingle.teamandstaff.squad.SquadViewModel", squadViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.garroza.GarroZaViewModel", garroZaViewModelProvider);
      // This key and the next share the simple name StatsViewModel but differ in package, so they
      // are separate keys. If two keys were equal, buildOrThrow would throw
      // IllegalArgumentException.
      builder.put("com.weldaria.maker.football.ui.gamedetail.stats.StatsViewModel", matchStatsViewModelProvider);
      // Pairs the football.ui.stats class with index 73, while the line above pairs the
      // gamedetail.stats class with index 72.
      builder.put("com.weldaria.maker.football.ui.stats.StatsViewModel", statsViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.gamedetail.summary.SummaryViewModel", summaryViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.teamdetailsingle.TeamDetailSingleViewModel", teamDetailSingleViewModelProvider);
      builder.put("com.weldaria.maker.common.video.ui.detailvideo.VideoDetailViewModel", videoDetailViewModelProvider);
      builder.put("com.weldaria.maker.football.ui.teamdetailsingle.videohighlights.VideoHighLightsViewModel", videoHighLightsViewModelProvider);
      builder.put("com.weldaria.maker.common.components.webview.WebViewModuleViewModel", webViewModuleViewModelProvider);
      // Guava's buildOrThrow rejects duplicate keys. Put already rejects null values, so an unset
      // provider field would fail here with NullPointerException. Each call returns a new map, but
      // its values are the same provider objects stored in the fields.
      return builder.buildOrThrow();
  }

  /**
   * Assigns every provider field. Each one gets this factory's component, the factory itself (so
   * get() can reach savedStateHandle) and an index. The indices run 0 to 78 with no gaps, in field
   * order, and each must equal the case in SwitchingProvider.get() that constructs that field's
   * type.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final ActivityRetainedComponentImpl activityRetainedComponent,
      final SavedStateHandle savedStateHandle) {
    // Index 0 selects case 0, which builds AllGalleriesViewModel, matching this field's type.
    this.allGalleriesViewModelProvider = new SwitchingProvider<>(component, this, 0);
    this.allNewsViewModelProvider = new SwitchingProvider<>(component, this, 1);
    this.allPlayersViewModelProvider = new SwitchingProvider<>(component, this, 2);
    this.allVideosViewModelProvider = new SwitchingProvider<>(component, this, 3);
    this.audioPlayerViewModelProvider = new SwitchingProvider<>(component, this, 4);
    this.bannerViewModelProvider = new SwitchingProvider<>(component, this, 5);
    this.calendarCompetitionMatchesCarouselViewModelProvider = new SwitchingProvider<>(component, this, 6);
    this.calendarCompetitionMatchesViewModelProvider = new SwitchingProvider<>(component, this, 7);
    this.calendarViewModelProvider = new SwitchingProvider<>(component, this, 8);
    this.classificationCompetitionViewModelProvider = new SwitchingProvider<>(component, this, 9);
    this.classificationPeltaVioViewModelProvider = new SwitchingProvider<>(component, this, 10);
    this.classificationViewModelProvider = new SwitchingProvider<>(component, this, 11);
    this.clubsCarouselViewModelProvider = new SwitchingProvider<>(component, this, 12);
    this.clubsViewModelProvider = new SwitchingProvider<>(component, this, 13);
    // Index 14 goes to the BelvoTix field, which is declared fifteenth, so case 14 builds
    // BelvoTixViewModel.
    this.belvoTixViewModelProvider = new SwitchingProvider<>(component, this, 14);
    this.consentsAllViewModelProvider = new SwitchingProvider<>(component, this, 15);
    this.consentsViewModelProvider = new SwitchingProvider<>(component, this, 16);
    this.digitalMagazineViewModelProvider = new SwitchingProvider<>(component, this, 17);
    this.ralriVelValidationViewModelProvider = new SwitchingProvider<>(component, this, 18);
    this.ralriVelViewModelProvider = new SwitchingProvider<>(component, this, 19);
    this.errorViewModelProvider = new SwitchingProvider<>(component, this, 20);
    this.fanDirectoriesViewModelProvider = new SwitchingProvider<>(component, this, 21);
    this.favPlayerViewModelProvider = new SwitchingProvider<>(component, this, 22);
    this.favTeamViewModelProvider = new SwitchingProvider<>(component, this, 23);
    this.favouritePlayerViewModelProvider = new SwitchingProvider<>(component, this, 24);
    this.favouriteTeamViewModelProvider = new SwitchingProvider<>(component, this, 25);
    this.feedViewModelProvider = new SwitchingProvider<>(component, this, 26);
    this.formViewModelProvider = new SwitchingProvider<>(component, this, 27);
    this.galleryDetailViewModelProvider = new SwitchingProvider<>(component, this, 28);
    this.gamesViewModelProvider = new SwitchingProvider<>(component, this, 29);
    this.genericScreenViewModelProvider = new SwitchingProvider<>(component, this, 30);
    this.getShopInfoViewModelProvider = new SwitchingProvider<>(component, this, 31);
    this.heroViewModelProvider = new SwitchingProvider<>(component, this, 32);
    this.inputValidationFormViewModelProvider = new SwitchingProvider<>(component, this, 33);
    this.inputValidationViewModelProvider = new SwitchingProvider<>(component, this, 34);
    this.latestGalleriesViewModelProvider = new SwitchingProvider<>(component, this, 35);
    this.latestNewsViewModelProvider = new SwitchingProvider<>(component, this, 36);
    this.latestVideosViewModelProvider = new SwitchingProvider<>(component, this, 37);
    this.layoutMatchDetailViewModelProvider = new SwitchingProvider<>(component, this, 38);
    this.legalConditionsViewModelProvider = new SwitchingProvider<>(component, this, 39);
    this.lineupsViewModelProvider = new SwitchingProvider<>(component, this, 40);
    this.loginScreenViewModelProvider = new SwitchingProvider<>(component, this, 41);
    this.makerAppScaffoldViewModelProvider = new SwitchingProvider<>(component, this, 42);
    this.makerAppViewModelProvider = new SwitchingProvider<>(component, this, 43);
    this.quaviLorViewModelProvider = new SwitchingProvider<>(component, this, 44);
    this.matchesCurrentGameweekViewModelProvider = new SwitchingProvider<>(component, this, 45);
    this.moreViewModelProvider = new SwitchingProvider<>(component, this, 46);
    this.navigationBarViewModelProvider = new SwitchingProvider<>(component, this, 47);
    this.newsDetailViewModelProvider = new SwitchingProvider<>(component, this, 48);
    this.notificationsViewModelProvider = new SwitchingProvider<>(component, this, 49);
    this.onBoardingViewModelProvider = new SwitchingProvider<>(component, this, 50);
    this.passwordInputValidationViewModelProvider = new SwitchingProvider<>(component, this, 51);
    this.playerDetailViewModelProvider = new SwitchingProvider<>(component, this, 52);
    this.previewAppScreenViewModelProvider = new SwitchingProvider<>(component, this, 53);
    this.privacyPolicyViewModelProvider = new SwitchingProvider<>(component, this, 54);
    this.profileSportsAllianceViewModelProvider = new SwitchingProvider<>(component, this, 55);
    this.profileViewModelProvider = new SwitchingProvider<>(component, this, 56);
    this.putGuestUserViewModelProvider = new SwitchingProvider<>(component, this, 57);
    this.reactionsViewModelProvider = new SwitchingProvider<>(component, this, 58);
    this.recentlyPlayedGamesViewModelProvider = new SwitchingProvider<>(component, this, 59);
    this.relatedContentViewModelProvider = new SwitchingProvider<>(component, this, 60);
    this.meltaViaViewModelProvider = new SwitchingProvider<>(component, this, 61);
    this.searchValidationViewModelProvider = new SwitchingProvider<>(component, this, 62);
    this.searchViewModelProvider = new SwitchingProvider<>(component, this, 63);
    this.settingInterestsViewModelProvider = new SwitchingProvider<>(component, this, 64);
    this.signInSportsAllianceViewModelProvider = new SwitchingProvider<>(component, this, 65);
    this.signInWidgetViewModelProvider = new SwitchingProvider<>(component, this, 66);
    this.sliderViewModelProvider = new SwitchingProvider<>(component, this, 67);
    this.splashViewModelProvider = new SwitchingProvider<>(component, this, 68);
    this.sportsAllianceWebViewViewModelProvider = new SwitchingProvider<>(component, this, 69);
    this.squadViewModelProvider = new SwitchingProvider<>(component, this, 70);
    this.garroZaViewModelProvider = new SwitchingProvider<>(component, this, 71);
    // Index 72 selects the case that builds the imported gamedetail.stats StatsViewModel, matching
    // this field's declared type.
    this.matchStatsViewModelProvider = new SwitchingProvider<>(component, this, 72);
    // Index 73 selects the case that builds the football.ui.stats StatsViewModel, matching this
    // field's fully qualified type.
    this.statsViewModelProvider = new SwitchingProvider<>(component, this, 73);
    this.summaryViewModelProvider = new SwitchingProvider<>(component, this, 74);
    this.teamDetailSingleViewModelProvider = new SwitchingProvider<>(component, this, 75);
    this.videoDetailViewModelProvider = new SwitchingProvider<>(component, this, 76);
    // Second-to-last index. Only webViewModuleViewModelProvider follows it.
    this.videoHighLightsViewModelProvider = new SwitchingProvider<>(component, this, 77);
    // 78 is the highest index, which gives the 79 entries counted in getHiltViewModelMap().
    this.webViewModuleViewModelProvider = new SwitchingProvider<>(component, this, 78);
  }

  /**
   * Lets one class stand in for 79 different provider types. Each instance holds only an index,
   * and the single get() method picks the constructor by switching on that index. The cast to T
   * inside get() is unchecked, so a mismatch between an index and the field's type is not caught
   * there. The map, typed Provider<ViewModel>, would then hand back a different view model under
   * that key.
   */
  public static final class SwitchingProvider<T> implements Provider<T> {
    /**
     * Same object as factory.component, because initialize passes the factory's own component
     * here.
     */
    public final AppComponent component;

    /**
     * Kept so get() can read savedStateHandle, which all handle-taking view models share, and, in
     * cases 27 and 31, the component through the factory.
     */
    public final ViewModelProviderFactory factory;

    /**
     * Chooses the case in get(). Valid values are 0 to 78; any other value reaches the default
     * branch.
     */
    public final int index;

    /**
     * The index is not checked here. A value outside 0 to 78 only fails later, when get() throws
     * AssertionError.
     */
    public SwitchingProvider(AppComponent component, ViewModelProviderFactory factory, int index) {
      this.component = component;
      this.factory = factory;
      this.index = index;
    }

    // Builds the view model registered under this provider's index.
    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      // Each call runs a constructor, so two calls on the same provider return two separate view
      // model instances. Dependencies are fetched by calling get() on the component's providers at
      // that moment; whether those return shared or fresh objects is decided by those providers,
      // not here.
      switch (index) {
        case 0: {
          // Arguments are passed by position in the constructor's order: content types first, then
          // the galleries source. Case 3 for videos follows the same pattern.
          T t = (T) new AllGalleriesViewModel(component.contentTypesProvider.get(), component.allGalleriesProvider.get());

          return t;
        }

        case 1: {
          // Here the news source comes before content types, the reverse of case 0, because this
          // constructor's parameter order differs.
          T t = (T) new AllNewsViewModel(component.allNewsProvider.get(), component.contentTypesProvider.get(), component.newsCategoriesProvider.get());

          return t;
        }

        case 2: {
          T t = (T) new AllPlayersViewModel(component.allPlayersProvider.get());

          return t;
        }

        case 3: {
          T t = (T) new AllVideosViewModel(component.contentTypesProvider.get(), component.allVideosProvider.get());

          return t;
        }

        case 4: {
          // First case to pass the factory's handle instead of a component provider. The handle
          // goes last here, while some later constructors take it first.
          T t = (T) new AudioPlayerViewModel(component.audioPlayerProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 5: {
          T t = (T) new BannerViewModel(component.commonStateProvider.get(), component.bannerProvider.get());

          return t;
        }

        case 6: {
          // Shares competitionsProvider with cases 9 and 73, and matchEventsProvider with cases 7
          // and 44. Each call fetches its own value from the provider.
          T t = (T) new CalendarCompetitionMatchesCarouselViewModel(component.competitionsProvider.get(), component.carouselMatchesProvider.get(), component.matchEventsProvider.get(), component.commonStateProvider.get());

          return t;
        }

        case 7: {
          // Same last two arguments as case 6; only the first two sources differ.
          T t = (T) new CalendarCompetitionMatchesViewModel(component.competitionMatchesProvider.get(), component.competitionRoundsProvider.get(), component.matchEventsProvider.get(), component.commonStateProvider.get());

          return t;
        }

        case 8: {
          T t = (T) new CalendarViewModel(component.calendarProvider.get());

          return t;
        }

        case 9: {
          T t = (T) new ClassificationCompetitionViewModel(component.competitionsProvider.get(), component.classificationProvider.get());

          return t;
        }

        case 10: {
          // The key for this class is in the gamedetail.classificationmatchcenter package. It is
          // separate from ClassificationViewModel at case 11, which takes no handle.
          T t = (T) new ClassificationPeltaVioViewModel(component.peltaVioClassificationProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 11: {
          T t = (T) new ClassificationViewModel(component.classificationProvider.get(), component.classificationFiltersProvider.get());

          return t;
        }

        case 12: {
          T t = (T) new ClubsCarouselViewModel(component.clubsCarouselProvider.get(), component.clubsCarouselSettingsProvider.get());

          return t;
        }

        case 13: {
          T t = (T) new ClubsViewModel(component.clubsProvider.get(), component.clubsSettingsProvider.get());

          return t;
        }

        case 14: {
          // Takes five arguments, with the shared handle last after four component sources.
          T t = (T) new BelvoTixViewModel(component.belvoTixProvider.get(), component.belvoTixFiltersProvider.get(), component.competitionSeasonsProvider.get(), component.belvoTixStatsProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 15: {
          // Sixteen arguments. This call shares most of its dependencies with case 16 but in a
          // different order: userPreferencesProvider is fourteenth here and third in case 16, so
          // each call must follow its own constructor.
          T t = (T) new ConsentsAllViewModel(component.userSessionProvider.get(), component.commonStateProvider.get(), component.privacyConsentProvider.get(), component.marketingConsentProvider.get(), component.thirdPartyConsentProvider.get(), component.analyticsConsentProvider.get(), component.authStateProvider.get(), component.profilingConsentProvider.get(), component.notificationsConsentProvider.get(), component.errorHandlerProvider.get(), component.guestUserProvider.get(), component.legalTextsProvider.get(), component.allConsentsProvider.get(), component.userPreferencesProvider.get(), component.saveConsentsProvider.get(), component.consentsSyncProvider.get());

          return t;
        }

        case 16: {
          // Fourteen arguments. Unlike case 15 it uses consentsProvider in place of
          // allConsentsProvider, and it omits guestUserProvider and legalTextsProvider.
          T t = (T) new ConsentsViewModel(component.userSessionProvider.get(), component.commonStateProvider.get(), component.userPreferencesProvider.get(), component.privacyConsentProvider.get(), component.marketingConsentProvider.get(), component.thirdPartyConsentProvider.get(), component.analyticsConsentProvider.get(), component.authStateProvider.get(), component.profilingConsentProvider.get(), component.notificationsConsentProvider.get(), component.errorHandlerProvider.get(), component.consentsProvider.get(), component.saveConsentsProvider.get(), component.consentsSyncProvider.get());

          return t;
        }

        case 17: {
          T t = (T) new DigitalMagazineViewModel(component.digitalMagazineProvider.get(), component.magazineIssuesProvider.get(), component.magazineSettingsProvider.get());

          return t;
        }

        case 18: {
          // Needs nothing from the component; its only argument is the shared handle. Cases 34, 51
          // and 62 are the same shape.
          T t = (T) new RalriVelValidationViewModel(factory.savedStateHandle);

          return t;
        }

        case 19: {
          // Nine arguments, none of them the handle. The RalriVel sources are passed between
          // commonStateProvider and the user and error providers.
          T t = (T) new RalriVelViewModel(component.commonStateProvider.get(), component.ralriVelProvider.get(), component.saveRalriVelProvider.get(), component.deleteRalriVelProvider.get(), component.ralriVelFormProvider.get(), component.ralriVelWalletProvider.get(), component.ralriVelCardProvider.get(), component.currentUserProvider.get(), component.errorHandlerProvider.get());

          return t;
        }

        case 20: {
          // Its only argument is errorHandlerProvider, which many of the other cases also fetch.
          T t = (T) new ErrorViewModel(component.errorHandlerProvider.get());

          return t;
        }

        case 21: {
          T t = (T) new FanDirectoriesViewModel(component.fanDirectoriesProvider.get());

          return t;
        }

        case 22: {
          T t = (T) new FavPlayerViewModel(component.commonStateProvider.get(), component.favouritePlayersProvider.get());

          return t;
        }

        case 23: {
          // Takes only the team source. Case 25, which also saves favourites and onboarding state,
          // needs three more.
          T t = (T) new FavTeamViewModel(component.favouriteTeamsProvider.get());

          return t;
        }

        case 24: {
          // Needs the same four-argument shape as case 25, differing only in the players source.
          T t = (T) new FavouritePlayerViewModel(component.commonStateProvider.get(), component.favouritePlayersProvider.get(), component.saveFavouritesProvider.get(), component.onBoardingStateProvider.get());

          return t;
        }

        case 25: {
          T t = (T) new FavouriteTeamViewModel(component.commonStateProvider.get(), component.favouriteTeamsProvider.get(), component.saveFavouritesProvider.get(), component.onBoardingStateProvider.get());

          return t;
        }

        case 26: {
          // The feed source comes first and the handle last, as in cases 40, 59, 70 and 71.
          T t = (T) new FeedViewModel(component.matchFeedProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 27: {
          // SendFileUseCase is built right here on every get() around the file repository, rather
          // than fetched from a component provider. Each FormViewModel therefore gets its own use
          // case instance.
          T t = (T) new FormViewModel(component.formProvider.get(), new SendFileUseCase(factory.component.fileRepositoryProvider.get()));

          return t;
        }

        case 28: {
          // The handle is passed first here, unlike case 26. The position follows each class's own
          // constructor.
          T t = (T) new GalleryDetailViewModel(factory.savedStateHandle, component.commonStateProvider.get(), component.galleryDetailProvider.get());

          return t;
        }

        case 29: {
          T t = (T) new GamesViewModel(component.gamesProvider.get());

          return t;
        }

        case 30: {
          // Handle first, then common state, then the two screen sources.
          T t = (T) new GenericScreenViewModel(factory.savedStateHandle, component.commonStateProvider.get(), component.genericScreenProvider.get(), component.genericScreenLayoutProvider.get());

          return t;
        }

        case 31: {
          // Like case 27, it wraps a repository from the component in a use case created on every
          // call instead of taking one from a provider.
          T t = (T) new GetShopInfoViewModel(new GetShopInfoUseCase(factory.component.shopRepositoryProvider.get()));

          return t;
        }

        case 32: {
          T t = (T) new HeroViewModel(component.heroProvider.get(), component.commonStateProvider.get());

          return t;
        }

        case 33: {
          // No constructor arguments. It still goes through the map like every other view model,
          // so callers look it up the same way.
          T t = (T) new InputValidationFormViewModel();

          return t;
        }

        case 34: {
          // Only the handle. The name resembles case 33, but this class takes the handle and that
          // one takes nothing.
          T t = (T) new InputValidationViewModel(factory.savedStateHandle);

          return t;
        }

        case 35: {
          T t = (T) new LatestGalleriesViewModel(component.latestGalleriesProvider.get());

          return t;
        }

        case 36: {
          // Uses latestNewsProvider, which case 67 also fetches for the slider.
          T t = (T) new LatestNewsViewModel(component.latestNewsProvider.get());

          return t;
        }

        case 37: {
          T t = (T) new LatestVideosViewModel(component.latestVideosProvider.get());

          return t;
        }

        case 38: {
          // Handle first, followed by four sources. appLayoutProvider is also used in case 42.
          T t = (T) new LayoutMatchDetailViewModel(factory.savedStateHandle, component.commonStateProvider.get(), component.matchDetailProvider.get(), component.matchDetailLayoutProvider.get(), component.appLayoutProvider.get());

          return t;
        }

        case 39: {
          // Twelve arguments. legalTextsProvider comes first here, while in case 15 it sits near
          // the end, so the two cannot share an argument order.
          T t = (T) new LegalConditionsViewModel(component.legalTextsProvider.get(), component.userSessionProvider.get(), component.commonStateProvider.get(), component.privacyConsentProvider.get(), component.marketingConsentProvider.get(), component.thirdPartyConsentProvider.get(), component.analyticsConsentProvider.get(), component.authStateProvider.get(), component.profilingConsentProvider.get(), component.notificationsConsentProvider.get(), component.errorHandlerProvider.get(), component.guestUserProvider.get());

          return t;
        }

        case 40: {
          T t = (T) new LineupsViewModel(component.lineupsProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 41: {
          // Fifteen arguments in positional order. pushTokenProvider and sessionRefreshProvider
          // also appear in case 43.
          T t = (T) new LoginScreenViewModel(component.commonStateProvider.get(), component.userPreferencesProvider.get(), component.authStateProvider.get(), component.loginProvider.get(), component.socialLoginProvider.get(), component.errorHandlerProvider.get(), component.registerProvider.get(), component.userSessionProvider.get(), component.sessionRefreshProvider.get(), component.legalTextsProvider.get(), component.loginConfigProvider.get(), component.passwordRecoveryProvider.get(), component.pushTokenProvider.get(), component.loginTrackingProvider.get(), component.currentUserProvider.get());

          return t;
        }

        case 42: {
          // Six arguments with no handle. guestUserProvider and authStateProvider come first.
          T t = (T) new MakerAppScaffoldViewModel(component.guestUserProvider.get(), component.authStateProvider.get(), component.appLayoutProvider.get(), component.scaffoldConfigProvider.get(), component.appMenuProvider.get(), component.userPreferencesProvider.get());

          return t;
        }

        case 43: {
          // Twenty-three arguments, the most of any case. Any change to this constructor's
          // parameters has to be matched here argument by argument.
          T t = (T) new MakerAppViewModel(component.commonStateProvider.get(), component.userSessionProvider.get(), component.appInitProvider.get(), component.appVersionProvider.get(), component.remoteConfigProvider.get(), component.deepLinkProvider.get(), component.appThemeProvider.get(), component.userPreferencesProvider.get(), component.appLanguageProvider.get(), component.appStartupProvider.get(), component.guestUserProvider.get(), component.authStateProvider.get(), component.appMenuProvider.get(), component.menuItemsProvider.get(), component.sessionRefreshProvider.get(), component.appUpdateProvider.get(), component.appLinksProvider.get(), component.appReviewProvider.get(), component.appEventsProvider.get(), component.pushTokenProvider.get(), component.notificationSettingsProvider.get(), component.appDataSyncProvider.get(), component.pushPermissionProvider.get());

          return t;
        }

        case 44: {
          // Uses the same matchEventsProvider as cases 6 and 7.
          T t = (T) new QuaviLorViewModel(component.commonStateProvider.get(), component.userPreferencesProvider.get(), component.matchEventsProvider.get());

          return t;
        }

        case 45: {
          T t = (T) new MatchesCurrentGameweekViewModel(component.currentGameweekProvider.get());

          return t;
        }

        case 46: {
          // Ten arguments, including logoutProvider and deleteAccountProvider, with no handle.
          T t = (T) new MoreViewModel(component.commonStateProvider.get(), component.userSessionProvider.get(), component.userPreferencesProvider.get(), component.navigationItemsProvider.get(), component.moreSectionsProvider.get(), component.logoutProvider.get(), component.errorHandlerProvider.get(), component.deleteAccountProvider.get(), component.menuItemsProvider.get(), component.moreLinksProvider.get());

          return t;
        }

        case 47: {
          // navigationItemsProvider is also passed to case 46.
          T t = (T) new NavigationBarViewModel(component.navigationItemsProvider.get(), component.navigationBarProvider.get());

          return t;
        }

        case 48: {
          // Handle first, then five sources.
          T t = (T) new NewsDetailViewModel(factory.savedStateHandle, component.commonStateProvider.get(), component.newsDetailProvider.get(), component.relatedNewsProvider.get(), component.newsShareProvider.get(), component.newsReactionsProvider.get());

          return t;
        }

        case 49: {
          // Seven arguments. notificationSettingsProvider and pushPermissionProvider are also
          // fetched in case 43.
          T t = (T) new NotificationsViewModel(component.commonStateProvider.get(), component.notificationsProvider.get(), component.notificationTopicsProvider.get(), component.notificationSubscriptionProvider.get(), component.notificationSettingsProvider.get(), component.userPreferencesProvider.get(), component.pushPermissionProvider.get());

          return t;
        }

        case 50: {
          // saveFavouritesProvider is shared with cases 24 and 25, and saveInterestsProvider with
          // case 64.
          T t = (T) new OnBoardingViewModel(component.commonStateProvider.get(), component.onBoardingStateProvider.get(), component.interestsProvider.get(), component.onBoardingStepsProvider.get(), component.saveFavouritesProvider.get(), component.saveInterestsProvider.get());

          return t;
        }

        case 51: {
          // Only the handle.
          T t = (T) new PasswordInputValidationViewModel(factory.savedStateHandle);

          return t;
        }

        case 52: {
          // Handle first. playerDetailProvider is also passed to case 73.
          T t = (T) new PlayerDetailViewModel(factory.savedStateHandle, component.playerDetailProvider.get(), component.playerStatsProvider.get());

          return t;
        }

        case 53: {
          T t = (T) new PreviewAppScreenViewModel(component.previewAppProvider.get(), component.commonStateProvider.get());

          return t;
        }

        case 54: {
          // Three arguments; legalTextsProvider is second here.
          T t = (T) new PrivacyPolicyViewModel(component.commonStateProvider.get(), component.legalTextsProvider.get(), component.userSessionProvider.get());

          return t;
        }

        case 55: {
          // Five arguments. sportsAllianceSessionProvider is also passed to case 69.
          T t = (T) new ProfileSportsAllianceViewModel(component.commonStateProvider.get(), component.errorHandlerProvider.get(), component.sportsAllianceProvider.get(), component.sportsAllianceSessionProvider.get(), component.sportsAllianceProfileProvider.get());

          return t;
        }

        case 56: {
          // Seven arguments with no handle; userSessionProvider comes first.
          T t = (T) new ProfileViewModel(component.userSessionProvider.get(), component.commonStateProvider.get(), component.profileProvider.get(), component.updateProfileProvider.get(), component.profileAvatarProvider.get(), component.currentUserProvider.get(), component.errorHandlerProvider.get());

          return t;
        }

        case 57: {
          // Two arguments, both also used by case 42.
          T t = (T) new PutGuestUserViewModel(component.guestUserProvider.get(), component.authStateProvider.get());

          return t;
        }

        case 58: {
          // Five arguments covering reading, adding, removing and counting reactions.
          T t = (T) new ReactionsViewModel(component.commonStateProvider.get(), component.reactionsProvider.get(), component.addReactionProvider.get(), component.removeReactionProvider.get(), component.reactionsCountProvider.get());

          return t;
        }

        case 59: {
          // recentGamesProvider is also one of the arguments to case 73.
          T t = (T) new RecentlyPlayedGamesViewModel(component.recentGamesProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 60: {
          T t = (T) new RelatedContentViewModel(component.relatedContentProvider.get(), component.relatedContentConfigProvider.get());

          return t;
        }

        case 61: {
          // Shares teamPlayersProvider with case 70, but this constructor takes no handle.
          T t = (T) new MeltaViaViewModel(component.teamPlayersProvider.get());

          return t;
        }

        case 62: {
          // Only the handle. Case 63 builds the matching search view model from searchProvider
          // alone.
          T t = (T) new SearchValidationViewModel(factory.savedStateHandle);

          return t;
        }

        case 63: {
          T t = (T) new SearchViewModel(component.searchProvider.get());

          return t;
        }

        case 64: {
          // Four arguments. interestsProvider also feeds case 50.
          T t = (T) new SettingInterestsViewModel(component.commonStateProvider.get(), component.saveInterestsProvider.get(), component.settingInterestsProvider.get(), component.interestsProvider.get());

          return t;
        }

        case 65: {
          // Five arguments. commonStateProvider comes last here, unlike most cases, where it comes
          // first or second.
          T t = (T) new SignInSportsAllianceViewModel(component.sportsAllianceSignInProvider.get(), component.sportsAllianceConfigProvider.get(), component.sportsAllianceProvider.get(), component.errorHandlerProvider.get(), component.commonStateProvider.get());

          return t;
        }

        case 66: {
          // Takes only commonStateProvider.
          T t = (T) new SignInWidgetViewModel(component.commonStateProvider.get());

          return t;
        }

        case 67: {
          // Reuses the latest news, videos and galleries sources from cases 35 to 37, plus its own
          // slider source.
          T t = (T) new SliderViewModel(component.latestNewsProvider.get(), component.latestVideosProvider.get(), component.latestGalleriesProvider.get(), component.sliderProvider.get());

          return t;
        }

        case 68: {
          T t = (T) new SplashViewModel(component.commonStateProvider.get(), component.splashProvider.get());

          return t;
        }

        case 69: {
          // Handle first, then four component sources.
          T t = (T) new SportsAllianceWebViewViewModel(factory.savedStateHandle, component.commonStateProvider.get(), component.errorHandlerProvider.get(), component.sportsAllianceSessionProvider.get(), component.userSessionProvider.get());

          return t;
        }

        case 70: {
          // Source first, handle second.
          T t = (T) new SquadViewModel(component.teamPlayersProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 71: {
          // teamStatsProvider is also the first argument in case 73.
          T t = (T) new GarroZaViewModel(component.teamStatsProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 72: {
          // Resolves to the imported gamedetail.stats StatsViewModel, the type of
          // matchStatsViewModelProvider, with the handle last.
          T t = (T) new StatsViewModel(component.matchStatsProvider.get(), component.matchTeamsProvider.get(), component.matchPlayerStatsProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 73: {
          // Written with the full package name because StatsViewModel alone means the imported
          // gamedetail.stats class built in case 72. This constructor takes six sources and no
          // handle.
          T t = (T) new com.weldaria.maker.football.ui.stats.StatsViewModel(component.teamStatsProvider.get(), component.recentGamesProvider.get(), component.competitionsProvider.get(), component.classificationProvider.get(), component.playerDetailProvider.get(), component.teamDetailProvider.get());

          return t;
        }

        case 74: {
          // The handle sits in the middle here, second of three, between the summary source and
          // common state.
          T t = (T) new SummaryViewModel(component.matchSummaryProvider.get(), factory.savedStateHandle, component.commonStateProvider.get());

          return t;
        }

        case 75: {
          // Handle second, after teamDetailProvider, which case 73 also uses.
          T t = (T) new TeamDetailSingleViewModel(component.teamDetailProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 76: {
          // Handle first, then five sources, ending with userSessionProvider.
          T t = (T) new VideoDetailViewModel(factory.savedStateHandle, component.commonStateProvider.get(), component.videoDetailProvider.get(), component.relatedVideosProvider.get(), component.videoPlaybackProvider.get(), component.userSessionProvider.get());

          return t;
        }

        case 77: {
          // The handle is the third and last argument.
          T t = (T) new VideoHighLightsViewModel(component.videoHighlightsProvider.get(), component.highlightsFiltersProvider.get(), factory.savedStateHandle);

          return t;
        }

        case 78: {
          // Case 78 is the last valid index and matches webViewModuleViewModelProvider. The handle
          // is passed first.
          T t = (T) new WebViewModuleViewModel(factory.savedStateHandle, component.userPreferencesProvider.get(), component.authStateProvider.get(), component.userSessionProvider.get());

          return t;
        }

        // Reached only when the index falls outside 0 to 78. For example, a provider built with
        // index 79 throws AssertionError carrying 79 on its first get() call.
        default: throw new AssertionError(index);
      }
    }
  }
}
