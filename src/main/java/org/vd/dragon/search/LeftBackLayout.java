/*
 * Layout that watches touches headed for its children and treats a mostly horizontal rightward
 * drag as a back gesture. It notifies the registered listener and takes the gesture over from the
 * children. Each drag is measured from the raw screen position stored at ACTION_DOWN.
 */
package org.vd.dragon.search;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * 左滑退出页面
 */
public class LeftBackLayout extends ConstraintLayout {


    /**
     * Raw screen coordinates of the last ACTION_DOWN; they are not updated on moves, so each delta
     * is the total drag.
     */
    private int lastX = 0;
    private int lastY = 0;
    private OnBackListener onBackListener;

    public LeftBackLayout(Context context) {
        super(context);
    }

    public LeftBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftBackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        Log.i("xxxxxxxxxxxxxxxxx", "onInterceptTouchEvent");
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) motionEvent.getRawX();
                lastY = (int) motionEvent.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                int deltaX = (int) motionEvent.getRawX() - lastX;
                int deltaY = (int) motionEvent.getRawY() - lastY;
                // Example: down at (100,200), move to (115,205) gives deltaX 15 > 10 and 15 > 5,
                // so it fires; leftward drags give negative deltaX and never fire.
                if (deltaX > 10 && Math.abs(deltaX) > Math.abs(deltaY)) {
                    if (onBackListener != null) {
                        onBackListener.onBack();
                    }
                    // Returning true makes Android cancel the children's gesture and send later
                    // events of it to this view.
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(motionEvent);
    }

    public OnBackListener getOnBackListener() {
        return onBackListener;
    }

    public void setOnBackListener(OnBackListener onBackListener) {
        this.onBackListener = onBackListener;
    }

    public interface OnBackListener {
        /**
         * 返回事件
         */
        void onBack();
    }
}
