package fxc.dev.common.utils.inAppReview;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.tasks.Task;

import unnamed.FailureListener;
import unnamed.InAppReviewCallback;
import unnamed.InAppReviewListener;
import unnamed.SuccessListener;
import unnamed.ol0;
import unnamed.sg2;

public abstract class InAppReviewKt {
    public static void showInAppReview(final ReviewManager manager, final Activity activity, final InAppReviewListener listener, Task task
    ) {
        if (task.isSuccessful()) {
            // The result is read only after isSuccessful has confirmed it exists.
            Object result = task.getResult();
            Task launchTask = manager.launchReviewFlow(activity, (ReviewInfo) result);
            ExtensionsKt$showInAppReview$1$1 onSuccess = new ExtensionsKt$showInAppReview$1$1(listener);
            // On the success path, listener is passed on without a null check.
            launchTask.addOnSuccessListener(new SuccessListener(1, onSuccess)).addOnFailureListener(new FailureListener(listener, 15));
        } else {
            sg2.a.a("In-app review request failed, reason=" + task.getException());
            if (listener != null) {
                // Assumes every non-null listener is an InAppReviewCallback; any other
                // implementation throws ClassCastException.
                InAppReviewCallback callback = (InAppReviewCallback) listener;
                int type = callback.type;
                ol0 action = callback.action;
                // Both branches invoke action, so type does not change what happens on failure.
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
