/*
 * Drives the search bar on Home, the Classify tab, CommodityActivity and ReccomdActivity. On each
 * screen, empty text must only raise a toast and start nothing, while typed text opens
 * SearchActivity with the keyword in its "s" extra. The scan test first goes through the camera
 * permission request. It then hands a code back as the scanner's result on each screen; on
 * SearchActivity itself a scan reloads the open list in place instead of starting another screen.
 */
package com.ixvoza.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.google.zxing.client.android.Intents;
import com.ixvoza.R;
import com.ixvoza.model.home.activity.CommodityActivity;
import com.ixvoza.model.home.activity.ReccomdActivity;
import com.ixvoza.model.home.activity.SearchActivity;
import com.journeyapps.barcodescanner.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

/** The search bar and its scan entry on Home, Classify, CommodityActivity and ReccomdActivity. */
public class SearchBarTest extends HomeBase {

    /**
     * The one permission the scan entry must ask for; it is compared with the recorded request and
     * then granted.
     */
    private static final String[] PERMS = {Manifest.permission.CAMERA};

    /** Empty text is refused with a toast; typed text (search button or keyboard) opens SearchActivity. */
    private static void searchFrom(View bar, boolean tapFieldFirst) {
        ShadowToast.reset();
        type(bar, "");
        click(bar, R.id.title_search);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());
        // Null here means the refused search started no activity at all.
        assertNull(next());
        type(bar, "衬衫");
        click(bar, R.id.title_search);
        assertNext(SearchActivity.class, "s", "衬衫");
        type(bar, "连衣裙");
        // Classify and CommodityActivity are driven with a tap on the field before the keyboard
        // action, while Home and ReccomdActivity go straight to the Done key.
        if (tapFieldFirst) {
            click(bar, R.id.edt_search);
        }
        pressDone(bar);
        assertNext(SearchActivity.class, "s", "连衣裙");
    }

    @Test
    public void searchBarsOpenSearchAndRefuseEmptyText() {
        searchFrom(tab(0), false);
        searchFrom(tab(1), true);
        // These two screens are reached by tapping Home entries, and follow() picks up the started
        // screen so its own bar can be searched from.
        click(tab(0), R.id.fragment_home_clothes);
        searchFrom(root(follow(CommodityActivity.class)), true);
        click(tab(0), R.id.iv_image1);
        searchFrom(root(follow(ReccomdActivity.class)), false);
    }

    /** Taps the scan entry (none if bar is null: the scanner started already): the scanner starts, and what it reads is handed back to the screen. */
    private static void scan(Activity activity, View bar, String code) {
        if (bar != null) click(bar, R.id.iv_photos);
        Intent capture = next();
        assertEquals(CaptureActivity.class.getName(), capture.getComponent().getClassName());
        // Robolectric delivers the result straight to the screen, as if CaptureActivity had
        // returned RESULT_OK with the code under the ZXing result key; the short idle lets the
        // screen act on it.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, new Intent().putExtra(Intents.Scan.RESULT, code));
        idleFor(100);
    }

    @Test
    public void scanAsksForTheCameraThenSearchesWhatItReads() {
        View home = tab(0);
        click(home, R.id.iv_photos);
        ShadowActivity.PermissionsRequest asked = shadowOf(controller.get()).getLastRequestedPermission();
        assertEquals(Arrays.asList(PERMS), Arrays.asList(asked.requestedPermissions));
        // The permission request is itself recorded as a started intent, so it is checked here
        // ahead of the scanner's intent.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next().getAction());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMS);
        // The one-element int array holds 0, which is PackageManager.PERMISSION_GRANTED. The grant
        // itself starts the scanner, so the first scan passes a null bar and only reads that
        // pending intent.
        controller.get().onRequestPermissionsResult(asked.requestCode, PERMS, new int[1]);
        scan(controller.get(), null, "2004");
        assertNext(SearchActivity.class, "s", "2004");
        // Once permission is held, tapping the Classify tab's scan entry starts the scanner at
        // once.
        scan(controller.get(), tab(1), "2005");
        assertNext(SearchActivity.class, "s", "2005");
        click(home, R.id.fragment_home_shoes);
        CommodityActivity shoes = follow(CommodityActivity.class);
        scan(shoes, root(shoes), "2006");
        assertNext(SearchActivity.class, "s", "2006");
        click(home, R.id.iv_image_2);
        ReccomdActivity tag = follow(ReccomdActivity.class);
        scan(tag, root(tag), "2007");
        SearchActivity search = follow(SearchActivity.class);
        assertEquals("[list: 1 rows]\n  商务皮鞋 Leather derby\n  ¥459.00\n", texts(rows(root(search), R.id.recy_search, 1)));
        // On SearchActivity a scanned code starts nothing; the open list is replaced in place,
        // which the await below waits for.
        scan(search, root(search), "2008");
        assertNull(next());
        await(() -> texts(root(search).findViewById(R.id.recy_search)).contains("通勤双肩包"));
        assertEquals("[list: 1 rows]\n  通勤双肩包 Commuter backpack\n  ¥239.00\n", texts(root(search).findViewById(R.id.recy_search)));
    }
}
