// Stand-in for the stepper-indicator library (com.rakshakhegde.stepperindicator), written for this
// project from its callers (adapter/OrderListAdapter, activities/SarjapoeMemberActivity).
package com.rakshakhegde.stepperindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A row of stepCount circles joined by a line. Steps before the current one are filled, the
 * current one is ringed; a current step equal to stepCount means every step is done. stepCount
 * comes from the layout attribute app:stpi_stepCount (2 when absent).
 */
public class StepperIndicator extends View {
    private static final int DONE_COLOR = 0xFF3F51B5;
    private static final int TODO_COLOR = 0xFFBDBDBD;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int stepCount;
    private int currentStep;

    public StepperIndicator(Context context) {
        this(context, null);
    }

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        stepCount = attrs == null ? 2
                : attrs.getAttributeIntValue("http://schemas.android.com/apk/res-auto", "stpi_stepCount", 2);
    }

    public void setCurrentStep(int currentStep) {
        if (currentStep > stepCount) {
            throw new IllegalArgumentException("Invalid step value");
        }
        this.currentStep = currentStep;
        invalidate();
    }

    /** As in the library; read by the tests. */
    public int getCurrentStep() {
        return currentStep;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(resolveSize((int) (stepCount * 48 * density), widthMeasureSpec),
                resolveSize((int) (24 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellWidth = getWidth() / (float) stepCount;
        float cy = getHeight() / 2f;
        float radius = Math.min(cellWidth, getHeight()) / 3f;
        paint.setStrokeWidth(radius / 3f);
        for (int i = 0; i < stepCount; i++) {
            float cx = cellWidth * (i + 0.5f);
            paint.setColor(i < currentStep ? DONE_COLOR : TODO_COLOR);
            if (i < stepCount - 1) {
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawLine(cx + radius, cy, cx + cellWidth - radius, cy, paint);
            }
            paint.setColor(i <= currentStep ? DONE_COLOR : TODO_COLOR);
            paint.setStyle(i < currentStep ? Paint.Style.FILL : Paint.Style.STROKE);
            canvas.drawCircle(cx, cy, radius, paint);
        }
    }
}
