package unnamed

/** The collector of a flow, under the name the app's collector classes use. */
typealias FlowCollector<T> = kotlinx.coroutines.flow.FlowCollector<T>
