/*
 * Plain public state with no behaviour: a dispatcher owns one lock, one queue of pending
 * broadcasts and a context. Each queued ValueHolder pairs an intent with the ReceiverEntry list
 * chosen for it, and the code that delivers them reads and changes these fields directly.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;

/**
 * The state of an in-process broadcast dispatcher that {@link MessageHandler} (mode 1) delivers
 * from: the pending broadcasts, the lock that guards them and the context handed to receivers.
 * androidx LocalBroadcastManager keeps the same state private, so it is held here.
 */
public class BroadcastDispatcher {
    public final Object lock = new Object();
    public final ArrayList<ValueHolder> pendingBroadcasts = new ArrayList<>();
    /**
     * Fixed at construction, so every receiver is handed this same context.
     */
    public final Context context;

    public BroadcastDispatcher(Context context) {
        this.context = context;
    }

    /** One pending broadcast: the intent and the receivers it goes to. */
    public static final class ValueHolder {
        public final Intent value;
        public final ArrayList<ReceiverEntry> entries;

        public ValueHolder(Intent value, ArrayList<ReceiverEntry> entries) {
            this.value = value;
            this.entries = entries;
        }
    }

    /** A registered receiver; one marked dead gets no more broadcasts. */
    public static final class ReceiverEntry {
        public final BroadcastReceiver receiver;
        /**
         * Starts false. A set flag stays on the entry, so broadcasts still queued with this entry
         * can skip it.
         */
        public boolean dead;

        public ReceiverEntry(BroadcastReceiver receiver) {
            this.receiver = receiver;
        }
    }
}
