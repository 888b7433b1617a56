// Stand-in for the Adjust SDK's AdjustEvent.
package com.adjust.sdk;

public final class AdjustEvent {
    private final String eventToken;

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    @Override
    public String toString() {
        return "AdjustEvent(" + eventToken + ")";
    }
}
