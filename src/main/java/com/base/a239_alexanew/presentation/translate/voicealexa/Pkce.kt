/*
 * Creates the PKCE pair: generateVerifier makes the secret value, and challengeS256 derives the
 * hashed form from it.
 */
package com.base.a239_alexanew.presentation.translate.voicealexa

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom

/** Proof Key for Code Exchange (RFC 7636) values for the sign-in's code grant. */
object Pkce {
    private val random = SecureRandom()
    /**
     * Uses the URL-safe alphabet on one line with no '=' padding, so the values can go into URLs
     * unescaped.
     */
    private const val FLAGS = Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING

    /** A fresh high-entropy verifier: 32 random bytes, base64url (43 characters). */
    fun generateVerifier(): String {
        val bytes = ByteArray(32)
        random.nextBytes(bytes)
        return Base64.encodeToString(bytes, FLAGS)
    }

    /** The "S256" challenge of a verifier: BASE64URL(SHA-256(ASCII(verifier))). */
    fun challengeS256(verifier: String): String {
        // SHA-256 gives 32 bytes, so the challenge also encodes to 43 characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(verifier.toByteArray(Charsets.US_ASCII))
        return Base64.encodeToString(digest, FLAGS)
    }
}
