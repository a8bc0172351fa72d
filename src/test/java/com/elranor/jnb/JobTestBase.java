package com.elranor.jnb;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elranor.jnb.publics.login.LoginActivity;
import com.elranor.jnb.publics.utli.InfoPrefs;
import com.elranor.jnb.publics.widget.NoDoubleClickListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Base of the job tests: a fresh stub server per test, the app pointed at it, helpers to log in
 * through the real login screen, to click and type, and to wait for the server's replies.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTestBase {
    protected StubServer server;
    private static StubServer current;

    @Before
    public void startServer() {
        server = StubServer.start(0);
        current = server;
        System.setProperty("jnb.base.url", "http://localhost:" + server.port() + "/actv/");
        InfoPrefs.init("jnb_sp_file", RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the replies of pending requests have arrived and gone quiet. */
    protected static void settle() {
        long start = System.currentTimeMillis(), end = start + 600;
        while (System.currentTimeMillis() < end || System.currentTimeMillis() - current.lastReply < 250
                && System.currentTimeMillis() - start < 4000) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(15);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static <T extends Activity> T start(Class<T> cls, Bundle extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        if (extras != null) intent.putExtras(extras);
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        settle();
        return controller.get();
    }

    /** Starts the activity that the given one asked for last, or fails if it asked for none. */
    protected static Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        try {
            return start((Class<Activity>) Class.forName(next.getComponent().getClassName()), next.getExtras());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        settle();
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        settle();
    }

    protected static void type(View root, int id, String text) {
        View v = root.findViewById(id);
        EditText input = v instanceof EditText ? (EditText) v : (EditText) v.findViewById(R.id.acet_input);
        input.setText(text);
    }

    /** Logs in through LoginActivity as a seeded user (userType 1 client, 2 agent). */
    protected LoginActivity login(String phone, String password, int userType) {
        Bundle bundle = new Bundle();
        bundle.putInt("user_type", userType);
        LoginActivity login = start(LoginActivity.class, bundle);
        View root = login.getWindow().getDecorView();
        type(root, R.id.lil_phone, phone);
        type(root, R.id.lil_pass, password);
        click(login, R.id.tv_login_submit);
        return login;
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    protected static int count(Activity a, int listId) {
        return ((RecyclerView) a.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The root of the shown window (a popup) that holds the view id. */
    protected static View window(int id) {
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(name);
            if (v != null && v.isShown() && v.findViewById(id) != null) return v;
        }
        throw new AssertionError("no window shows the view");
    }

    /** The visible texts under the view, joined by "|". */
    protected static String texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return String.join("|", out);
    }

    protected static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** Lets the app's double-tap guard (on the wall clock) pass a second tap on the same view. */
    protected static void later() {
        try {
            Thread.sleep(NoDoubleClickListener.MIN_CLICK_DELAY_TIME);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }
}
