package com.symezo.inyabookapp.helper;

import android.os.SystemClock;
import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class DebouncedOnClickListener implements View.OnClickListener {

    private final long minimumInterval;
    /**
     * Weak keys let destroyed views be collected; one listener times each of its views separately.
     */
    private Map<View, Long> lastClickMap;

    /**
     * Implement this in your subclass instead of onClick
     */
    public abstract void onDebouncedClick(View v);

    /**
     * The one and only constructor
     * @param minimumInterval The minimum allowed time between clicks - any click sooner than this
     *                        after a previous click will be rejected
     */
    public DebouncedOnClickListener(long minimumInterval) {
        this.minimumInterval = minimumInterval;
        this.lastClickMap = new WeakHashMap<>();
    }

    @Override
    public void onClick(View clickedView) {
        Long previousClickTimestamp = lastClickMap.get(clickedView);
        long currentTimestamp = SystemClock.uptimeMillis();

        // Stored even for rejected clicks, which restart the wait. At 500 ms, taps at 0, 400 and
        // 800 fire once, and a gap of exactly 500 is rejected.
        lastClickMap.put(clickedView, currentTimestamp);
        if(previousClickTimestamp == null  ||
                (currentTimestamp - previousClickTimestamp > minimumInterval)) {
            onDebouncedClick(clickedView);
        }
    }
}
