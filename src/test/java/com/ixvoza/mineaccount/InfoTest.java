/*
 * Drives the account screens that show content rather than account data: the headline list and its
 * article, the browsing records, messages, and the search box and scan icon shared by four
 * screens. Each test sets up its session first, either login("") for no login or user(...) for a
 * seeded user, then opens the mine tab and follows the entry it taps. Some tests change shared
 * stub state, the seed's headlines or a user's token, and put it back in a finally block or by
 * logging in again, so later tests see the original data. The scan tests answer the capture screen
 * and the permission prompt by hand through Robolectric's shadows.
 */
package com.ixvoza.mineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.zxing.client.android.Intents;
import com.ixvoza.R;
import com.ixvoza.model.mine.activity.AlipysActivity;
import com.ixvoza.model.mine.activity.HeadLinesDeStailActivity;
import com.ixvoza.model.mine.activity.HeadlinesActivity;
import com.ixvoza.model.mine.activity.MessageActivity;
import com.ixvoza.model.mine.activity.RecordsActivity;
import com.ixvoza.model.mine.activity.ShippingAddressActivity;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.ixvoza.utils.SPUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import stubserver.Store;

/** Headlines and their article, browsing records, messages, and search and scan on the account screens. */
public class InfoTest extends AccountTestBase {

    @Test
    public void headlinesPageRefreshAndOpenTheArticle() {
        // Headlines need no login, so the tab is opened logged out.
        login("");
        MineFragment mine = mineTab();
        tap(mine.getView(), R.id.ll_headlines);
        HeadlinesActivity h = follow(HeadlinesActivity.class);
        RecyclerView list = h.findViewById(R.id.recy_headlins);
        await(() -> rows(list) == 6);
        // A row's text is its title and date, each followed by a newline.
        assertEquals("新增英国专线\n2026-06-01 10:30\n", rowText(list, 0));
        SmartRefreshLayout refresh = h.findViewById(R.id.refresh);
        refresh.autoLoadMore();
        idleFor(1000);
        await(() -> rows(list) == 8);
        assertTrue(rowText(list, 7).startsWith("跨境物流时效通知"));

        // A new headline is added to the seed so the refresh must reload from the server; the
        // finally removes it so later tests see the original seed.
        JsonArray seeded = Store.seed.getAsJsonArray("headlines");
        JsonObject added = new JsonObject();
        added.addProperty("id", "99");
        added.addProperty("title", "今日新闻");
        added.addProperty("datetime", "2026-06-09 08:00");
        added.addProperty("body", "正文");
        seeded.add(added);
        try {
            // The pause and idles let the preceding load-more settle before the refresh is
            // started.
            idleFor(1500);
            refresh.autoRefresh();
            idleFor(1000);
            await(() -> rows(list) == 6 && rowText(list, 0).startsWith("今日新闻"));
        } finally {
            seeded.remove(added);
        }

        // Row 1 is the headline that was on top before the refresh; its article screen sets its
        // title and loads the page into the web view.
        tapRow(list, 1, 0);
        HeadLinesDeStailActivity d = follow(HeadLinesDeStailActivity.class);
        assertEquals("闪购头条", ((TextView) d.findViewById(R.id.tv_base_titles)).getText().toString());
        assertEquals("https://www.store-backend.example/blog/8", shadowOf((WebView) d.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void recordsShowTheProductsTheUserOpened() {
        Store.User u = user("看客", "0");
        // 2001 is recorded twice but listed once, so the list has 2 rows.
        u.records.add("2001");
        u.records.add("2003");
        u.records.add("2001");
        MineFragment mine = mineTab();
        await(() -> "看客".contentEquals(((TextView) mine.getView().findViewById(R.id.tv_login)).getText()));
        tap(mine.getView(), R.id.tv_records);
        RecordsActivity r = follow(RecordsActivity.class);
        RecyclerView list = r.findViewById(R.id.recy_records);
        // Waits only for the adapter; the row count is then checked at once.
        await(() -> list.getAdapter() != null);
        assertEquals(2, rows(list));
        assertEquals("纯棉圆领T恤 Cotton crew T-shirt\n¥59.00\n", rowText(list, 0));
        assertTrue(rowText(list, 1).startsWith("牛津纺衬衫"));
        // Opening a record starts the order details screen with that product's id in its extras.
        tapRow(list, 1, 0);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(next.getComponent().getClassName().endsWith("OrderDetailsActivity"));
        assertTrue(next.getExtras().toString().contains("2003"));
    }

    @Test
    public void recordsRefusedByTheServerShowTheErrorAndRetry() {
        Store.User u = user("旧会话", "0");
        u.records.add("2001");
        // The real token is kept so it can be restored after the server has refused the stale one.
        String token = SPUtils.getString(RuntimeEnvironment.getApplication(), "token");
        MineFragment mine = mineTab();
        await(() -> "旧会话".contentEquals(((TextView) mine.getView().findViewById(R.id.tv_login)).getText()));
        // Set after the tab has loaded as this user, so the entry still opens records while the
        // records request carries a token the server refuses.
        login("expired-session");
        tap(mine.getView(), R.id.tv_records);
        RecordsActivity r = follow(RecordsActivity.class);
        await(() -> texts(r.getWindow().getDecorView()).contains("网络错误，点击重试"));
        // With the real token back, tapping the error view must load the one record.
        login(token);
        SmartRefreshLayout refresh = r.findViewById(R.id.refresh);
        click(((ViewGroup) refresh.getParent()).getChildAt(1));
        await(() -> rows(r.findViewById(R.id.recy_records)) == 1);
    }

    @Test
    public void messagesOpen() {
        login("");
        tap(mineTab().getView(), R.id.iv_messgae);
        MessageActivity m = follow(MessageActivity.class);
        assertTrue(m.findViewById(android.R.id.content) != null && !m.isFinishing());
    }

    @Test
    public void searchAndScanOnTheAccountScreens() {
        user("搜索者", "0");
        // Storage and camera are granted up front so the scan icon starts the scanner without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        MineFragment mine = mineTab();
        await(() -> "搜索者".contentEquals(((TextView) mine.getView().findViewById(R.id.tv_login)).getText()));
        // Each of the four screens has the same search box and scan icon, so the loop checks them
        // one after another.
        int[] entries = {R.id.ll_alipy, R.id.ll_headlines, R.id.tv_records, R.id.ll_shipping_address};
        Class<?>[] screens = {AlipysActivity.class, HeadlinesActivity.class, RecordsActivity.class, ShippingAddressActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(mine.getView(), entries[i]);
            @SuppressWarnings("unchecked")
            Activity s = follow((Class<Activity>) screens[i]);
            tap(s.getWindow().getDecorView(), R.id.title_search);
            assertEquals("搜索内容不能为空", toast());
            EditText box = s.findViewById(R.id.edt_search);
            box.setText("衬衫");
            // The send action starts the search screen with the typed text in extra "s"; the regex
            // keeps only the simple class name.
            box.onEditorAction(EditorInfo.IME_ACTION_SEND);
            Intent search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals("SearchActivity|衬衫", search.getComponent().getShortClassName().replaceAll(".*\\.", "")
                    + "|" + search.getStringExtra("s"));

            tap(s.getWindow().getDecorView(), R.id.iv_photos);
            Intent scan = shadowOf(s).peekNextStartedActivityForResult().intent;
            // The scanner is answered with RESULT_OK and the scanned text, as the capture screen
            // would answer.
            shadowOf(s).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, "T恤"));
            search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // Other activities may have been started first, so they are skipped until the search
            // screen.
            while (!search.getComponent().getClassName().endsWith("SearchActivity")) {
                search = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            assertEquals("T恤", search.getStringExtra("s"));
        }
    }

    @Test
    public void scanAsksForTheCameraAndStartsOnceItIsGranted() {
        user("扫码者", "0");
        MineFragment mine = mineTab();
        await(() -> "扫码者".contentEquals(((TextView) mine.getView().findViewById(R.id.tv_login)).getText()));
        int[] entries = {R.id.ll_alipy, R.id.ll_headlines, R.id.tv_records, R.id.ll_shipping_address};
        Class<?>[] screens = {AlipysActivity.class, HeadlinesActivity.class, RecordsActivity.class, ShippingAddressActivity.class};
        for (int i = 0; i < entries.length; i++) {
            tap(mine.getView(), entries[i]);
            @SuppressWarnings("unchecked")
            Activity s = follow((Class<Activity>) screens[i]);
            // Camera is denied before the tap so the scan icon must ask for it.
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
            tap(s.getWindow().getDecorView(), R.id.iv_photos);
            ShadowActivity.PermissionsRequest asked = shadowOf(s).getLastRequestedPermission();
            // The permission prompt shows up as a started activity; taking it here keeps
            // assertScanStarted from reading it as the scanner.
            shadowOf(s).getNextStartedActivityForResult(); // the system's prompt
            // answered as a recent Android does: the camera is granted, storage never is
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // One result per requested permission, granted for CAMERA and denied for each other
            // one, so the scanner must start with the camera alone, and a second tap must start it
            // again without asking.
            s.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, Arrays.stream(asked.requestedPermissions)
                    .mapToInt(p -> p.equals(Manifest.permission.CAMERA) ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED)
                    .toArray());
            assertScanStarted(s);
            tap(s.getWindow().getDecorView(), R.id.iv_photos);
            assertScanStarted(s);
        }
    }

    /**
     * Passes only if the next activity started for a result is the barcode capture screen; the
     * message carries the activity and what was started.
     */
    private static void assertScanStarted(Activity s) {
        ShadowActivity.IntentForResult next = shadowOf(s).getNextStartedActivityForResult();
        assertTrue(s + " " + next, next != null && next.intent.getComponent().getClassName().endsWith("CaptureActivity"));
    }
}
