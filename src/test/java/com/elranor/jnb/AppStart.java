package com.elranor.jnb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's start command (see README): starts the manifest's launcher activity under Robolectric,
 * with the stub server in-process unless -Djnb.base.url is given, runs the steps of -Dsteps
 * (separated by ';'), follows the activities that they start, then saves a PNG of the screen and
 * prints its texts. Steps: click:ID, clicktext:TEXT, text:ID=VALUE, code:ID=PHONE (the SMS code
 * the server issued), item:RECYCLER_ID=POS, page:PAGER_ID=POS, back, wait:MS, grant, shot:NAME,
 * photo (answers the open picture picker with a new picture file).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private StubServer server;
    private Activity top;
    /** The screen below the top one (the one a picture picker answers). */
    private Activity below;

    @Test
    public void start() throws Exception {
        if (System.getProperty("jnb.base.url") == null) {
            server = StubServer.start(0);
            System.setProperty("jnb.base.url", "http://localhost:" + server.port() + "/actv/");
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        settle(300);
        for (String step : System.getProperty("steps", "").split(";")) {
            step = step.trim();
            if (step.isEmpty()) continue;
            System.out.println("> " + step);
            run(step);
            settle(300);
        }
        shot(System.getProperty("shot", "target/screen.png"));
        if (server != null) server.stop();
    }

    private void run(String step) throws Exception {
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String val = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
        switch (verb) {
            case "click": view(key).performClick(); break;
            case "clicktext": byText(roots(), key).performClick(); break;
            case "text": ((EditText) view(key)).setText(val); break;
            case "code": ((EditText) view(key)).setText(server.lastCode(val)); break;
            case "item": {
                RecyclerView rv = (RecyclerView) view(key);
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                rv.layout(0, 0, 1080, 4000);
                rv.findViewHolderForAdapterPosition(Integer.parseInt(val)).itemView.performClick();
                break;
            }
            case "page": ((ViewPager) view(key)).setCurrentItem(Integer.parseInt(val)); break;
            case "back": top.onBackPressed(); break;
            case "wait": settle(Long.parseLong(arg)); break;
            case "photo": {
                File file = File.createTempFile("photo", ".jpg");
                Files.write(file.toPath(), new byte[]{1, 2, 3});
                LocalMedia media = new LocalMedia();
                media.setCompressPath(file.getPath());
                shadowOf(below).receiveResult(top.getIntent(), Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
                top = below;
                break;
            }
            case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"); break;
            case "shot": shot("target/" + arg + ".png"); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private View view(String idName) {
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view " + idName + " on " + top.getClass().getSimpleName());
    }

    private static View byText(List<View> roots, String text) {
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = byText(roots.get(i), text);
            if (v != null) return v;
        }
        throw new IllegalStateException("no text " + text);
    }

    private static View byText(View v, String text) {
        if (v.isShown() && v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = byText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Lets network replies arrive, runs the main looper and follows started activities. */
    private void settle(long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                System.out.println("→ " + next.getComponent().getShortClassName());
                below = top;
                top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(name);
            if (v != null && v.isShown()) roots.add(v);
        }
        if (roots.isEmpty()) roots.add(top.getWindow().getDecorView());
        return roots;
    }

    private void shot(String file) throws Exception {
        List<View> roots = roots();
        View base = top.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        System.out.println("== " + top.getClass().getSimpleName());
        for (View root : roots) {
            root.draw(canvas);
            texts(root);
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void texts(View v) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            System.out.println("  [" + id + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }
}
