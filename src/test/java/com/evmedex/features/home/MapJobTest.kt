/*
 * Drives the map tab through MapViewModel and its four use cases over one MapRepositoryImpl,
 * backed by the app's HTTP client and a local server started for each test. Loading shows the
 * server's five places. Selecting a place switches the bottom sheet to details, then fills the
 * selected place. Favourites survive into a new view model because both view models share the
 * repository and its encrypted preferences. Each filter toggle refetches, and a place stays while
 * any one of its categories is still selected.
 */
package com.evmedex.features.home

import android.os.Looper
import com.evmedex.features.home.data.datasource.impl.RemoteRemoteMapDataSourceImpl
import com.evmedex.features.home.data.repository.MapRepositoryImpl
import com.evmedex.features.home.domain.usecase.GetFavoritesUseCase
import com.evmedex.features.home.domain.usecase.GetMapPlacesUseCase
import com.evmedex.features.home.domain.usecase.GetPlacesDetailsUseCase
import com.evmedex.features.home.domain.usecase.SetFavoritesUseCase
import com.evmedex.features.home.presentation.map.BottomSheetMode
import com.evmedex.features.home.presentation.map.LocationFilter
import com.evmedex.features.home.presentation.map.MapAction
import com.evmedex.features.home.presentation.map.MapViewModel
import com.evmedex.mhf.core.common.data.datasources.impl.LanguageDatasourceImpl
import com.evmedex.mhf.core.common.data.di.DataSourceModuleProvider
import com.evmedex.mhf.core.common.data.di.NetworkModule
import com.evmedex.mhf.core.common.data.repository.SharedPreferencesRepositoryImpl
import hostkeystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubs.server.LocalServer

/**
 * The map tab's places through MapViewModel, its use cases, MapRepositoryImpl and the app's HTTP
 * client, against the places service of the local server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MapJobTest {

    private lateinit var server: LocalServer
    private lateinit var repository: MapRepositoryImpl

    @Before
    fun setUp() {
        // A fresh server per test; its URL goes into the system property before the HTTP client is
        // built below.
        server = LocalServer.start()
        System.setProperty("mhf.server.url", server.url)
        // Installed before the encrypted preferences are created on the next lines.
        AndroidKeyStoreStandIn.install()
        val context = RuntimeEnvironment.getApplication()
        // These preferences serve both the auth repository behind the client and the map
        // repository that stores favourites.
        val preferences = DataSourceModuleProvider.provideEncryptedSharedPreferences(context)
        val httpClient = NetworkModule.provideHttpClient(SharedPreferencesRepositoryImpl(Dispatchers.IO, preferences))
        repository = MapRepositoryImpl(RemoteRemoteMapDataSourceImpl(httpClient), LanguageDatasourceImpl(context), preferences)
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty("mhf.server.url")
    }

    @Test
    fun map_placesOfAllCategories_details_andFavouritesKept() {
        val map = viewModel()
        // Waits for loading to end with all five places shown.
        waitFor("the places") { !map.state.value.isLoading && map.state.value.places.size == 5 }

        val pool = map.state.value.places.first { it.name == "Piscine municipale" }
        map.onAction(MapAction.OnItemClick(pool))
        // The bottom mode switches at once, while the details arrive asynchronously afterwards.
        assertEquals(BottomSheetMode.DETAILS, map.state.value.bottomMode)
        waitFor("the details") { map.state.value.selectedPlace != null }
        val details = map.state.value.selectedPlace!!
        assertEquals("10 rue du Louvre, Paris", details.address)
        assertEquals("+33 1 00 00 00 02", details.contact.telephone)
        assertEquals("Bassin de 25 m, aquagym le mardi.", details.description)

        // The favourite list holds place names.
        map.onAction(MapAction.OnItemFavoriteToggle(pool))
        waitFor("the favourite") { map.state.value.favorite == listOf(pool.name) }
        // The second view model reads the same repository, so the favourite stored by the first
        // one is still there.
        val reopened = viewModel()
        waitFor("the kept favourite") { reopened.state.value.favorite == listOf(pool.name) }
    }

    @Test
    fun mapFilters_eachToggleRefetchesTheSelectedCategories() {
        val map = viewModel()
        val all = listOf("Centre du sommeil", "Piscine municipale", "Marché de producteurs", "Salle de yoga", "Maison de santé")
        // Sends one toggle and waits for exactly this list of names, in order.
        fun toggle(filter: LocationFilter, expected: List<String>) {
            map.onAction(MapAction.OnFilterChange(filter.value))
            waitFor("$expected") { map.state.value.places.map { it.name } == expected }
        }
        waitFor("the places") { map.state.value.places.map { it.name } == all }

        // Deselecting sleep drops the sleep centre, and selecting sleep again brings it back.
        toggle(LocationFilter.SLEEP, all - "Centre du sommeil")
        toggle(LocationFilter.SLEEP, all)
        // the yoga room is in stress and physical activity: it stays while one of them is selected
        toggle(LocationFilter.PHYSICAL_ACTIVITY, all - "Piscine municipale")
        // The yoga room disappears only here, once both of its categories are deselected.
        toggle(LocationFilter.STRESS, all - "Piscine municipale" - "Salle de yoga")
        // Three filters remain selected, compared as sets of their values.
        assertEquals(
            setOf(LocationFilter.SLEEP, LocationFilter.NUTRITION, LocationFilter.UTILS).map { it.value }.toSet(),
            map.state.value.selectedFilter.toSet(),
        )
    }

    /**
     * Every call builds a new view model over the shared repository.
     */
    private fun viewModel() = MapViewModel(
        GetMapPlacesUseCase(repository), GetPlacesDetailsUseCase(repository),
        GetFavoritesUseCase(repository), SetFavoritesUseCase(repository),
    )

    /**
     * Polls every 20 ms for up to 30 s, idling the main looper between checks, and fails with "no
     * " plus what.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "no $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
