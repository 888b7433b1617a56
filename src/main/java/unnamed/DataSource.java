/*
 * Contract pairing a SerialDescriptor getter with a callback-driven page fetch.
 */
package unnamed;

import kotlinx.serialization.descriptors.SerialDescriptor;

public interface DataSource {
    SerialDescriptor loadData();

    Object fetchPage(LoadCallback loadCallback);
}
