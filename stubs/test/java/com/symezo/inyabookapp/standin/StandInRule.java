package com.symezo.inyabookapp.standin;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.widget.Spinner;

import com.symezo.inyabookapp.R;
import com.symezo.inyabookapp.activities.LoginActivity;
import com.symezo.inyabookapp.custom_control.MyanEditText;
import com.symezo.inyabookapp.helper.ServiceHelper;
import com.symezo.inyabookapp.persistance.AppDB;

import org.greenrobot.eventbus.EventBus;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.CountDownLatch;
import java.util.function.BooleanSupplier;

/**
 * Test support: the stand-in server up for one test with the app pointed at it (the setting
 * inyabook.server), and the app's process-wide state (REST client, database, sticky events) let
 * go after it.
 */
public class StandInRule extends ExternalResource {
    private StandInServer server;

    public StandInServer server() {
        return server;
    }

    @Override
    protected void before() {
        server = StandInServer.start();
        System.setProperty("inyabook.server", server.url());
    }

    @Override
    protected void after() {
        cancelCalls(clear(ServiceHelper.class, "apiService"));
        server.stop();
        EventBus.getDefault().removeAllStickyEvents();
        // Screens left started by a test stay registered; a new bus leaves them behind.
        clear(EventBus.class, "defaultInstance");
        AppDB db = (AppDB) clear(AppDB.class, "instance");
        if (db != null)
            db.close();
    }

    /** Ends the requests still under way, so that no reply lands in the next test. */
    private static void cancelCalls(Object apiService) {
        if (apiService == null)
            return;
        Dispatcher dispatcher = dispatcher(apiService);
        dispatcher.cancelAll();
        idleUntil(() -> dispatcher.runningCallsCount() == 0);
    }

    private static Dispatcher dispatcher(Object apiService) {
        try {
            Object handler = Proxy.getInvocationHandler(apiService);
            Field retrofit = handler.getClass().getDeclaredField("this$0");
            retrofit.setAccessible(true);
            return ((OkHttpClient) ((Retrofit) retrofit.get(handler)).callFactory()).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the main looper until no request of the app is under way and every reply has landed,
     * for screens whose one choice loads a list more than once.
     */
    public static void settle(Context context) {
        Dispatcher dispatcher = dispatcher(ServiceHelper.getClient(context));
        idleUntil(() -> dispatcher.runningCallsCount() == 0 && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static Object clear(Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            field.set(null, null);
            return value;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Runs the main looper until the condition holds, as replies from the server land on it. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean())
                return;
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out waiting for the app");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Picks the state at 2 while its townships are held back, then the state at 1 again, whose
     * three townships come from the cache, and lets the held reply land late.
     */
    public void pickAStateAgainWhileAnotherLandsLate(Context context, Spinner states, Spinner townships) {
        CountDownLatch late = new CountDownLatch(1);
        server.holdNext("/api/location/gettownship", late);
        states.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        states.setSelection(1);
        idleUntil(() -> townships.getCount() == 3);
        late.countDown();
        settle(context);
    }

    /** Signs in through the sign-in screen with the given phone number. */
    public static void signIn(String phone) {
        Activity login = Robolectric.setupActivity(LoginActivity.class);
        ((MyanEditText) login.findViewById(R.id.et_phone)).setText(phone);
        login.findViewById(R.id.btn_login).performClick();
        idleUntil(login::isFinishing);
    }
}
