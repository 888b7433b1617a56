/*
 * Reads and writes string entries in a preferences DataStore that is obtained for a given Context.
 * Reads come back as a flow over the store's data for one key. Writes are suspend calls whose
 * result follows the coroutine suspension rules.
 */
package com.data.datastore;

import android.content.Context;

import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import unnamed.DataStoreDelegates;
import unnamed.StringPreferenceFlow;

public final class DataStoreUtils {

    public final DataStore<Preferences> dataStore;

    /**
     * Static, and takes the instance as an argument. It builds a new flow over the current store's
     * data stream for the given key on every call.
     */
    public static StringPreferenceFlow readStringFlow(DataStoreUtils dataStoreUtils, String key) {
        return new StringPreferenceFlow(dataStoreUtils.dataStore.getData(), key, null);
    }

    public final Object saveStringData(String key, String value, Continuation<? super Unit> continuation) {
        Object result = DataStoreWritesKt.storeString(this, key, value, continuation);
        // Passes the suspended marker through so the caller suspends. Otherwise it completes with
        // Unit.INSTANCE.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
    }

    public DataStoreUtils(Context context) {
        // The store comes from the shared DataStoreDelegates helper rather than being created
        // here.
        this.dataStore = DataStoreDelegates.getDataStore(context);
    }
}
