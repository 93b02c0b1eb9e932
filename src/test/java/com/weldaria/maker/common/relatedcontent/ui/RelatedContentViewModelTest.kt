/*
 * Drives RelatedContentViewModel against a mock HTTP server to check its two-step fetch. It first
 * asks the metadata endpoint, filtered by the entity id, and then asks for related content under
 * the metadata id that reply carried. The mock server answers in the order its responses were
 * queued, so the metadata reply must be queued first. The view model's work goes to the main
 * dispatcher, which is replaced here by an unconfined test dispatcher and restored in the finally
 * block.
 */
package com.weldaria.maker.common.relatedcontent.ui

import app.di3.ContentAdaptersProvider
import app.profile.GetMetadataUseCase
import app.relatedcontent.GetRelatedContentUseCase
import app.repositories.RelatedContentRepository
import com.weldaria.maker.repositories.remote.api.MsStagingApi
import app.result.Result
import config.RepositoryConfig
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@OptIn(ExperimentalCoroutinesApi::class)
class RelatedContentViewModelTest {
    @Test
    fun relatedContentIsAskedForWithTheMetadataIdOfTheEntity() {
        Dispatchers.setMain(UnconfinedTestDispatcher())
        try {
            MockWebServer().use { server ->
                server.enqueue(MockResponse().setBody("""{"total":1,"data":[{"id":"m7","targetEntityId":"game-1"}]}"""))
                server.enqueue(MockResponse().setBody("""{"total":1,"data":[{"id":"r1","targetEntity":"news","data":{"id":"n1","title":"Preview"}}]}"""))
                val api = Retrofit.Builder().baseUrl(server.url("/"))
                    .addConverterFactory(MoshiConverterFactory.create(ContentAdaptersProvider().provideMoshi()))
                    .build().create(MsStagingApi::class.java)
                val repository = RelatedContentRepository(RepositoryConfig("sub", "", "", "", "", "", "", ""), api)
                val viewModel = RelatedContentViewModel(GetMetadataUseCase(repository), GetRelatedContentUseCase(repository))

                viewModel.getRelatedContent("game-1")
                // The replies arrive asynchronously, so uiState is polled for up to 5 s in 20 ms
                // steps instead of being asserted at once.
                val deadline = System.currentTimeMillis() + 5000
                while ((viewModel.uiState.value.relatedContent as? Result.Success)?.data == null && System.currentTimeMillis() < deadline) Thread.sleep(20)

                // takeRequest hands back requests in arrival order: first the metadata lookup
                // filtered by game-1, then the related-content call for m7.
                assertEquals("game-1", server.takeRequest().requestUrl!!.queryParameter("filters[0][value]"))
                assertEquals("/makerapp/mstagging/api/app/v1/metadata/m7/related-content", server.takeRequest().requestUrl!!.encodedPath)
                assertEquals("Preview", (viewModel.uiState.value.relatedContent as Result.Success).data!!.data.single().data.title)
            }
        } finally {
            Dispatchers.resetMain()
        }
    }
}
