package com.ixvoza.mineaccount;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvoza.AppTestBase;
import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import stubserver.AccountApi;
import stubserver.Store;

/** Account screens: a fresh server user per test, the mine tab as the start, taps that let the debouncer rest. */
public abstract class AccountTestBase extends AppTestBase {
    private static int count;

    /** A new user in the server's store, logged in on the device. */
    static Store.User user(String name, String money) {
        Store.User u = new Store.User();
        u.email = "acc" + (++count) + "-" + System.nanoTime() + "@shop.test";
        u.password = "secret1";
        u.chinesename = name;
        u.tel = "1390000" + (1000 + count);
        u.money = new java.math.BigDecimal(money);
        synchronized (Store.class) {
            Store.users.add(u);
            login(Store.issueToken(u));
        }
        return u;
    }

    /** An address kept by the server for u, as the address screens add it. */
    static Map<String, String> address(Store.User u, String name, String city) {
        Map<String, String> a = new LinkedHashMap<>();
        for (String k : new String[] {"name", "tel", "province", "city", "addr1", "zipcode", "idcardno", "memo", "email", "qq", "msn",
                "idcardphoto", "idcardphoto2", "parid"}) {
            a.put(k, "");
        }
        a.put("id", "t" + (++count));
        a.put("name", name);
        a.put("tel", "1380000" + count);
        a.put("country", "中国");
        a.put("country_sh", "China");
        a.put("province", "广东省");
        a.put("city", city);
        a.put("addr1", "科技路" + count + "号");
        synchronized (Store.class) {
            AccountApi.addresses.computeIfAbsent(u, k -> new ArrayList<>()).add(a);
        }
        return a;
    }

    /** MainActivity on its mine tab, once the tab has asked the server (or shows the logged-out text). */
    static MineFragment mineTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.btn_navigationview)).setSelectedItemId(R.id.navigatin_mine);
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        MineFragment mine = (MineFragment) main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
        assertEquals(4, pager.getCurrentItem());
        idleFor(200);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        return mine;
    }

    /** The texts of a list row, after laying the list out as the screen would. */
    static String rowText(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return texts(list.findViewHolderForAdapterPosition(position).itemView);
    }

    /** The rows a BaseQuickAdapter list holds (its empty view not counted). */
    static int rows(RecyclerView list) {
        return ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    static void tap(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The class name of the activity the app started next, or "" (and the intent is taken). */
    static String started() {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return next == null ? "" : next.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits for a toast with this text. */
    static void awaitToast(String text) {
        try {
            await(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", last was " + toast());
        }
    }

    /** Waits until no request of the app is in flight and their answers have reached the screens. */
    static void settle() {
        await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Hands the picker's callback one picked image file, as PictureSelector's own screen does. */
    static File pick(String name) throws Exception {
        File f = File.createTempFile(name, ".png");
        Files.write(f.toPath(), ("png-" + name).getBytes());
        LocalMedia m = new LocalMedia();
        m.setPath(f.getPath());
        m.setRealPath(f.getPath());
        PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(m)));
        shadowOf(Looper.getMainLooper()).idle();
        return f;
    }
}
