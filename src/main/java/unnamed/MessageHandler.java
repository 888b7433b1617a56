/*
 * Handler with two modes chosen by the constructor. Dialog mode forwards button clicks and dismiss
 * requests for a weakly held dialog. Dispatcher mode drains a BroadcastDispatcher's pending
 * broadcasts on the given looper; that queue is shared through dispatcher.lock, so it is copied
 * and cleared under the lock before delivery.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;
import unnamed.BroadcastDispatcher.ReceiverEntry;
import unnamed.BroadcastDispatcher.ValueHolder;
import java.util.ArrayList;

public final class MessageHandler extends Handler {
    /**
     * 0 selects dialog handling and 1 selects broadcast delivery; the field is set only by the
     * constructors.
     */
    public final /* synthetic */ int mode;
    public final Object target;

    public MessageHandler(BroadcastDispatcher dispatcher, Looper looper) {
        super(looper);
        this.mode = 1;
        this.target = dispatcher;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0:
                int what = message.what;
                // what values -1 to -3 call the listener in obj with the dialog and what as the
                // button argument; a collected dialog reaches the listener as null. what 1
                // dismisses the dialog in obj, and other values are dropped.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface) message.obj).dismiss();
                        return;
                    }
                    return;
                }
                ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                return;
            default:
                if (message.what == 1) {
                    BroadcastDispatcher dispatcher = (BroadcastDispatcher) this.target;
                    // Repeats until the queue is empty, so broadcasts queued while earlier ones
                    // were being delivered are also sent within this same message.
                    while (true) {
                        int size;
                        ValueHolder[] records;
                        synchronized (dispatcher.lock) {
                            size = dispatcher.pendingBroadcasts.size();
                            if (size <= 0) {
                                return;
                            }
                            records = new ValueHolder[size];
                            dispatcher.pendingBroadcasts.toArray(records);
                            dispatcher.pendingBroadcasts.clear();
                        }
                        // deliver outside the lock
                        for (int i = 0; i < size; i++) {
                            ValueHolder record = records[i];
                            int entryCount = ((ArrayList) record.entries).size();
                            for (int j = 0; j < entryCount; j++) {
                                ReceiverEntry entry = (ReceiverEntry) ((ArrayList) record.entries).get(j);
                                if (!entry.dead) {
                                    entry.receiver.onReceive(dispatcher.context, (Intent) record.value);
                                }
                            }
                        }
                    }
                } else {
                    // Messages other than what 1 go to the default Handler behaviour.
                    super.handleMessage(message);
                    return;
                }
        }
    }

    public MessageHandler(DialogInterface dialogInterface) {
        this.mode = 0;
        this.target = new WeakReference(dialogInterface);
    }
}
