/*
 * Forwards touches that start inside a toolbar area to a search text field, translating each point
 * into the field's own coordinates. A gesture is claimed only when ACTION_DOWN lands in the inner
 * bounds. mPressed carries that decision across the later MOVE, UP and CANCEL events. The outer
 * bounds add the system touch slop on every side and decide whether a moving press still counts as
 * over the field.
 */
package unnamed;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.TouchDelegate;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.SearchView;

public final class ExpandedTouchDelegate extends TouchDelegate {
    public final Rect mChildBounds;
    public final int mTouchSlop;
    public final Rect mInnerBounds;
    public final Rect mOuterBounds;
    public final View mDelegateView;

    public boolean mPressed;

    public ExpandedTouchDelegate(Rect lToolbarTouchBounds, Rect lChildTouchBounds, SearchView.SearchAutoComplete rDelegateView) {
        super(lToolbarTouchBounds, rDelegateView);
        final ViewConfiguration configuration = ViewConfiguration.get(rDelegateView.getContext());
        mTouchSlop = configuration.getScaledTouchSlop();
        mInnerBounds = new Rect();
        mOuterBounds = new Rect();
        mChildBounds = new Rect();
        mInnerBounds.set(lToolbarTouchBounds);
        mOuterBounds.set(lToolbarTouchBounds);
        // Negative insets grow the rectangle. With an 8 px slop, bounds (0,0)-(100,50) become
        // (-8,-8)-(108,58).
        mOuterBounds.inset(-mTouchSlop, -mTouchSlop);
        mChildBounds.set(lChildTouchBounds);
        mDelegateView = rDelegateView;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent lEvent) {
        final int lX = (int) lEvent.getX();
        final int lY = (int) lEvent.getY();
        boolean lSentToDelegate = false;
        boolean lHit = true;
        switch (lEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mInnerBounds.contains(lX, lY)) {
                    mPressed = true;
                    lSentToDelegate = true;
                } else {
                    lSentToDelegate = false;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // Cancel is forwarded only for a gesture that was claimed, and it clears the
                // claim.
                lSentToDelegate = mPressed;
                mPressed = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                lSentToDelegate = mPressed;
                // This is false only for a claimed gesture now outside the outer bounds; every
                // other case counts as a hit.
                lHit = !((mPressed) && (!mOuterBounds.contains(lX, lY)));
                break;
            default:
                // no-op
        }
        if (lSentToDelegate) {
            final Rect lTouchBounds = mChildBounds;
            final View lDelegate = mDelegateView;
            // A hit outside the child is recentred on the field, so a 200x40 field receives (100,
            // 20) and the press stays inside it. A non-hit keeps its offset, which falls outside
            // the field so the field sees the pointer leave.
            if (lHit && !lTouchBounds.contains(lX, lY)) {
                lEvent.setLocation(lDelegate.getWidth() / 2, lDelegate.getHeight() / 2);
            } else {
                // Shifts into the child's space: a touch at (130, 20) with child left 100 and top
                // 10 becomes (30, 10).
                lEvent.setLocation(lX - lTouchBounds.left, lY - lTouchBounds.top);
            }
            return lDelegate.dispatchTouchEvent(lEvent);
        } else {
            return false;
        }
    }
}
