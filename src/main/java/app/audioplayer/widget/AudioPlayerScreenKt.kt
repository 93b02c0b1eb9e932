package app.audioplayer.widget

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import com.weldaria.maker.common.R
import com.weldaria.maker.common.components.audioplayer.AudioPlayerViewModel
import com.weldaria.maker.common.components.audioplayer.initAudioCoroutine
import com.weldaria.maker.common.components.audioplayer.onUIEventCoroutine
import com.weldaria.maker.common.components.audioplayer.PlayerCommand
import com.weldaria.maker.common.components.audioplayer.UiEvent
import common.components.snackbar.SnackbarType
import common.components.snackbar.ShowSnackbarMessage
import app.page.Preset
import theme.LocalColors
import kotlinx.coroutines.launch

/**
 * Muestra el componente que permite escuchar o pausar una emisora de radio.
 * @param preset el objeto que contiene la emisora
 * @param link el enlace a la emisora de radio
 * @param model analiza el [link] de acceso a la emisora,es decir, si el enlace es correcto y podrá ser reproducirlo.
 * @param fromPlayPause si es desde el control de la barra de herramientas
 * @param onClickPlayPause callback para notificar los eventos al segundo plano
 * @param startService callback para iniciar el servicio en segundo plano
 */
@Composable
fun AudioPlayerScreen(
    preset: Preset,
    link: String,
    startService: () -> Unit,
    model: AudioPlayerViewModel = hiltViewModel(),
    fromPlayPause: Boolean,
    onClickPlayPause: (String?, Boolean) -> Unit,
    scaffoldState: ScaffoldState
) {
    val state by model.uiStateFlow.collectAsStateWithLifecycle()
    // The snackbar below is driven by this flag: it is shown while the flag is true, and
    // dismissing it resets the flag to false.
    val isPlaying: Boolean by model.isPlayingFlow.collectAsState()

    //MostrarErrorEnlace
    if (isPlaying) {
        ShowSnackbarMessage(scaffoldState, stringResource(id = R.string.message_error_link_radio), actionLabel = SnackbarType.INFO.key) {
            model.mutableIsPlayingFlow.value = false
        }
    }

    Box {
        when (state) {
                PlayerCommand.Error -> {//ERROR AL REPRODUCIR EL AUDIO
                    // The error is reported only when it belongs to this link, so players showing
                    // other links ignore it.
                    if (model.errorOnPlaying == link) {
                        // LaunchedEffect(true) runs once each time this branch enters composition,
                        // not on every recomposition.
                        LaunchedEffect(true) {
                            model.mutableIsPlayingFlow.value = true
                        }
                    }
                }
                PlayerCommand.Start -> {//REPRODUCIENDO AUDIO...
                }
                PlayerCommand.Ready -> {// AUDIO ACTIVADO...
                    // Starts the service once per entry into the Active state; leaving and
                    // re-entering Active starts it again.
                    LaunchedEffect(true) { startService() }
                }
                else -> Unit
        }
        IconButton(onClick = {
            //si ocurre un error, notifiamos
            if (model.errorOnPlaying == link) {
                // Clicking a link that already failed shows the error message again straight away.
                model.mutableIsPlayingFlow.value = true
            }
            if (!fromPlayPause){
                // Outside the toolbar the click loads this link; from the toolbar it only toggles
                // play or pause.
                model.viewModelScope.launch { initAudioCoroutine(model, link) }
            } else {
                model.viewModelScope.launch { onUIEventCoroutine(UiEvent.PlayPauseClick, model) }
            }
            onClickPlayPause(preset.randomHash, model.isPlaying)
        }){
            // Shows the pause icon only when this link is the one playing, so other instances show
            // play.
            val icon = if (model.isPlaying && model.linkPlayed == link) R.drawable.ic_pause_circle_fill else R.drawable.ic_play_circle_fill
            Icon(painterResource(id = icon), contentDescription = if (icon == R.drawable.ic_pause_circle_fill) "Pause" else "Play", modifier = Modifier.size(48.dp), tint = LocalColors.current.borders.primary)
        }
    }
}
