package com.weldaria.maker.core.ui.search

import android.app.Application
import android.os.Looper
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingData
import app.analytics.AnalyticsTracker
import app.di3.ContentAdaptersProvider
import app.di3.NetworkModule
import app.di3.SessionModule
import app.items.BaseItem
import app.model.Language
import app.result.Result
import backend.StandInBackend
import com.lfp.rac.R
import com.weldaria.maker.core.ui.search.validations.SearchValidationViewModel
import com.weldaria.maker.repositories.remote.api.MsContentApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import okhttp3.Authenticator
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import repositories.search.SearchRepository
import ui.search.usecase.GetSearchUseCase

/** The text typed is searched in the stand-in's news, galleries, videos and players; a too short text is refused. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SearchTest {
    @After
    fun stop() = StandInBackend.stop()

    @Test
    fun typedTextFindsEachTypeAndTooShortTextShowsItsMessage() {
        StandInBackend.start()
        val keys = SessionModule.provideRepositoryConfig()
        val retrofit = NetworkModule.provideRetrofit(
            NetworkModule.provideOkHttpClient(Language(locale = "es-ES", isoCode = "ES"), Authenticator.NONE),
            ContentAdaptersProvider().provideMoshi(), keys
        )
        val model = SearchViewModel(GetSearchUseCase(SearchRepository(keys, retrofit.create(MsContentApi::class.java))))
        val validation = SearchValidationViewModel(SavedStateHandle())

        // Two characters get the short-text message; the validation test in this package shows
        // three already pass.
        validation.validateInput("Ru")
        assertEquals(R.string.search_validator_short, validation.searchState.value.errorId)

        validation.validateInput("Ruiz")
        assertEquals(null, validation.searchState.value.errorId)
        // Invoking the handler with the text is what starts the search. Its two mutable states
        // hold a paging flow, starting empty, and a string, starting blank.
        SearchQueryChangeHandler(model, AnalyticsTracker(), mutableStateOf<Flow<PagingData<Pair<BaseItem, Int>>>>(emptyFlow()), mutableStateOf(""))("Ruiz")
        val until = System.currentTimeMillis() + 10_000
        while ((model.uiState.value.search as? Result.Success)?.data == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val search = (model.uiState.value.search as Result.Success).data!!
        // News ids are compared as a set, so the order the backend returns them in does not
        // matter.
        assertEquals(setOf("n1", "n4"), search.news.data.map { it.id }.toSet())
        assertEquals(listOf("v2"), search.videos.data.map { it.id })
        assertEquals(listOf("p-ruiz"), search.players.data.map { it.id })
        // Galleries are checked by their total, 0 for "Ruiz", rather than by a list of ids.
        assertEquals(0, search.galleries.total)
        assertEquals("Ruiz", model.getQuery())
    }
}
