package com.data.datastore;

import android.content.Context;

import androidx.datastore.preferences.core.d;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.f;

import unnamed.DataStoreDelegates;
import com.data.datastore.DefaultingStringCollector;
import unnamed.bw;
import unnamed.hm2;
import unnamed.oz;

public final class DataStoreUtils {

    public final oz dataStore;

    /**
     * Static helper that takes the instance explicitly. The key goes to the collector and is not
     * applied to the stream here.
     */
    public static DefaultingStringCollector readStringFlow(DataStoreUtils dataStoreUtils, String key) {
        return new DefaultingStringCollector(new f(dataStoreUtils.dataStore.getData(), new DataStoreUtils$readStringFlow$1(null)), key, null);
    }

    public final Object saveStringData(String key, String value, bw continuation) {
        Object result = d.a(this.dataStore, new DataStoreUtils$saveStringData$2(key, value, null), continuation);
        // Passes the suspended marker through so the caller suspends. Otherwise it completes with
        // hm2.a.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : hm2.a;
    }

    public DataStoreUtils(Context context) {
        // Uses the first declared delegate property of DataStoreDelegates.
        this.dataStore = (oz) DataStoreDelegates.INSTANCE.a(context, DataStoreDelegates.PROPERTIES[0]);
    }
}
