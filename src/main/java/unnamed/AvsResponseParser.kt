/*
 * Turns the assistant's multipart HTTP reply into a list of directives. parse reads the whole
 * stream, splits it with splitParts and indexOf, and parses each part's headers. JSON parts become
 * directives and all other parts become audio keyed by Content-ID. A second pass maps Speak,
 * RenderTemplate and Play to their own types and attaches the matching audio to Speak; other
 * directives pass through unchanged.
 */
package unnamed

import com.base.a239_alexanew.alexavoiceservice.connect.AudioPlayerDirective
import com.base.a239_alexanew.alexavoiceservice.connect.AvsSpeakItem
import com.base.a239_alexanew.alexavoiceservice.connect.Directive
import com.base.a239_alexanew.alexavoiceservice.connect.DirectiveWrapper
import com.base.a239_alexanew.alexavoiceservice.connect.RenderTemplateDirective
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.io.InputStream

/**
 * Splits the assistant's multipart reply at its boundary. JSON parts hold one directive each
 * ({"directive": {header, payload}}); the other parts are audio, named by their Content-ID, which
 * a Speak directive refers to as "cid:<id>" in its payload url.
 */
object AvsResponseParser {
    private val gson = Gson()

    @JvmStatic
    fun parse(stream: InputStream, boundary: String): List<Directive> {
        // The stream is read to the end before the boundary check, so it is consumed even when an
        // empty boundary returns an empty list.
        val body = stream.readBytes()
        if (boundary.isEmpty()) return emptyList()
        val wrappers = mutableListOf<DirectiveWrapper>()
        val audio = mutableMapOf<String, ByteArray>()
        // ISO-8859-1 maps every byte to one char and back, so the delimiter and headers match byte
        // for byte and the binary audio is untouched.
        for (part in splitParts(body, ("--$boundary").toByteArray(Charsets.ISO_8859_1))) {
            // A part with no blank line after its headers is skipped.
            val headerEnd = indexOf(part, CRLF_CRLF, 0)
            if (headerEnd < 0) continue
            val headers = String(part, 0, headerEnd, Charsets.ISO_8859_1).lines()
                .mapNotNull { line ->
                    val colon = line.indexOf(':')
                    // Header names are lower-cased for lookup, and toMap keeps the last value of a
                    // repeated name.
                    if (colon < 0) null else line.substring(0, colon).trim().lowercase() to line.substring(colon + 1).trim()
                }.toMap()
            val content = part.copyOfRange(headerEnd + CRLF_CRLF.size, part.size)
            val type = headers["content-type"].orEmpty()
            if (type.contains("json")) {
                try {
                    gson.fromJson(String(content, Charsets.UTF_8), DirectiveWrapper::class.java)
                        ?.let { wrappers.add(it) }
                } catch (e: JsonParseException) {
                    // A part that is not a directive is left out.
                }
            } else {
                // The angle brackets are stripped so the id matches the bare id after "cid:". A
                // part without a Content-ID is stored under an empty id, and a later such part
                // replaces it.
                val id = headers["content-id"].orEmpty().trim('<', '>', ' ')
                audio[id] = content
            }
        }
        return wrappers.mapNotNull { wrapper ->
            val directive = wrapper.directive ?: return@mapNotNull null
            val header = directive.header
            when {
                header?.namespace == "SpeechSynthesizer" && header?.name == "Speak" -> {
                    val cid = directive.payload?.url.orEmpty().removePrefix("cid:")
                    // A missing or unmatched cid gives empty audio, which AudioPlayer.play skips.
                    AvsSpeakItem(header, directive.payload, audio[cid] ?: ByteArray(0))
                }
                header?.namespace == "TemplateRuntime" && header?.name == "RenderTemplate" ->
                    RenderTemplateDirective(header, directive.payload)
                header?.namespace == "AudioPlayer" && header?.name == "Play" ->
                    AudioPlayerDirective(header, directive.payload)
                else -> directive
            }
        }
    }

    private val CRLF_CRLF = "\r\n\r\n".toByteArray(Charsets.ISO_8859_1)

    /** The parts between delimiters, without the CRLF that opens and closes each one. */
    private fun splitParts(body: ByteArray, delimiter: ByteArray): List<ByteArray> {
        // Example: in "--b\r\nH\r\n\r\nX\r\n--b--", the delimiter at 0 gives from 3 and the CRLF
        // moves it to 5. The next delimiter, at 13, gives end 13, and the trailing CRLF cuts it to
        // 11, so the part is bytes 5 to 10, "H\r\n\r\nX". The "--" after the second delimiter then
        // ends the loop.
        val parts = mutableListOf<ByteArray>()
        var start = indexOf(body, delimiter, 0)
        while (start >= 0) {
            var from = start + delimiter.size
            // "--" right after a delimiter closes the multipart body.
            if (from + 1 < body.size && body[from] == '-'.code.toByte() && body[from + 1] == '-'.code.toByte()) break
            // Skips the CRLF that follows a delimiter.
            if (from + 1 < body.size && body[from] == '\r'.code.toByte() && body[from + 1] == '\n'.code.toByte()) from += 2
            val next = indexOf(body, delimiter, from)
            var end = if (next < 0) body.size else next
            // The from bound keeps end from moving back past the start of a short part.
            if (end - 2 >= from && body[end - 2] == '\r'.code.toByte() && body[end - 1] == '\n'.code.toByte()) end -= 2
            parts.add(body.copyOfRange(from, end))
            // A last delimiter with no closing "--" still yields a part that runs to the end of
            // the body; next is then -1, which ends the loop.
            start = next
        }
        return parts
    }

    private fun indexOf(data: ByteArray, target: ByteArray, from: Int): Int {
        var i = from
        // A plain byte-by-byte search that returns -1 when fewer than target.size bytes remain
        // after from.
        while (i <= data.size - target.size) {
            var j = 0
            while (j < target.size && data[i + j] == target[j]) j++
            if (j == target.size) return i
            i++
        }
        return -1
    }
}
