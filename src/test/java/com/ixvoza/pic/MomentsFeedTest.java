/*
 * Each test builds its own data in the stubserver Store and MomentsApi, always under the Store
 * class lock, then logs in, opens MainActivity's pic tab and waits for a feed to hold enough rows.
 * It reads what the feeds show through shown, which lays out every row and returns the text they
 * show, and acts on rows with tapRow. Its checks look at the activity started next, the latest
 * toast or dialog, the clipboard and the server's own lists. Static state is shared across tests:
 * the Store's users and tokens, the moments list, EventBus and the OkHttp client.
 */
package com.ixvoza.pic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.ixvoza.R;
import com.ixvoza.event.LoginEvent;
import com.ixvoza.model.gallery.ImagesActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.pic.activity.ReportActivity;
import com.ixvoza.model.pic.fragment.MiFragment;
import com.ixvoza.utils.MD5Utils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.List;

import stubserver.MomentsApi;
import stubserver.Store;

/** J13-J19: the pic tab, its Featured and Attention feeds, delete / buy, forward, report and the image viewer. */
public class MomentsFeedTest extends PicTabTestBase {
    /**
     * Both storage permissions are granted before a forward, so saving images needs no prompt. The
     * Attention half of the forward test denies them again to make the app ask first.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    @Test
    public void attentionTabWithoutTokenGoesToLoginAndBack() {
        login("");
        openPicTab();
        // Both tab titles show, Featured first, each followed by a newline in the text that texts
        // collects.
        assertTrue(texts(tab.getView()).contains("精选\n关注\n"));
        ((TabLayout) tab.getView().findViewById(R.id.tab_layer)).getTabAt(1).select();
        idleFor(100);
        // The pager stays on page 0, so without a login the Attention tab is never shown, and a
        // LoginActivity is started instead.
        assertEquals(0, ((ViewPager) tab.getView().findViewById(R.id.mine_viewpager)).getCurrentItem());
        follow(LoginActivity.class);
    }

    @Test
    public void scanAsksForTheCameraAndStartsOnceItIsGranted() {
        login("");
        openPicTab();
        click(tab.getView().findViewById(R.id.iv_photos));
        ShadowActivity.PermissionsRequest asked = shadowOf(main.get()).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        // Robolectric records the permission prompt as an activity started for result, so it is
        // taken off here and the next read finds the scanner.
        shadowOf(main.get()).getNextStartedActivityForResult(); // the system's prompt
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // new int[1] holds a single 0, which is PERMISSION_GRANTED, so the camera is reported as
        // granted.
        main.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[1]);
        assertTrue(shadowOf(main.get()).getNextStartedActivityForResult().intent.getComponent().getClassName().endsWith("CaptureActivity"));
    }

    @Test
    public void featuredFeedPagesRefreshesAndSearches() {
        login("");
        openPicTab();
        RecyclerView list = feed(0, 6);
        assertEquals(6, list.getAdapter().getItemCount());
        String first = shown(list);
        assertTrue(first, first.startsWith("[list: 6 rows]\n  小编 Editor\n"));
        assertTrue(first.contains("创意积木，周末陪玩 Building blocks for the weekend\n"));
        // A moment made with own is shown only to its author, and this viewer is not its author.
        assertFalse("only its author sees it", first.contains("我的收藏清单"));
        // Rows by other authors offer buying in place of deleting.
        assertTrue("not one's own: buy", first.contains("购买") && !first.contains("删除"));

        SmartRefreshLayout smart = page(0).getView().findViewById(R.id.smart);
        // Loading more appends the server's next page, which takes the list from 6 to 8 rows.
        smart.autoLoadMore();
        await(() -> list.getAdapter().getItemCount() == 8);
        assertTrue(shown(list).contains("夏日清爽纯棉T恤，59 元起 Cotton tees for summer\n"));
        // The pause lets the load-more finish before the refresh starts; the refresh then brings
        // the list back to the first page of 6.
        idleFor(1500);
        smart.autoRefresh();
        await(() -> list.getAdapter().getItemCount() == 6);

        EditText search = page(0).getView().findViewById(R.id.gallery_search);
        search.setText("积木 weekend");
        // Both words match only one moment, so the list drops to 1 row.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        await(() -> list.getAdapter().getItemCount() == 1);
        assertTrue(shown(list).contains("创意积木，周末陪玩"));
        // Clearing the field brings the full first page back with no editor action.
        search.setText("");
        await(() -> list.getAdapter().getItemCount() == 6);
    }

    @Test
    public void attentionFeedShowsOwnMomentsAndItsLoginEntry() {
        Store.User u = user("关注者");
        own(u, "第一条 first of mine", List.of());
        own(u, "第二条 second of mine", List.of());
        login(u.token);
        openPicTab();
        ((TabLayout) tab.getView().findViewById(R.id.tab_layer)).getTabAt(1).select();
        idleFor(100);
        assertEquals(1, ((ViewPager) tab.getView().findViewById(R.id.mine_viewpager)).getCurrentItem());
        RecyclerView list = feed(1, 2);
        // Rows by the logged-in user come first, the newer one above the older.
        assertTrue(shown(list).startsWith("[list: 2 rows]\n  关注者\n"));
        assertTrue(shown(list).contains("第二条 second of mine\n") && shown(list).contains("第一条 first of mine\n"));

        View loginEntry = page(1).getView().findViewById(R.id.gallery_login);
        // A logged-out event swaps the list for the login entry; the logged-in event at the end
        // hides the entry again.
        EventBus.getDefault().post(new LoginEvent(false));
        assertEquals(View.VISIBLE, loginEntry.getVisibility());
        assertEquals(View.GONE, page(1).getView().findViewById(R.id.smart).getVisibility());
        loginEntry.performClick();
        follow(LoginActivity.class);
        EventBus.getDefault().post(new LoginEvent(true));
        assertEquals(View.GONE, loginEntry.getVisibility());
    }

    @Test
    public void deleteRemovesTheTappedOwnRowAndBuyOpensTheProduct() {
        Store.User u = user("删除者");
        MomentsApi.Moment a = own(u, "旧的 A", List.of());
        own(u, "中间 B", List.of());
        own(u, "最新 C", List.of());
        login(u.token);
        openPicTab();
        RecyclerView mine = feed(1, 3);
        // Rows run newest first (C, B, A), so position 1 is B, the middle one. Only B goes away,
        // which shows the delete uses the tapped row and not the first or last.
        tapRow(mine, 1, R.id.tv_delete);
        await(() -> mine.getAdapter().getItemCount() == 2);
        String left = shown(mine);
        assertTrue(left, left.contains("最新 C") && left.contains("旧的 A") && !left.contains("中间 B"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        RecyclerView featured = feed(0, 6);
        ((SmartRefreshLayout) page(0).getView().findViewById(R.id.smart)).autoRefresh();
        // After a refresh the Featured feed starts with this user's own rows, C and then A,
        // followed by the others.
        await(() -> !shown(featured).contains("中间 B") && featured.getAdapter().getItemCount() == 6);
        assertTrue(shown(featured).startsWith("[list: 6 rows]\n  删除者\n"));
        // Row 1 is A here, so deleting from Featured removes it from the server's list too.
        tapRow(featured, 1, R.id.tv_delete);
        await(() -> !shown(featured).contains("旧的 A"));
        assertTrue(shown(featured).contains("最新 C"));
        assertFalse(MomentsApi.moments.contains(a));

        // With A gone, row 1 belongs to another author, and the same tv_delete view then acts as
        // buy, opening the product with style_id 2011.
        tapRow(featured, 1, R.id.tv_delete);
        Intent buy = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(OrderDetailsActivity.class.getName(), buy.getComponent().getClassName());
        assertEquals("2011", buy.getStringExtra("style_id"));
    }

    @Test
    public void forwardDownloadsImagesCopiesTextAndIsRecorded() {
        Store.User u = user("转发者");
        own(u, "没有图片的一条 no pictures", List.of());
        login(u.token);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        openPicTab();
        RecyclerView featured = feed(0, 6);
        assertTrue(shown(featured).contains("儿童卡通T恤，亲子同款 Kids cartoon tees"));
        // Row 2 has two pictures and a caption. The forward saves both pictures and copies the
        // caption.
        tapRow(featured, 2, R.id.tv_forward);
        await(() -> "保存图片成功,内容已复制到粘贴板".equals(ShadowToast.getTextOfLatestToast()));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("儿童卡通T恤，亲子同款 Kids cartoon tees", clip.getPrimaryClip().getItemAt(0).getText().toString());
        for (String url : List.of("https://www.shop-app.example/uploads/m7-a.png", "https://www.shop-app.example/uploads/m7-b.png")) {
            // Each picture is saved under DCIM, named by the 32-character MD5 of its URL with a
            // .jpeg ending.
            assertTrue(new File(Environment.getExternalStorageDirectory(), "DCIM/" + MD5Utils.md5Decode32(url) + ".jpeg").exists());
        }
        await(() -> shown(featured).contains("已转发"));
        ((SmartRefreshLayout) page(0).getView().findViewById(R.id.smart)).autoRefresh();
        idleFor(300);
        // The forwarded mark is still there after a refresh, so the server recorded the forward.
        await(() -> featured.getAdapter().getItemCount() == 6 && shown(featured).contains("已转发"));

        // Attention asks for the storage permission first, and forwards once it is granted
        shadowOf((Application) RuntimeEnvironment.getApplication()).denyPermissions(STORAGE);
        RecyclerView mine = feed(1, 1);
        // The Attention rows use their own forward view, item_gallery_forward.
        tapRow(mine, 0, R.id.item_gallery_forward);
        ShadowActivity.PermissionsRequest ask = shadowOf(main.get()).getLastRequestedPermission();
        assertNotNull(ask);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        main.get().onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // This moment has no pictures, so the toast speaks only of the copied text.
        assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());
        assertEquals("没有图片的一条 no pictures", clip.getPrimaryClip().getItemAt(0).getText().toString());
        await(() -> shown(mine).contains("已转发"));
    }

    @Test
    public void forwardOfAnImageThatCannotBeHadSaysSo() {
        Store.User u = user("失败者");
        own(u, "图片已不在 gone", List.of("https://www.shop-app.example/uploads/gone.png"));
        login(u.token);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        openPicTab();
        tapRow(feed(1, 1), 0, R.id.item_gallery_forward);
        // The server cannot give this URL, so saving fails and the failure toast is shown.
        await(() -> "保存图片失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void refreshKeepsTheRowsTillItsAnswerAndTheLogHoldsNoToken() {
        Store.User u = user("刷新者");
        own(u, "我的一条 mine", List.of());
        login(u.token);
        openPicTab();
        for (int i = 0; i < 2; i++) {
            RecyclerView list = feed(i, 1);
            // The server waits on this same lock, so its reply to the refresh cannot come before
            // the tap below. The old rows must stay on screen and take taps while the refresh is
            // pending.
            synchronized (Store.class) { // the server answers the refresh only after the tap
                own(u, "新的一条 " + i, List.of());
                ((SmartRefreshLayout) page(i).getView().findViewById(R.id.smart)).autoRefresh();
                idleFor(1000);
                tapRow(list, 0, R.id.round_avater);
                // A tap on a row's avatar opens a sheet dialog.
                assertTrue(ShadowDialog.getLatestDialog().isShowing());
            }
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle).performClick();
            String fresh = "新的一条 " + i + "\n";
            // Once the sheet is cancelled and the lock released, the refresh's reply puts the new
            // moment into the list.
            await(() -> shown(list).contains(fresh));
        }
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("推荐")) { // the Featured tap's line
            // No line logged under that tag may hold a token of this user.
            Store.tokens.forEach((token, owner) -> assertFalse(item.msg, owner == u && item.msg.contains(token)));
        }
    }

    @Test
    public void forwardOfAMomentDeletedMeanwhileLeavesItsRowAsItWas() {
        Store.User u = user("晚到者");
        MomentsApi.Moment gone = own(u, "已删的一条 gone", List.of());
        login(u.token);
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        openPicTab();
        RecyclerView featured = feed(0, 6), mine = feed(1, 1);
        synchronized (Store.class) {
            // The moment is taken off the server while the app still shows it as row 0 in both
            // feeds.
            MomentsApi.moments.remove(gone);
        }
        for (RecyclerView list : List.of(featured, mine)) {
            tapRow(list, 0, list == featured ? R.id.tv_forward : R.id.item_gallery_forward);
            assertEquals("内容已复制到粘贴板", ShadowToast.getTextOfLatestToast());
            // Waiting until OkHttp has no calls running makes sure the forward's request has been
            // answered before the row is checked.
            await(() -> OkHttpUtils.getOkHttpClient().dispatcher().runningCallsCount() == 0);
            idleFor(10);
            // The server could not record a forward of a moment it no longer has, so the row never
            // gets the forwarded mark.
            assertFalse(shown(list).contains("已转发"));
        }
    }

    @Test
    public void avatarSheetReportsTheMoment() {
        login("");
        openPicTab();
        RecyclerView featured = feed(0, 6);
        tapRow(featured, 0, R.id.round_avater);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_jubao).performClick();
        ReportActivity report = follow(ReportActivity.class);
        // Row 0 of Featured is the moment with id 8, and the report screen receives it as a
        // string.
        assertEquals("8", report.getIntent().getStringExtra("moments_id"));
        assertTrue(texts(report.getWindow().getDecorView()).contains("举报"));
    }

    @Test
    public void imageOpensTheFullScreenViewer() {
        login("");
        openPicTab();
        RecyclerView featured = feed(0, 6);
        RecyclerView imgs = row(featured, 1).findViewById(R.id.recy_imgs);
        assertEquals(2, imgs.getAdapter().getItemCount());
        imgs.findViewHolderForAdapterPosition(1).itemView.performClick();
        ImagesActivity viewer = follow(ImagesActivity.class);
        ViewPager pager = viewer.findViewById(R.id.images_pager);
        assertEquals(2, pager.getAdapter().getCount());
        // The viewer opens on the tapped picture, index 1 of 2, and hides its thumbnail list.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(View.GONE, viewer.findViewById(R.id.imgs_rv).getVisibility());
        pager.getChildAt(pager.getChildCount() - 1).performClick();
        // Tapping a page closes the viewer.
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void miFragmentOpensWhenAdded() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MiFragment mi = new MiFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mi).commitNow();
        // A bare FragmentActivity is enough host for the fragment to make its view.
        assertNotNull(mi.getView());
    }
}
