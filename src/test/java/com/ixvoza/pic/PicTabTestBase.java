package com.ixvoza.pic;

import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvoza.AppTestBase;
import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.model.pic.fragment.PhotoAlbumFragment;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import stubserver.MomentsApi;
import stubserver.Store;

/** Opens MainActivity's pic tab and reads its Featured and Attention pages. */
abstract class PicTabTestBase extends AppTestBase {
    ActivityController<MainActivity> main;
    PhotoAlbumFragment tab;

    /** A new user with a token (not yet saved in the app). */
    static Store.User user(String name) {
        synchronized (Store.class) {
            Store.User u = new Store.User();
            u.email = name + System.nanoTime() + "@moments.test";
            u.password = "123456";
            u.chinesename = name;
            Store.users.add(u);
            Store.issueToken(u);
            return u;
        }
    }

    /** A moment of u that only u sees, as if u had published it. */
    static MomentsApi.Moment own(Store.User u, String content, List<String> img) {
        synchronized (Store.class) {
            return MomentsApi.post(u, content, "", "", img, "2");
        }
    }

    /** MainActivity with its pic tab selected. */
    PhotoAlbumFragment openPicTab() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        ((BottomNavigationView) main.get().findViewById(R.id.btn_navigationview)).setSelectedItemId(R.id.naviagtion_pic);
        ViewPager pager = main.get().findViewById(R.id.home_viewpager);
        tab = (PhotoAlbumFragment) ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // only what the test's own taps start is looked at
        }
        return tab;
    }

    /** Page 0 (Featured) or 1 (Attention) of the pic tab. */
    Fragment page(int i) {
        ViewPager pager = tab.getView().findViewById(R.id.mine_viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(i);
    }

    /** The feed list of a page, once it shows at least min rows. */
    RecyclerView feed(int i, int min) {
        RecyclerView list = page(i).getView().findViewById(i == 0 ? R.id.recy_featured : R.id.recy_mine);
        await(() -> list.getAdapter().getItemCount() >= min);
        return list;
    }

    /** What the list shows, with every row laid out. */
    static String shown(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return texts(list);
    }

    /** The row (laid out) at position. */
    static View row(RecyclerView list, int position) {
        shown(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
