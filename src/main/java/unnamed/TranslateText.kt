package unnamed

/** A translated text, between parsing the response and building the result. */
class TranslateText(val text: String)
