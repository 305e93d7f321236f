package com.ixvoza.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ixvoza.AppTestBase;
import com.ixvoza.MainActivity;
import com.ixvoza.R;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stubserver.Store;

/** Opens MainActivity on a tab and reads the lists of the home/classify screens. */
public abstract class HomeBase extends AppTestBase {

    /** The MainActivity of the running test. */
    static ActivityController<MainActivity> controller;

    /** The view of MainActivity's tab index (0 home, 1 classify); the first call of a test builds MainActivity. */
    static View tab(int index) {
        if (controller == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
        }
        MainActivity main = controller.get();
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        pager.setCurrentItem(index, false);
        idleFor(100);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
        return f.getView();
    }

    /** The list once it holds at least n rows. */
    static RecyclerView rows(View root, int id, int n) {
        await(() -> {
            RecyclerView list = root.findViewById(id);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() >= n;
        });
        return root.findViewById(id);
    }

    /** Runs the main looper for ms of real time, so that requests in flight (e.g. a load-more) are answered. */
    static void settle(long ms) {
        long end = System.currentTimeMillis() + ms;
        await(() -> System.currentTimeMillis() >= end);
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
        idleFor(100);
    }

    static void type(View root, String text) {
        ((EditText) root.findViewById(R.id.edt_search)).setText(text);
    }

    /** Presses the keyboard's done key in the search bar. */
    static void pressDone(View root) {
        ((EditText) root.findViewById(R.id.edt_search)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        idleFor(100);
    }

    static View root(Activity activity) {
        return activity.getWindow().getDecorView();
    }

    /** The intent of the activity that the app started next, or null. */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static void assertNext(Class<?> type, String key, String value) {
        Intent next = next();
        assertEquals(type.getName(), next == null ? null : next.getComponent().getClassName());
        assertEquals(value, next.getStringExtra(key));
    }

    /** Adds n products of category cate and tag, titled word + i, priced 10 + i (test data for paging). */
    static void addProducts(String cate, String tag, String word, int n) {
        synchronized (Store.class) {
            for (int i = 0; i < n; i++) {
                Store.Product p = new Store.Product();
                p.style_id = String.valueOf(9000 + i);
                p.cate = cate;
                p.title = word + " " + i;
                p.style_explain = "";
                p.weight = i;
                p.tags.add(tag);
                Store.Goods g = new Store.Goods();
                g.price = (10 + i) + ".00";
                p.goods.add(g);
                Store.products.add(p);
            }
        }
    }

    /** Takes the added products out again: the server's state is shared by all test classes. */
    @After
    public void removeProducts() {
        controller = null;
        synchronized (Store.class) {
            Store.products.removeIf(p -> p.style_id.startsWith("90"));
        }
    }
}
