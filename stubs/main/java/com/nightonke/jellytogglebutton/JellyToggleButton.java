// Stand-in for the JellyToggleButton library (com.nightonke.jellytogglebutton), written for this
// project from its callers (fragment/ProfileFragment).
package com.nightonke.jellytogglebutton;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A two-state switch drawn as a track with a round thumb. Unchecked is State.LEFT, checked is
 * State.RIGHT. A click toggles it, slides the thumb over the set duration and tells the listener
 * the new state.
 */
public class JellyToggleButton extends View {

    public interface OnStateChangeListener {
        void onStateChange(float process, State state, JellyToggleButton jtb);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnStateChangeListener onStateChangeListener;
    private boolean checked;
    private int duration = 300;
    // 0 is the thumb on the left, 1 on the right.
    private float process;

    public JellyToggleButton(Context context) {
        this(context, null);
    }

    public JellyToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public void setCheckedImmediately(boolean checked, boolean callListener) {
        setChecked(checked, callListener, 0);
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setOnStateChangeListener(OnStateChangeListener onStateChangeListener) {
        this.onStateChangeListener = onStateChangeListener;
    }

    @Override
    public boolean performClick() {
        setChecked(!checked, true, duration);
        return super.performClick();
    }

    private void setChecked(boolean checked, boolean callListener, int duration) {
        if (this.checked == checked) {
            return;
        }
        this.checked = checked;
        float target = checked ? 1f : 0f;
        if (duration == 0) {
            process = target;
            invalidate();
        } else {
            ValueAnimator animator = ValueAnimator.ofFloat(process, target);
            animator.addUpdateListener(a -> {
                process = (float) a.getAnimatedValue();
                invalidate();
            });
            animator.setDuration(duration).start();
        }
        if (callListener && onStateChangeListener != null) {
            // This stub calls the listener once, at the start, with the final process (0 or 1) and
            // end state, unlike the JellyToggleButton library, which reports the changing process
            // and in-between states while the thumb moves.
            onStateChangeListener.onStateChange(target, checked ? State.RIGHT : State.LEFT, this);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (56 * density), widthMeasureSpec),
                resolveSize((int) (28 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float radius = getHeight() / 2f;
        paint.setColor(checked ? 0xFF4CAF50 : 0xFFBDBDBD);
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), radius, radius, paint);
        paint.setColor(0xFFFFFFFF);
        canvas.drawCircle(radius + process * (getWidth() - 2 * radius), radius, radius * 0.8f, paint);
    }
}
