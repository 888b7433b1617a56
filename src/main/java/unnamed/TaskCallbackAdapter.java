/*
 * Adapts one object to both a Play Tasks continuation and a completion listener, carrying a
 * receiver and two arguments as untyped fields. As a listener it hands the finished task, with the
 * stored review manager, activity and review listener, to the in-app review helper. As a
 * continuation, type 1 activates the stored remote config and returns its activation task, while
 * any other type throws. The role an instance plays decides what its constructor objects must be,
 * since each path casts them.
 */
package unnamed;

import android.app.Activity;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewManager;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import fxc.dev.common.utils.inAppReview.InAppReviewKt;
import fxc.dev.common.utils.inAppReview.ReviewListener;

public final class TaskCallbackAdapter implements Continuation, OnCompleteListener {

    /**
     * Selects which call {@link #then(com.google.android.gms.tasks.Task)} makes.
     */
    public final int type;

    public final Object receiver;
    public final Object arg1;
    public final Object arg2;


    /**
     * Nothing ties type to the objects given; mismatches surface only as casts failing at run
     * time.
     */
    public TaskCallbackAdapter(Object receiver, int type, Object arg1, Object arg2) {
        this.type = type;
        this.receiver = receiver;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }


    @Override
    public final void onComplete(Task task) {
        // These casts throw ClassCastException unless the adapter was built with a review manager,
        // an activity and a review listener.
        ReviewManager receiver = (ReviewManager) this.receiver;

        Activity arg1 = (Activity) this.arg1;
        ReviewListener arg2 = (ReviewListener) this.arg2;
        InAppReviewKt.showInAppReview(receiver, arg1, arg2, task);
    }

    @Override
    public final Object then(com.google.android.gms.tasks.Task task) {
        Object receiver = this.receiver;
        Object arg1 = this.arg1;
        Object arg2 = this.arg2;

        int type = this.type;

        switch (type) {
            case 1:
                // Here arg1 and arg2 must be tasks or null, or their casts throw before activation
                // runs.
                FirebaseRemoteConfig remoteConfig = (FirebaseRemoteConfig) receiver;
                com.google.android.gms.tasks.Task remoteConfigTask1 = (com.google.android.gms.tasks.Task) arg1;
                com.google.android.gms.tasks.Task remoteConfigTask2 = (com.google.android.gms.tasks.Task) arg2;
                // Activates the fetched configs, as the remote config's own activate continuation does.
                return remoteConfig.activate();

            default:
                com.google.android.gms.tasks.Task realtimeTask1 = (com.google.android.gms.tasks.Task) arg1;
                com.google.android.gms.tasks.Task realtimeTask2 = (com.google.android.gms.tasks.Task) arg2;
                // The realtime config client is not part of this build.
                throw new UnsupportedOperationException("realtime remote config is not available");
        }
    }
}
