/*
 * Checks the repositories in the Koin graph without any screen: each test pulls a repository
 * straight from GlobalContext and reads it through the same flows the screens collect, usually
 * taking first() inside runBlocking. Country data goes through CountryRepositoryImpl and the
 * picker's flow classes, favourites through FavoriteToggleFlow, and translations through a local
 * TranslateServer whose address is handed over in a system property. tearDown resets app state,
 * clears that property and stops the server, so no stored value or server outlives its test.
 */
package com.base.a239_alexanew

import androidx.test.ext.junit.runners.AndroidJUnit4
import com.base.a239_alexanew.presentation.commandDetail.FavoriteToggleFlow
import com.base.a239_alexanew.presentation.languagePicker.RecordRecentCountryFlow
import com.base.a239_alexanew.presentation.languagePicker.SelectCountryFlow
import com.data.datastore.DataStoreUtils
import com.data.repository.CountryRepositoryImpl
import com.data.repository.toCountry
import com.domain.models.Command
import com.domain.models.CommandItem
import com.domain.models.Country
import com.domain.models.Setup
import com.domain.models.SetupType
import com.domain.models.TranslateRecent
import com.domain.models.TranslateResult
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import servers.TranslateServer
import unnamed.CommandItemRepository
import unnamed.CommandRepository
import unnamed.CountryFlowMapper
import unnamed.CountryRepository
import unnamed.FlowTransform
import unnamed.SetupRepository
import unnamed.TranslateRecentRepository
import unnamed.TranslateResultRepository
import java.util.Date

/**
 * The data layer as the app's Koin modules (started by MyApplication) hand it to the screens: catalogues from
 * the assets, countries and the picker's choices in the real DataStore, favourites and recents in the real
 * Room database, translations from the local translate server.
 */
@RunWith(AndroidJUnit4::class)
class DataLayerTest {
    /**
     * Resolves T from the Koin context that MyApplication started; Koin throws when nothing is
     * bound for T.
     */
    private inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /**
     * Cast to the implementation, whose getCountries and dataStore the tests use; any other
     * binding fails here with a ClassCastException.
     */
    private val countries get() = koin<CountryRepository>() as CountryRepositoryImpl

    /**
     * Throws NoSuchElementException when no entry has that langCode, which fails the test at once.
     */
    private fun country(langCode: String): Country =
        countries.getCountries().first { it.langCode == langCode }.toCountry()

    @After
    fun tearDown() {
        AppTestSupport.resetAppState()
        // Cleared after the state reset, so a later test that does not start the server does not
        // see an old address.
        System.clearProperty("translate.base.url")
        TranslateServer.stop()
    }

    @Test
    fun commandCatalogue() = runBlocking {
        val all: List<Command> = koin<CommandRepository>().getAll().first()
        // The favorites group leads the catalogue.
        assertEquals("favorite", all.first().name)
        val basics = all.first { it.name == "basics" }
        assertEquals("basics", basics.type)
        // A fresh install has no favourites, so every command in the group starts unmarked.
        assertTrue(basics.commands.isNotEmpty() && basics.commands.none { it.isFavorite })
    }

    @Test
    fun setupGuides() = runBlocking {
        val all: List<Setup> = koin<SetupRepository>().getAll().first()
        assertEquals(listOf("Echo Dot", "Echo", "Echo Plus", "Tap"),
            all.filter { it.setupType == SetupType.ECHO_SHOW }.map { it.title })
        val dot = all.first()
        assertEquals("setup_echo_dot" to "basics", dot.icon to dot.type)
        assertTrue(dot.steps.isNotBlank() && all.any { it.setupType == SetupType.OTHER })
    }

    @Test
    fun countryList() {
        val all = countries.getCountries()
        // The bundled list holds 16 countries.
        assertEquals(16, all.size)
        assertEquals("United States", all.first { it.langCode == "en_US" }.countryName)
    }

    /** Nothing stored yet gives the en_US entry; a pick is kept. */
    @Test
    fun selectedCountry() = runBlocking {
        assertEquals(country("en_US"), countries.getSelectedCountry().first())
        val france = country("fr_FR")
        // Taking first() collects one value, and that is what runs the store write.
        SelectCountryFlow(countries).invoke(france).first()
        assertEquals(france, countries.getSelectedCountry().first())
    }

    /** Read as the picker reads them: newest first, a country picked again moves up instead of repeating. */
    @Test
    fun recentCountries() = runBlocking {
        val record = RecordRecentCountryFlow(countries)
        // en_US is recorded twice; the expected result lists it once, at the front, ahead of
        // fr_FR.
        for (code in listOf("en_US", "fr_FR", "en_US")) record.invoke(country(code)).first()
        val stored = DataStoreUtils.readStringFlow(countries.dataStore.dataStore, "recent_countries")
        @Suppress("UNCHECKED_CAST")
        val recent = CountryFlowMapper(FlowTransform<Any?>(stored, 20), countries, 1).first() as List<Country>
        assertEquals(listOf("en_US", "fr_FR"), recent.map { it.langCode })
    }

    /** The first toggle stores the command as a favourite, the second clears it. */
    @Test
    fun favouritesToggle() = runBlocking {
        val repository = koin<CommandItemRepository>()
        val toggle = FavoriteToggleFlow(repository)
        val item = CommandItem("Alexa, what time is it?")
        // The first toggle inserts the command marked true; after the second one the row is still
        // stored, now marked false, rather than being deleted.
        toggle.invoke(item).first()
        assertEquals(listOf(CommandItem(item.command, true)), repository.getAll().first())
        toggle.invoke(item).first()
        assertEquals(listOf(CommandItem(item.command, false)), repository.getAll().first())
    }

    @Test
    fun translateRecents() = runBlocking {
        val repository = koin<TranslateRecentRepository>()
        // A fixed timestamp, so the stored date can be compared for equality.
        val date = Date(1_700_000_000_000)
        repository.insertRecent(TranslateRecent(text = "good night", date = date, langCode = "en_US"))
        repository.insertRecent(TranslateRecent(text = "bonjour", date = date, langCode = "fr_FR"))
        val stored = repository.getRecents().first()
        assertEquals(listOf("good night" to "en_US", "bonjour" to "fr_FR"), stored.map { it.text to it.langCode })
        // Every row gets a nonzero id on insert, and the date survives the round trip unchanged.
        assertTrue(stored.all { it.id != 0L && it.date == date })
        // Deleting by the first row's id leaves only "bonjour".
        repository.deleteRecentsByIds(listOf(stored[0].id))
        assertEquals(listOf("bonjour"), repository.getRecents().first().map { it.text })
    }

    /** The server's text comes back with "_" as a line break and "-" as a dot, as the parser sets. */
    @Test
    fun translation() = runBlocking {
        // start returns the server's base URL, and the property points the translate client at it.
        System.setProperty("translate.base.url", TranslateServer.start())
        val result = koin<TranslateResultRepository>().translateText("en", "fr", "good_night-all").first()
        // Input "good_night-all" comes back as "[fr] good\nnight.all": each underscore becomes a
        // newline, the dash becomes a dot, and the server puts the target code in brackets.
        assertEquals(TranslateResult("[fr] good\nnight.all"), result)
        // The source language travels in the request's "sl" parameter.
        assertEquals("en", TranslateServer.requests().last()["sl"])
    }

    /** A request the server refuses (HTTP 400: no target language) gives null, not a crash. */
    @Test
    fun failedTranslation() = runBlocking {
        System.setProperty("translate.base.url", TranslateServer.start())
        // The empty target code is what makes the server refuse the request.
        assertNull(koin<TranslateResultRepository>().translateText("en", "", "hello").first())
    }
}
