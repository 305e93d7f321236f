/*
 * Drives the app from SplashActivity into MainActivity and prints the on-screen text of each
 * screen it reaches. After printing the splash window and idling, it follows into MainActivity and
 * selects every id in TABS on the bottom navigation, in order. A tab that starts an activity is
 * reported by that activity's class name, and its intent is consumed. Otherwise the fragment that
 * the pager adapter gives for the current page is printed.
 */
package com.ixvoza;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvoza.model.login.activity.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command (README): launches SplashActivity against the replacement server, follows it into
 * MainActivity, selects each tab in turn and prints what each screen shows.
 */
public class StartApp extends AppTestBase {

    /**
     * Selected in this order; each id must be an item of btn_navigationview's menu, because the
     * tab title is read through findItem.
     */
    private static final int[] TABS = {R.id.navagation_home, R.id.navigation_classify, R.id.naviagtion_pic,
            R.id.navigation_cart, R.id.navigatin_mine};

    @Test
    public void start() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print("SplashActivity", splash.getWindow().getDecorView());
        idleFor(2000);
        MainActivity main = follow(MainActivity.class);
        BottomNavigationView nav = main.findViewById(R.id.btn_navigationview);
        for (int id : TABS) {
            nav.setSelectedItemId(id);
            await(() -> true);
            idleFor(1500);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            if (next != null) {
                System.out.println("== tab " + nav.getMenu().findItem(id).getTitle() + " opens "
                        + next.getComponent().getShortClassName());
                // peek leaves the intent queued; taking it here keeps the next tab's peek from
                // reporting this same start again.
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                continue;
            }
            ViewPager pager = main.findViewById(R.id.home_viewpager);
            Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
            print("MainActivity, tab " + nav.getMenu().findItem(id).getTitle() + " (" + tab.getClass().getSimpleName() + ")",
                    tab.getView());
        }
    }

    private static void print(String title, View root) {
        System.out.println("== " + title + "\n" + texts(root));
    }
}
