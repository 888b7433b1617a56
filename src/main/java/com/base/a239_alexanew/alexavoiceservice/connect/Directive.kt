/*
 * Models the directives of a reply as a nullable header and payload, with three subclasses that
 * mark which kind a directive is; AvsSpeakItem also carries the raw audio bytes. toString prints
 * the class name with namespace.name for logging.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

/**
 * One directive of the assistant's reply, as its JSON part reads ({"header": …, "payload": …}).
 * The subclasses below are the kinds the reply handling tells apart.
 */
open class Directive(
    @JvmField var header: Header? = null,
    @JvmField var payload: Payload? = null
) {
    /**
     * A null header prints as null.null.
     */
    override fun toString(): String =
        "${javaClass.simpleName}(${header?.namespace}.${header?.name}, payload=$payload)"
}

/** SpeechSynthesizer.Speak with the speech audio its payload url ("cid:…") names. */
class AvsSpeakItem(header: Header?, payload: Payload?, @JvmField val audio: ByteArray) :
    Directive(header, payload) {
    /**
     * Null when the payload is null.
     */
    val token: String? get() = payload?.token
}

/** TemplateRuntime.RenderTemplate: a body or weather card to show. */
class RenderTemplateDirective(header: Header?, payload: Payload?) : Directive(header, payload)

/** AudioPlayer.Play: a stream to play by url. */
class AudioPlayerDirective(header: Header?, payload: Payload?) : Directive(header, payload)
