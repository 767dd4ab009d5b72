// Stand-in for the TextSurface library (su.levenetc.android.textsurface), written for this
// project from its callers (custom_control/SplashText).
package su.levenetc.android.textsurface;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import su.levenetc.android.textsurface.animations.SurfaceAnimation;

/**
 * Draws the texts its animations have touched, shifted by a camera offset. play() starts the
 * animation tree; the animations fade texts and move the camera through this view.
 */
public class TextSurface extends View {
    private final List<Text> texts = new ArrayList<>();
    private float cameraX;
    private float cameraY;

    public TextSurface(Context context) {
        super(context);
    }

    public TextSurface(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void play(SurfaceAnimation animation) {
        animation.start(this);
    }

    /** Shows the text on the surface and takes its alpha to toAlpha over duration ms. */
    public void fade(Text text, int toAlpha, long duration) {
        if (!texts.contains(text)) {
            texts.add(text);
        }
        ValueAnimator animator = ValueAnimator.ofInt(text.getAlpha(), toAlpha);
        animator.addUpdateListener(a -> {
            text.paint.setAlpha((int) a.getAnimatedValue());
            invalidate();
        });
        animator.setDuration(duration).start();
    }

    /** Moves the camera over duration ms so that the text ends up in the middle of the view. */
    public void moveTo(Text text, long duration) {
        float fromX = cameraX;
        float fromY = cameraY;
        float toX = getWidth() / 2f - text.getX(this) - text.getWidth() / 2;
        float toY = getHeight() / 2f - text.getY(this) - text.getHeight() / 2;
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.addUpdateListener(a -> {
            float f = a.getAnimatedFraction();
            cameraX = fromX + (toX - fromX) * f;
            cameraY = fromY + (toY - fromY) * f;
            invalidate();
        });
        animator.setDuration(duration).start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(cameraX, cameraY);
        for (Text text : texts) {
            text.draw(canvas, this);
        }
        canvas.restore();
    }
}
