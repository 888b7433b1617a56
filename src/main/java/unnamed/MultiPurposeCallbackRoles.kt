/*
 * Only three pieces here do work: AuthResultDispatcher forwards a sign-in success to its handler
 * unchanged, BitmapHolder hands back the bitmap it wraps, and EntityAdapter writes one Preference
 * row per call. Everything else is an interface, an empty key class or a plain holder whose fields
 * callers read and write directly; the @JvmField ones appear to Java as public fields without
 * accessors.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import androidx.room.RoomDatabase
import com.amazon.identity.auth.device.AuthError
import com.amazon.identity.auth.device.api.authorization.AuthCancellation
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.EncodeStrategy
import java.io.File
import java.io.IOException
import java.io.InputStream

/*
 * The smallest types the library roles merged into MultiPurposeCallback need (sign-in token
 * exchange listener, an image source fetch, an orientation reader, a drawable encoder and a
 * preference table insert). No screen of the app reaches these roles; they exist so the merged
 * class compiles. Names are the ones MultiPurposeCallback uses.
 */

/** Result of a sign-in request. */
interface AuthResultListener {
    fun onSuccess(result: Any?)
    fun onErrorResult(error: Any?)
    fun onAuthSuccess(bundle: Bundle?)
    fun onAuthError(error: AuthError)
    fun onAuthCancel(bundle: Bundle?)
}

/** Receives the outcome of one sign-in authorisation; [options] are those it was made with. */
abstract class AuthRequestHandler(@JvmField val options: Bundle?) {
    abstract fun reportError(error: AuthError)
    abstract fun reportCancel(cancellation: AuthCancellation)
    /**
     * options arrives twice, as the handler's own field and as this parameter, which
     * AuthResultDispatcher fills from its caller rather than from that field.
     */
    abstract fun reportSuccess(context: Context, bundle: Bundle?, options: Bundle?)
}

object AuthResultDispatcher {
    @JvmStatic
    fun dispatchSuccess(context: Context, bundle: Bundle?, handler: AuthRequestHandler, options: Bundle?) =
        handler.reportSuccess(context, bundle, options)
}

object TokenExchangeHelper {
    /**
     * One process-wide value shared by every reader, starting at 0.
     */
    @JvmField
    var mode = 0
}

object LogSettings {
    /**
     * One process-wide value shared by every reader, starting false.
     */
    @JvmField
    var debugEnabled = false
}

/** Data of one fetch arrived, or the fetch failed. */
interface DataLoadCallback {
    fun onDataReady(data: Any?)
    fun onLoadFailed(cause: Exception)
}

interface DataSourceFetcher {
    fun dataSource(): DataSource
}

open class SourceKey

open class OriginalKey

class LoadRequest(@JvmField val sourceKey: SourceKey, @JvmField val fetcher: DataSourceFetcher)

interface CacheStrategy {
    fun isDataCacheable(dataSource: DataSource): Boolean
}

class SourceFetchHelper(@JvmField val cacheStrategy: CacheStrategy)

interface FetchCallback {
    /**
     * originalKey may be null, as SourceFetchGenerator.originalKey is until it is set.
     */
    fun onFetchReady(sourceKey: SourceKey, data: Any?, fetcher: DataSourceFetcher, dataSource: DataSource, originalKey: OriginalKey?)
    fun onFetchFailed(originalKey: OriginalKey?, cause: Exception, fetcher: DataSourceFetcher, dataSource: DataSource)
    fun reschedule()
}

/** Fetches the source data of one image request; [activeRequest] is the load in flight. */
class SourceFetchGenerator(@JvmField val helper: SourceFetchHelper, @JvmField val callback: FetchCallback) {
    /**
     * Starts null, so readers must handle the case of no request yet.
     */
    @JvmField
    var activeRequest: LoadRequest? = null

    @JvmField
    var originalKey: OriginalKey? = null

    @JvmField
    var dataToCache: Any? = null
}

interface ArrayBufferPool {
    fun <T> obtain(type: Class<T>, size: Int): T
}

interface HeaderParser {
    /**
     * pool may be null; an IOException from reading the stream passes on to the caller.
     */
    @Throws(IOException::class)
    fun parseOrientation(stream: InputStream, pool: ArrayBufferPool?): Int
}

interface HeaderReader {
    @Throws(IOException::class)
    fun readOrientation(parser: HeaderParser): Int
}

class OptionSet

interface BitmapStore

interface HeldResource {
    fun get(): Any
}

class BitmapHolder(private val bitmap: Bitmap, private val store: BitmapStore) : HeldResource {
    /**
     * Returns the same wrapped bitmap on every call.
     */
    override fun get(): Any = bitmap
}

interface ResourceFileEncoder {
    fun encode(data: Any?, file: File, options: OptionSet): Boolean
    fun getEncodeStrategy(options: OptionSet): EncodeStrategy
}

/** A row of the Preference table: a key with a long value. */
class Preference(val key: String, val value: Long?)

abstract class EntityInserter {
    abstract fun insert(preference: Preference)
}

/** Inserts (or replaces) Preference rows in [database]. */
class EntityAdapter(
    private val owner: Any,
    private val database: RoomDatabase,
    private val kind: Int
) : EntityInserter() {
    override fun insert(preference: Preference) {
        // The statement is compiled anew on every call; OR REPLACE makes SQLite delete a clashing
        // row on a uniqueness conflict and then insert, instead of failing.
        val statement = database.compileStatement("INSERT OR REPLACE INTO `Preference` (`key`,`long_value`) VALUES (?,?)")
        // Placeholders are 1-based: 1 is key, 2 is long_value.
        statement.bindString(1, preference.key)
        val value = preference.value
        // A null value stores SQL NULL, not 0, so readers can tell unset from zero.
        if (value == null) statement.bindNull(2) else statement.bindLong(2, value)
        statement.executeInsert()
    }
}
