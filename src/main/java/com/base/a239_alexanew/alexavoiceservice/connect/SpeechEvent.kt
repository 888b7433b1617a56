/*
 * Builds the JSON metadata for one speech recognition request by putting a fixed header and an
 * audio-format payload into an event wrapper and serializing it.
 */
package com.base.a239_alexanew.alexavoiceservice.connect

import java.util.UUID

/**
 * The metadata part of one SpeechRecognizer.Recognize event: close-talk speech as 16 kHz mono
 * 16-bit PCM, with fresh message and dialog request ids.
 */
fun Event.Companion.createSpeechEvent(): String {
    // Each call draws two fresh random UUIDs, so every event gets its own message id and dialog
    // request id.
    val header = HeaderEvent(
        namespace = "SpeechRecognizer",
        name = "Recognize",
        messageId = UUID.randomUUID().toString(),
        dialogRequestId = UUID.randomUUID().toString()
    )
    val payload = PayloadEvent(profile = "CLOSE_TALK", format = "AUDIO_L16_RATE_16000_CHANNELS_1")
    return EventWrapper(event = Event(header = header, payload = payload)).toJson()
}
