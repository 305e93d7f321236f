package com.ixvoza;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvoza.model.cart.fragment.CartsFragment;
import com.ixvoza.model.classify.fragment.ClassifyFragment;
import com.ixvoza.model.home.fragment.HomeFragment;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.login.activity.SplashActivity;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.ixvoza.model.pic.fragment.PhotoAlbumFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

public class MainTest extends AppTestBase {

    private static Fragment shown(MainActivity main) {
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void splashLeadsToMainWhoseTabsShowTheirFragments() {
        login(Store.issueToken(Store.users.get(0)));
        Robolectric.buildActivity(SplashActivity.class).setup();
        idleFor(1900);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        idleFor(200);
        MainActivity main = follow(MainActivity.class);
        BottomNavigationView nav = main.findViewById(R.id.btn_navigationview);
        int[] tabs = {R.id.navagation_home, R.id.navigation_classify, R.id.naviagtion_pic, R.id.navigation_cart,
                R.id.navigatin_mine};
        Class<?>[] fragments = {HomeFragment.class, ClassifyFragment.class, PhotoAlbumFragment.class,
                CartsFragment.class, MineFragment.class};
        for (int i = tabs.length - 1; i >= 0; i--) {
            nav.setSelectedItemId(tabs[i]);
            Fragment tab = shown(main);
            assertEquals(fragments[i], tab.getClass());
            assertTrue(tab.getView().isShown());
        }
    }

    @Test
    public void cartTabWithoutTokenOpensLoginAndAnotherScreenSwitchesTheTab() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        BottomNavigationView nav = main.findViewById(R.id.btn_navigationview);
        nav.setSelectedItemId(R.id.navigation_cart);
        assertEquals(HomeFragment.class, shown(main).getClass());
        assertEquals(R.id.navagation_home, nav.getSelectedItemId());
        follow(LoginActivity.class);


        controller.newIntent(new Intent(main, MainActivity.class).putExtra("id", R.id.naviagtion_pic));
        assertEquals(PhotoAlbumFragment.class, shown(main).getClass());
    }
}
