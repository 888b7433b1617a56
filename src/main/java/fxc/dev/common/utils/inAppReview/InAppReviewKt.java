/*
 * Handles the result of an in-app review request. On success it launches the review flow with the
 * returned ReviewInfo and attaches success and failure listeners that report to the given
 * ReviewListener; on failure it logs the exception and runs the listener's stored callback
 * straight away.
 */
package fxc.dev.common.utils.inAppReview;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.gms.tasks.Task;

import unnamed.FailureListener;
import unnamed.SuccessListener;
import kotlin.jvm.functions.Function0;
import timber.log.Timber;

public abstract class InAppReviewKt {
    public static void showInAppReview(final ReviewManager manager, final Activity activity, final ReviewListener listener, Task task
    ) {
        // For the success path, the task result must be a ReviewInfo, or the cast below throws
        // ClassCastException.
        if (task.isSuccessful()) {
            Object result = task.getResult();
            Task launchTask = manager.launchReviewFlow(activity, (ReviewInfo) result);
            InAppReviewCallback onSuccess = new InAppReviewCallback(listener);
            // The success listener wraps the callback, and the failure listener gets the listener
            // itself.
            launchTask.addOnSuccessListener(new SuccessListener(1, onSuccess)).addOnFailureListener(new FailureListener(listener, 15));
        } else {
            Timber.Forest.d("In-app review request failed, reason=" + task.getException());
            // With a null listener, a failed request is only logged.
            if (listener != null) {
                // Assumes every non-null listener is a ReviewListenerImpl; any other
                // implementation throws ClassCastException.
                ReviewListenerImpl callback = (ReviewListenerImpl) listener;
                int type = callback.kind;
                Function0 action = callback.callback;
                // Both cases run the stored callback, so the kind field does not change the
                // outcome here.
                switch (type) {
                    case 0:
                        action.invoke();
                        break;
                    default:
                        action.invoke();
                        break;
                }
            }
        }
    }
}
