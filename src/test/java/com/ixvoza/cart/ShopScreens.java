package com.ixvoza.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvoza.AppTestBase;
import com.ixvoza.MainActivity;
import com.ixvoza.R;

import android.os.Looper;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.CartApi;
import stubserver.Store;
import stubserver.Store.User;

/** Users, carts and the cart tab for the cart and order tests; server state is set up through the Store. */
public abstract class ShopScreens extends AppTestBase {
    private static int users;

    /** A new user with that balance, logged in on the app. */
    protected static User user(String money) {
        User u = new User();
        u.email = "cart" + (++users) + "-" + System.nanoTime() + "@shop.test";
        u.password = "123456";
        u.money = new BigDecimal(money);
        Store.users.add(u);
        login(Store.issueToken(u));
        return u;
    }

    protected static void inCart(User u, String goodsId, String repository, int qty) {
        CartApi.add(u, CartApi.goods(null, goodsId), repository, qty);
    }

    /** A stocked unit (as a stored stockpile order leaves it). */
    protected static void stocked(User u, String goodsId, String repository, String newId) {
        CartApi.Tun t = new CartApi.Tun();
        t.new_id = newId;
        t.goods = CartApi.goods(null, goodsId);
        t.product = CartApi.productOf(t.goods);
        t.repository = repository;
        CartApi.stock(u).add(t);
    }

    /** MainActivity on its cart tab, once the cart has loaded. */
    protected static Fragment cartTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.btn_navigationview)).setSelectedItemId(R.id.navigation_cart);
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        assertEquals(3, pager.getCurrentItem());
        Fragment cart = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3);
        await(() -> list(cart.getView(), R.id.recy_cart).getAdapter() != null);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return cart;
    }

    /** Picks a channel: taps the radio, then row `channel` of the sheet it opens. */
    protected static void channel(View cart, int radio, int sheetList, int channel) {
        click(cart.findViewById(radio));
        RecyclerView rows = ShadowDialog.getLatestDialog().findViewById(sheetList);
        await(() -> rows.getAdapter().getItemCount() > channel);
        tapRow(rows, channel, 0);
    }

    /** Picks a channel, checks cart rows and stocked rows, taps tv_go_pay and opens the screen it starts. */
    protected static <T extends Activity> T checkout(int radio, int sheetList, int channel, int[] rows, int[] tun, Class<T> next) {
        View cart = cartTab().getView();
        channel(cart, radio, sheetList, channel);
        for (int i : rows) {
            tapRow(list(cart, R.id.recy_cart), i, R.id.check);
        }
        for (int i : tun) {
            tapRow(list(cart, R.id.recy_tun), i, R.id.check);
        }
        await(() -> !text(cart, R.id.tv_price).equals("0.0"));
        click(cart.findViewById(R.id.tv_go_pay));
        return follow(next);
    }

    protected static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /** The text of view `id` outside the lists of root (rows may reuse the id). */
    protected static String text(View root, int id) {
        return ((TextView) outsideLists(root, id)).getText().toString();
    }

    private static View outsideLists(View v, int id) {
        if (v.getId() == id) {
            return v;
        }
        if (v instanceof ViewGroup && !(v instanceof RecyclerView)) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = outsideLists(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    protected static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    /** Waits for that toast. */
    protected static void toast(String text) {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The view `id` of row `position`, laid out. */
    protected static View row(RecyclerView list, int position, int id) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    /** The activity the app started next, checked by class, without creating it. */
    protected static Intent started(Class<?> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + type.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** Taps a view of the latest dialog. */
    protected static void tapInDialog(int id) {
        Dialog d = ShadowDialog.getLatestDialog();
        click(d.findViewById(id));
    }
}
