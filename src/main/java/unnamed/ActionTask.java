/*
 * Runnable that keeps an owner and an integer kind chosen at construction; run branches on that
 * kind, with kind 0 as its own case.
 */
package unnamed;

import android.os.Bundle;

public final class ActionTask implements Runnable {
    public final int kind;
    public final TaskOwner owner;

    public ActionTask(TaskOwner owner, String actionName, Bundle args, int type) {
        this.kind = type;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // Both variants end in a NullPointerException.
        switch (this.kind) {
            case 0:
                throw null;
            default:
                throw null;
        }
    }
}
