/*
 * Four states a recorder can report: ready, recording, error and stopped.
 */
package com.base.a239_alexanew.alexavoiceservice.speechutils;

public enum AudioRecorder$State {
    READY,
    RECORDING,
    ERROR,
    STOPPED
}
