/*
 * Drives the app from system properties in one Robolectric test: start() launches the launcher
 * activity, hands each step to run(), and calls settle() after every step. All of them share top
 * and stack, which settle() and pick() keep current. settle() follows newly started activities and
 * pops finished ones. view(), byText() and wheel search roots() from its last window back to its
 * first, so a popup or dialog of the top activity wins over the activity's own window. shot()
 * draws the same windows into a PNG and prints their visible texts.
 */
package com.elranor.jnb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app's start command (see README): starts the manifest's launcher activity under Robolectric,
 * with the stub server in-process unless -Djnb.base.url is given, runs the steps of -Dsteps
 * (separated by ';'), follows the activities that they start, then saves a PNG of the screen and
 * prints its texts. Steps: click:ID, clicktext:TEXT, text:ID=VALUE, code:ID=PHONE (the SMS code
 * the server issued), item:RECYCLER_ID=POS (or POS/CHILD_ID to tap a view in the item),
 * page:PAGER_ID=POS, wheel:VALUE (turns the top picker wheel), back, wait:MS (app time too, so
 * tips close), grant, shot:NAME, pick:FILE (answers the picture picker with a small JPEG of that
 * name), scan:TEXT (the camera preview shows a QR code of TEXT).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    /**
     * Stays null when an external base URL is given, and then it is not stopped at the end; the
     * code step reads the issued SMS code from it, so that step depends on the server having been
     * started here.
     */
    private StubServer server;
    /**
     * The activity steps act on; settle() and pick() replace it when screens open or finish, and
     * it is always the last element of stack after a settle.
     */
    private Activity top;
    /** The activities started so far; back returns to the last one not finished. */
    private final List<Activity> stack = new ArrayList<>();

    @Test
    public void start() throws Exception {
        // The URL is set before the launcher activity is built, so the app sees it from its first
        // request; the port is whatever the started server reports.
        if (System.getProperty("jnb.base.url") == null) {
            server = StubServer.start(0);
            System.setProperty("jnb.base.url", "http://localhost:" + server.port() + "/actv/");
        }
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        // The launcher's class is loaded by name from the intent's component, so whichever
        // activity the manifest marks as launcher is started.
        Intent launch = pm.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // setup() runs the activity through its lifecycle up to visible and resumed, so its views
        // exist and the first requests are already sent.
        top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        stack.add(top);
        // Lets the first replies land and follows any activity the launcher starts at once.
        settle(300);
        // Empty pieces are skipped, so "click:a;;back;" runs two steps; with no property nothing
        // runs and only the final shot is taken.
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
        // Only the first ':' and the first '=' split, e.g. "item:rv=2/btn" gives verb item, key
        // rv, val "2/btn"; "back" gives empty arg, key and val; "wheel:5" gives key "5" and empty
        // val, which is why wheel, wait, shot, pick and scan use arg.
        String verb = step.contains(":") ? step.substring(0, step.indexOf(':')) : step;
        String arg = step.contains(":") ? step.substring(step.indexOf(':') + 1) : "";
        String key = arg.contains("=") ? arg.substring(0, arg.indexOf('=')) : arg;
        String val = arg.contains("=") ? arg.substring(arg.indexOf('=') + 1) : "";
        switch (verb) {
            case "click": view(key).performClick(); break;
            case "clicktext": byText(roots(), key).performClick(); break;
            case "text": find(view(key), EditText.class).setText(val); break;
            case "code": find(view(key), EditText.class).setText(server.lastCode(val)); break;
            case "item": {
                RecyclerView rv = (RecyclerView) view(key);
                // A fixed 1080 by at most 4000 pixel layout makes the list bind view holders;
                // positions that do not fit in that height have no holder to tap.
                rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
                rv.layout(0, 0, 1080, 4000);
                // For val "3/btn" position 3 is taken, and the view with id btn inside that item
                // is tapped instead of the item itself.
                View item = rv.findViewHolderForAdapterPosition(Integer.parseInt(val.split("/")[0])).itemView;
                (val.contains("/") ? item.findViewById(id(val.split("/")[1])) : item).performClick();
                break;
            }
            case "wheel": {
                // Takes the picker in the last root window, the one view() searches first.
                NumberPicker wheel = find(roots().get(roots().size() - 1), NumberPicker.class);
                wheel.setValue(Integer.parseInt(arg));
                // setValue does not notify the change listener, so the listener is called by hand
                // with 0 as the old value.
                shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, 0, wheel.getValue());
                break;
            }
            case "page": find(view(key), ViewPager.class).setCurrentItem(Integer.parseInt(val)); break;
            // Only asks the activity; settle() afterwards pops it from stack if it finished.
            case "back": top.onBackPressed(); break;
            // Makes a SmartRefreshLayout load its next page; the reply arrives during the settle
            // after the step.
            case "more": ((SmartRefreshLayout) view(key)).autoLoadMore(); break;
            // idleFor moves the main looper's clock forward, so delayed tasks such as a tip's
            // hiding run; settle then also waits the same real time for network replies.
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Long.parseLong(arg))); settle(Long.parseLong(arg)); break;
            case "grant": shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                    "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"); break;
            // shot:NAME writes target/NAME.png in the middle of a run; the final screen still goes
            // to -Dshot.
            case "shot": shot("target/" + arg + ".png"); break;
            case "pick": pick(arg); break;
            case "scan": scan(arg); break;
            default: throw new IllegalArgumentException("unknown step " + step);
        }
    }

    private View view(String idName) {
        // An unknown name gives 0, which matches no view, so the exception below names it.
        int id = top.getResources().getIdentifier(idName, "id", top.getPackageName());
        List<View> roots = roots();
        // From the last root back: in each root an on-screen match is preferred, then any match by
        // findViewById, so a hidden match in a later window still beats a visible one in an
        // earlier window.
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = onScreen(roots.get(i), id);
            if (v == null) v = roots.get(i).findViewById(id);
            if (v != null) return v;
        }
        throw new IllegalStateException("no view " + idName + " on " + top.getClass().getSimpleName());
    }

    /** The first view with the id that is on screen (not on a pager's page out of sight), or null. */
    private static View onScreen(View v, int id) {
        // isShown checks the ancestors' visibility too; getGlobalVisibleRect is false when the
        // view is clipped away entirely, as on a pager page scrolled out of sight.
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = onScreen(((ViewGroup) v).getChildAt(i), id);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Same lookup as view(), used for ids inside a list item, which is not searched through
     * roots().
     */
    private int id(String idName) {
        return top.getResources().getIdentifier(idName, "id", top.getPackageName());
    }

    /** The view itself or its first descendant of the type (an input layout's EditText). */
    private static <T extends View> T find(View v, Class<T> type) {
        // Depth-first and pre-order, so the first match in child order is returned, and null when
        // none exists.
        if (type.isInstance(v)) return type.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type);
            if (found != null) return found;
        }
        return null;
    }

    /** Closes the picture picker on top and answers the screen below with a small JPEG written for it. */
    private void pick(String name) throws Exception {
        // If settle() followed the picker's own activity, it is finished and popped so that the
        // result reaches the screen that asked for it.
        if (top.getClass().getName().startsWith("com.luck.picture")) {
            top.finish();
            stack.remove(top);
            top = stack.get(stack.size() - 1);
        }
        // Gives the intent and request code of that screen's last startActivityForResult, which
        // receiveResult needs to reach its onActivityResult.
        ShadowActivity.IntentForResult asked = shadowOf(top).getNextStartedActivityForResult();
        File file = new File(top.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // An 8 by 8 bitmap saved as JPEG at quality 80 makes a real image file under the cache
            // directory.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // Path and compress path point to the same file, so the screen finds it whichever of the
        // two it reads.
        media.setCompressPath(file.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // putIntentResult packs the list the way the picture library reads its own results back.
        shadowOf(top).receiveResult(asked.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(picked));
    }

    /** Gives the top screen a back camera and its preview surface, then a frame with a QR code. */
    private void scan(String text) throws Exception {
        Camera.CameraInfo info = new Camera.CameraInfo();
        info.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Camera id 0 is registered as back-facing so code looking for a back camera finds one.
        ShadowCamera.addCameraInfo(0, info);
        SurfaceView preview = find(top.getWindow().getDecorView(), SurfaceView.class);
        // The shadow surface is not created by itself; calling surfaceCreated on every registered
        // callback lets the screen open its camera and start the preview.
        for (SurfaceHolder.Callback c : ((ShadowSurfaceView) Shadow.extract(preview)).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(preview.getHolder());
        }
        Camera camera = null;
        // The screen's Camera is taken by field type; with several such fields the last one wins,
        // and with none camera stays null.
        for (Field f : top.getClass().getDeclaredFields()) {
            if (f.getType() == Camera.class) {
                f.setAccessible(true);
                camera = (Camera) f.get(top);
            }
        }
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is a square as large as the shorter side and is centred.
        int w = size.width, h = size.height, side = Math.min(w, h);
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        // A YUV 4:2:0 frame: w*h luma bytes, then w*h/2 chroma bytes left at 0. A 640 by 480
        // preview gives 460800 bytes, a side of 480, and offsets of 80 horizontally and 0
        // vertically.
        byte[] frame = new byte[w * h * 3 / 2];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int qx = x - (w - side) / 2, qy = y - (h - side) / 2;
                // Only the luma plane is written: dark modules get 0 and all other pixels 255, so
                // the area around the square is white.
                frame[y * w + x] = (byte) (qx >= 0 && qx < side && qy >= 0 && qy < side && qr.get(qx, qy) ? 0 : 255);
            }
        }
        ((ShadowCamera) Shadow.extract(camera)).invokePreviewCallback(frame);
    }

    /**
     * Searches the windows from last to first, like view(), and needs an exact match of the whole
     * text.
     */
    private static View byText(List<View> roots, String text) {
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = byText(roots.get(i), text);
            if (v != null) return v;
        }
        throw new IllegalStateException("no text " + text);
    }

    private static View byText(View v, String text) {
        // contentEquals compares only the characters, so styling is ignored but trailing spaces
        // count; a hidden group's children are not shown either, so none of them can match.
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
        // do-while idles at least once even for 0 ms. Each pass handles at most one started
        // intent, and the loop ends by wall-clock time.
        long end = System.currentTimeMillis() + ms;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // Activities started from the application context are checked before those the top
            // activity started.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next == null) next = shadowOf(top).getNextStartedActivity();
            // Intents without a component, such as implicit ones, are skipped, so only the app's
            // own screens are followed.
            if (next != null && next.getComponent() != null) {
                System.out.println("→ " + next.getComponent().getShortClassName());
                top = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(next.getComponent().getClassName()), next).setup().get();
                stack.add(top);
            }
            // Finished activities are popped but one always stays, so top is never empty even when
            // it is finished itself.
            while (top.isFinishing() && stack.size() > 1) {
                stack.remove(stack.size() - 1);
                top = stack.get(stack.size() - 1);
            }
            // Sleeping between passes gives background threads time, so replies can post to the
            // main looper before the next idle.
            Thread.sleep(20);
        } while (System.currentTimeMillis() < end);
    }

    private List<View> roots() {
        List<View> roots = new ArrayList<>();
        // Every window Robolectric added is listed, including those of earlier activities still
        // alive; ofTop() keeps only the top activity's ones.
        for (String name : WindowManagerGlobal.getInstance().getViewRootNames()) {
            View v = WindowManagerGlobal.getInstance().getRootView(name);
            if (v != null && v.isShown() && ofTop(v)) roots.add(v);
        }
        // Falls back to the decor view when no window qualifies, so callers always get at least
        // one root.
        if (roots.isEmpty()) roots.add(top.getWindow().getDecorView());
        return roots;
    }

    /** Whether a window is the top activity's own or one of its popups/dialogs (the ones a user sees). */
    private boolean ofTop(View root) {
        Context c = root.getContext();
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return root == top.getWindow().getDecorView() || c == top;
    }

    private void shot(String file) throws Exception {
        List<View> roots = roots();
        View base = top.getWindow().getDecorView();
        // createBitmap rejects a zero size, so a decor view that was never laid out still gives a
        // 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(base.getWidth(), 1), Math.max(base.getHeight(), 1), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // White underneath, so areas no window covers are not transparent in the PNG.
        canvas.drawColor(Color.WHITE);
        System.out.println("== " + top.getClass().getSimpleName());
        for (View root : roots) {
            // Each window is drawn at the canvas origin, not at its on-screen position, and later
            // windows paint over earlier ones.
            root.draw(canvas);
            texts(root);
        }
        // The latest toast of the whole run is printed, even if it appeared several steps earlier.
        if (ShadowToast.getTextOfLatestToast() != null) System.out.println("  [toast] " + ShadowToast.getTextOfLatestToast());
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("saved " + file);
    }

    private static void texts(View v) {
        // A hidden view and all of its descendants are skipped.
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            // Views without an id print "[]" and the others their resource entry name.
            String id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
            System.out.println("  [" + id + "] " + ((TextView) v).getText());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i));
        }
    }

}
