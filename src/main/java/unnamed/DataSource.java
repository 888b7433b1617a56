package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

/* loaded from: classes.dex */
public interface DataSource {
    SerialDescriptor loadData();

    Object fetchPage(LoadCallback loadCallback);
}
