package com.symezo.inyabookapp.standin;

import static com.symezo.inyabookapp.standin.StandInRule.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.SplashActivity;
import com.symezo.inyabookapp.custom_control.MyanEditText;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The start (README): the launcher in Robolectric with the stand-in server up. It goes from the
 * splash to sign-in with a phone number and on to the main screen, waits for Home's rows, prints
 * the texts on that screen and saves it, once the covers of the first rows have landed, as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Rule
    public StandInRule standIn = new StandInRule();

    @Test
    public void start() throws IOException {
        Activity splash = Robolectric.setupActivity(SplashActivity.class);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Activity login = next(splash);
        ((MyanEditText) login.findViewById(R.id.et_phone)).setText(System.getProperty("phone", "09420000000"));
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);
        Activity main = next(login);
        RecyclerView topCharts = main.findViewById(R.id.topChartsRc);
        idleUntil(() -> topCharts.getAdapter() != null && topCharts.getAdapter().getItemCount() > 0);
        RecyclerView newAndTrending = main.findViewById(R.id.newAndTrendingRc);
        idleUntil(() -> newAndTrending.getChildCount() > 0 && covered(newAndTrending) && covered(main.findViewById(R.id.collectionRc)));

        View screen = main.getWindow().getDecorView();
        System.out.println("Screen: " + main.getClass().getSimpleName());
        print(screen);
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved target/start.png");
    }

    private static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(activityClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether every image shown in the view has its picture, as Glide sets it when a cover lands. */
    private static boolean covered(View view) {
        if (view instanceof ImageView)
            return ((ImageView) view).getDrawable() != null;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                if (!covered(((ViewGroup) view).getChildAt(i)))
                    return false;
        return true;
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE)
            return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0)
            System.out.println("  " + ((TextView) view).getText());
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
                print(((ViewGroup) view).getChildAt(i));
    }
}
