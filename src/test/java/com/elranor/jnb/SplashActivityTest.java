/*
 * Runs a fresh SplashActivity under Robolectric and checks the first-launch flow. The permission
 * panel shows while the guide banner is hidden. Granting the permissions and pressing OK swaps
 * them. The submit button appears only on the last of the three guide pages.
 */
package com.elranor.jnb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.elranor.jnb.publics.utli.InfoPrefs;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** First launch: permission panel first, then the three guide pages with the submit button on the last. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** InfoPrefs keeps its first SharedPreferences across tests: start as a first launch. */
    @Before
    public void firstLaunch() {
        InfoPrefs.deleteData();
    }

    @Test
    public void permissionPanelThenGuideWithSubmitOnLastPage() {
        // setup() takes the activity through create, start and resume, so the views are in their
        // first-launch state.
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_permission).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.cl_banner).getVisibility());

        // The three permissions the panel asks for are granted before OK is pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        activity.findViewById(R.id.btn_splash_ok).performClick();
        // Idling the main looper runs the work the click posted, so the panels have switched
        // before the checks.
        shadowOf(activity.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.cl_permission).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.cl_banner).getVisibility());

        // bannner_splash is a container, not the pager itself, so find digs out the ViewPager
        // inside it.
        ViewPager pager = find(activity.findViewById(R.id.bannner_splash));
        View submit = activity.findViewById(R.id.tv_splash_submit);
        // Page indexes start at 0: index 1 is the second guide page, and index 2 is the last.
        pager.setCurrentItem(1);
        assertEquals(View.GONE, submit.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, submit.getVisibility());
    }

    /**
     * Depth-first search that returns the first ViewPager found, or null if the tree holds none.
     */
    private static ViewPager find(View v) {
        if (v instanceof ViewPager) return (ViewPager) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ViewPager p = find(((ViewGroup) v).getChildAt(i));
                if (p != null) return p;
            }
        }
        return null;
    }
}
