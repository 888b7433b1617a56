/*
 * Plays several unrelated callback roles, picked by the constructor used and by kind. It keeps its
 * two collaborators in the untyped delegate and payload fields. Auth callbacks with kind 3 hand
 * results to an AuthRequestHandler in payload, while other kinds log under "yf2" and forward to an
 * optional AuthResultListener in delegate. Fetch callbacks act only while the LoadRequest in
 * delegate is still the SourceFetchGenerator's active request. Other methods read image
 * orientation, encode bitmap resources, query and insert preferences through Room, and get byte
 * arrays; each casts its fields and so needs the constructor to have stored matching types.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.amazon.identity.auth.device.AuthError;
import com.amazon.identity.auth.device.api.authorization.AuthCancellation;
import com.base.a239_alexanew.util.permissions.PermissionLauncher;
import com.bumptech.glide.load.EncodeStrategy;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Set;

import kotlin.jvm.functions.Function0;

public final class MultiPurposeCallback implements AuthResultListener, DataLoadCallback, HeaderReader, ResourceFileEncoder {
    /**
     * In the auth callbacks 3 routes to an AuthRequestHandler and any other value logs and
     * forwards. The array constructors set 1 and the permission constructor sets 5.
     */
    public final int kind;
    public final Object delegate;
    public final Object payload;

    public MultiPurposeCallback(int kind, Object delegate, Object payload) {
        this.kind = kind;
        this.delegate = delegate;
        this.payload = payload;
    }

    /**
     * Copies two parallel lists into an int array and a float array. Only offsets' size is used,
     * so positions must be at least as long, and a null element fails when unboxed.
     */
    public MultiPurposeCallback(ArrayList offsets, ArrayList positions) {
        this.kind = 1;
        int n = offsets.size();
        this.delegate = new int[n];
        this.payload = new float[n];
        for (int i = 0; i < n; i++) {
            ((int[]) this.delegate)[i] = (Integer) offsets.get(i);
            ((float[]) this.payload)[i] = (Float) positions.get(i);
        }
    }

    /**
     * Two values placed at positions 0 and 1.
     */
    public MultiPurposeCallback(int first, int second) {
        this.kind = 1;
        this.delegate = new int[]{first, second};
        this.payload = new float[]{0.0f, 1.0f};
    }

    /**
     * Three values placed at positions 0, 0.5 and 1.
     */
    public MultiPurposeCallback(int first, int second, int third) {
        this.kind = 1;
        this.delegate = new int[]{first, second, third};
        this.payload = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Same fields as the first constructor; only the argument order differs.
     */
    public MultiPurposeCallback(Object payload, Object delegate, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.delegate = delegate;
    }

    /**
     * With kind 2, payload is a set compared by identity rather than equals. With any other kind,
     * the database is paired with an EntityAdapter that insertPreference later uses as its
     * EntityInserter.
     */
    public MultiPurposeCallback(androidx.room.RoomDatabase db, int kind) {
        this.kind = kind;
        if (kind != 2) {
            this.delegate = db;
            this.payload = new EntityAdapter(this, db, 1);
        } else {
            Intrinsics.checkNotNullParameter(db, "database");
            this.delegate = db;
            Set set = Collections.newSetFromMap(new IdentityHashMap());
            Intrinsics.checkNotNullExpressionValue(set, "newSetFromMap(IdentityHashMap())");
            this.payload = set;
        }
    }

    public MultiPurposeCallback(PermissionLauncher permissionLauncher, Function0 callback) {
        this.kind = 5;
        this.delegate = permissionLauncher;
        this.payload = callback;
    }

    @Override
    public final void onErrorResult(Object obj) {
        // Both branches do the same thing; obj must be an AuthError.
        switch (this.kind) {
            case 3:
                onAuthError((AuthError) obj);
                return;
            default:
                onAuthError((AuthError) obj);
                return;
        }
    }

    @Override
    public final void onAuthError(AuthError error) {
        switch (this.kind) {
            case 3:
                ((AuthRequestHandler) this.payload).reportError(error);
                return;
            default:
                int mode = TokenExchangeHelper.mode;
                String message = "Code for Token Exchange Error. " + error.getMessage();
                boolean debugEnabled = LogSettings.debugEnabled;
                // Every non-3 error is logged before forwarding, and forwarding is skipped when no
                // listener was given.
                Log.e("yf2", message);
                AuthResultListener listener = (AuthResultListener) this.delegate;
                if (listener != null) {
                    listener.onAuthError(error);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onAuthSuccess(Bundle bundle) {
        int currentKind = this.kind;
        Object obj = this.delegate;
        switch (currentKind) {
            case 3:
                Context context = (Context) obj;
                AuthRequestHandler handler = (AuthRequestHandler) this.payload;
                // Kind 3 needs a Context in delegate and passes the handler's own options along.
                AuthResultDispatcher.dispatchSuccess(context, bundle, handler, handler.options);
                return;
            default:
                int mode = TokenExchangeHelper.mode;
                boolean debugEnabled = LogSettings.debugEnabled;
                Log.i("yf2", "Code for Token Exchange success");
                AuthResultListener listener = (AuthResultListener) obj;
                if (listener != null) {
                    listener.onAuthSuccess(bundle);
                    return;
                }
                return;
        }
    }

    @Override
    public final void onLoadFailed(Exception cause) {
        SourceFetchGenerator generator = (SourceFetchGenerator) this.payload;
        LoadRequest request = (LoadRequest) this.delegate;
        LoadRequest active = generator.activeRequest;
        // Results are dropped unless this request is, by identity, still the generator's active
        // one, so a superseded fetch reports nothing.
        if (active == null || active != request) {
            return;
        }
        SourceFetchGenerator owner = (SourceFetchGenerator) this.payload;
        LoadRequest current = (LoadRequest) this.delegate;
        FetchCallback callback = owner.callback;
        OriginalKey originalKey = owner.originalKey;
        DataSourceFetcher fetcher = current.fetcher;
        callback.onFetchFailed(originalKey, cause, fetcher, fetcher.dataSource());
    }

    @Override
    public final int readOrientation(HeaderParser parser) throws IOException {
        Object obj = this.delegate;
        try {
            // Parses with the stream in delegate and the pool in payload; the reset in finally
            // rewinds the stream even when parsing throws.
            return parser.parseOrientation((InputStream) obj, (ArrayBufferPool) this.payload);
        } finally {
            ((InputStream) obj).reset();
        }
    }

    @Override
    public final void onDataReady(Object obj) {
        SourceFetchGenerator generator = (SourceFetchGenerator) this.payload;
        LoadRequest request = (LoadRequest) this.delegate;
        LoadRequest active = generator.activeRequest;
        if (active == null || active != request) {
            return;
        }
        SourceFetchGenerator owner = (SourceFetchGenerator) this.payload;
        LoadRequest current = (LoadRequest) this.delegate;
        CacheStrategy strategy = owner.helper.cacheStrategy;
        // Non-null data from a source the cache strategy accepts is stored in dataToCache and the
        // fetch is rescheduled. Null or uncacheable data is reported straight away.
        if (obj != null && strategy.isDataCacheable(current.fetcher.dataSource())) {
            owner.dataToCache = obj;
            owner.callback.reschedule();
        } else {
            FetchCallback callback = owner.callback;
            SourceKey sourceKey = current.sourceKey;
            DataSourceFetcher fetcher = current.fetcher;
            callback.onFetchReady(sourceKey, obj, fetcher, fetcher.dataSource(), owner.originalKey);
        }
    }

    @Override
    public final boolean encode(Object obj, File file, OptionSet options) {
        HeldResource resource = (HeldResource) obj;
        // Unwraps the Bitmap from the held BitmapDrawable, pairs it with the BitmapStore in
        // delegate, and hands it to the encoder in payload.
        return ((ResourceFileEncoder) this.payload).encode(new BitmapHolder(((BitmapDrawable) resource.get()).getBitmap(), (BitmapStore) this.delegate), file, options);
    }

    @Override
    public final EncodeStrategy getEncodeStrategy(OptionSet options) {
        return ((ResourceFileEncoder) this.payload).getEncodeStrategy(options);
    }

    @Override
    public final void onAuthCancel(Bundle bundle) {
        switch (this.kind) {
            case 3:
                ((AuthRequestHandler) this.payload).reportCancel(new AuthCancellation(bundle));
                return;
            default:
                int mode = TokenExchangeHelper.mode;
                boolean debugEnabled = LogSettings.debugEnabled;
                Log.w("yf2", "Code for Token Exchange Cancel");
                AuthResultListener listener = (AuthResultListener) this.delegate;
                if (listener != null) {
                    listener.onAuthCancel(bundle);
                    return;
                }
                return;
        }
    }

    public final Long getLongValue(String key) {
        // Yields null when no row matches or long_value is null; the query object is released
        // together with the cursor in finally.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT long_value FROM Preference where `key`=?", 1);
        query.bindString(1, key);
        androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.delegate;
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            Long l = null;
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                l = Long.valueOf(cursor.getLong(0));
            }
            return l;
        } finally {
            cursor.close();
            query.release();
        }
    }

    public final void insertPreference(Preference preference) {
        androidx.room.RoomDatabase database = (androidx.room.RoomDatabase) this.delegate;
        database.assertNotSuspendingTransaction();
        // The transaction is marked successful only if the insert does not throw, so
        // endTransaction commits it or rolls it back accordingly.
        database.beginTransaction();
        try {
            ((EntityInserter) this.payload).insert(preference);
            ((androidx.room.RoomDatabase) this.delegate).setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    public final byte[] readBytes(int size) {
        ArrayBufferPool arrayPool = (ArrayBufferPool) this.payload;
        // Without a pool, a new array of exactly size bytes is returned.
        if (arrayPool == null) {
            return new byte[size];
        }
        return (byte[]) arrayPool.obtain(byte[].class, size);
    }

    @Override
    public final void onSuccess(Object obj) {
        // Both branches do the same thing; obj must be a Bundle.
        switch (this.kind) {
            case 3:
                onAuthSuccess((Bundle) obj);
                return;
            default:
                onAuthSuccess((Bundle) obj);
                return;
        }
    }
}
