/*
 * Service component that fills PlayBackService's media session and notification manager from the
 * application component's providers. ServiceComponentBuilder creates a new one on each build()
 * call.
 */
package app.di;

import android.content.Context;

import androidx.media3.exoplayer.ExoPlayer;

import app.notification2.AudioNotificationChannel;

import com.weldaria.maker.common.components.audioplayer.PlayBackService;

public final class PlayBackServiceInjector extends ServiceInjectorBase {

  public final AppComponent appComponent;

  public PlayBackServiceInjector(AppComponent appComponent) {
    this.appComponent = appComponent;
  }

  @Override
  public final void injectService(PlayBackService playBackService) {
    playBackService.mediaSession = appComponent.mediaSessionProvider.get();
    // The notification channel uses the application context, plus the player taken from the
    // provider.
    Context context = appComponent.contextHolder.context;
    ExoPlayer player = appComponent.exoPlayerProvider.get();
    // Each injection builds a new AudioNotificationChannel; nothing here caches it.
    playBackService.notificationManager = new AudioNotificationChannel(context, player);
  }

}
