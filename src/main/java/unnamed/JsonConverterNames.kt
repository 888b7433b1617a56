package unnamed

/** The in-house tracking client builds the data layer's JSON converter under these names. */
typealias kd0 = com.data.module.JsonConverterFactory
typealias t32 = com.data.module.KotSerializer
