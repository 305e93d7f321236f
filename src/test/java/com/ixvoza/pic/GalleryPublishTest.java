/*
 * Drives the picture tab's publish button and the publish form against the stub moments API: the
 * login check, photos, category and audience, both ways to submit, and the Featured feed that
 * shows the result. Each test logs in a seeded user, opens the form from the Featured page and
 * fills it through helpers that answer the picture selector and the picker screens as the real
 * screens would answer. A successful submit sends the app back to the main screen with the picture
 * tab's id, and the stub's stored moment and uploaded images are then compared with what was
 * entered. Failure cases check that the progress dialog closes and the form stays open.
 */
package com.ixvoza.pic;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.model.gallery.GalleryPublishActivity;
import com.ixvoza.model.gallery.GalleryPublishSelectedActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.MomentsApi;
import stubserver.Store;

/** J20, J11, J12: the publish button, GalleryPublishActivity and its category / audience pickers. */
public class GalleryPublishTest extends PicTabTestBase {

    @Test
    public void publishButtonWithoutTokenAsksToLogIn() {
        login("");
        openPicTab();
        page(0).getView().findViewById(R.id.gallery_publish).performClick();
        // Logged out, the button toasts and opens the login screen instead of the form.
        assertEquals("尚未登录,请先登录", ShadowToast.getTextOfLatestToast());
        follow(LoginActivity.class);
    }

    @Test
    public void publishesWithPhotosCategoryAndAudienceThenFeaturedShowsIt() throws Exception {
        Store.User u = user("发布者");
        login(u.token);
        GalleryPublishActivity publish = openPublish();
        String content = "今天的晒单 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.gallery_publish_content)).setText(content);
        File a = photo(0xE53935), b = photo(0x1E88E5);
        // Picking one photo lowers the limit from 9 to 8; the 3 tiles are the two photos and the
        // add tile.
        pick(publish, 9, a);
        pick(publish, 8, b);
        assertEquals(3, ((RecyclerView) publish.findViewById(R.id.gallery_publish_images)).getAdapter().getItemCount());
        choose(publish, R.id.gallery_publish_category, "分类", "鞋包配饰 Shoe accessories");
        choose(publish, R.id.gallery_publish_open, "对谁开放", "仅自己 Only me");
        String form = texts(publish.getWindow().getDecorView());
        assertTrue(form, form.contains("鞋包配饰 Shoe accessories") && form.contains("仅自己 Only me"));

        publish.findViewById(R.id.tv_save).performClick();
        await(publish::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        // Success starts the main screen with the picture tab's id, and the test delivers that
        // intent itself.
        Intent back = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(R.id.naviagtion_pic, back.getIntExtra("id", -1));
        main.newIntent(back);

        RecyclerView featured = feed(0, 1);
        // The new moment heads Featured under its author's name, showing both photos.
        await(() -> shown(featured).startsWith("[list: 6 rows]\n  发布者\n"));
        assertTrue(shown(featured).contains(content + "\n"));
        assertEquals(2, ((RecyclerView) row(featured, 0).findViewById(R.id.recy_imgs)).getAdapter().getItemCount());
        MomentsApi.Moment m = MomentsApi.moments.get(0);
        // The stub holds the text with the ids of the chosen category and audience.
        assertEquals(List.of(content, "1332", "2"), List.of(m.content, m.classify_id, m.type));
        // Each uploaded image URL serves the same bytes as its picked file, in pick order.
        assertArrayEquals(Files.readAllBytes(a.toPath()), new URL(m.img.get(0)).openStream().readAllBytes());
        assertArrayEquals(Files.readAllBytes(b.toPath()), new URL(m.img.get(1)).openStream().readAllBytes());
    }

    @Test
    public void emptyTextOrFailedUploadClosesTheProgressDialog() {
        login(user("失败者").token);
        GalleryPublishActivity publish = openPublish();
        // An empty text is refused with a toast and the progress dialog must close.
        publish.findViewById(R.id.tv_save).performClick();
        idleFor(100);
        assertEquals("请输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        ((EditText) publish.findViewById(R.id.gallery_publish_content)).setText("图片不见了");
        // A picked path with no file makes the upload fail, again closing the dialog and keeping
        // the form open.
        pick(publish, 9, new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png"));
        publish.findViewById(R.id.tv_save).performClick();
        await(() -> "提交失败,请稍候重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(publish.isFinishing());
    }

    @Test
    public void actionBarItemPublishes() {
        login(user("菜单").token);
        GalleryPublishActivity publish = openPublish();
        String content = "从菜单发布 " + System.nanoTime();
        ((EditText) publish.findViewById(R.id.gallery_publish_content)).setText(content);
        assertTrue(publish.getSupportActionBar().isShowing());
        ArrayList<View> items = new ArrayList<>();
        // The menu item shares its text with the save button, which is removed from the matches;
        // waiting covers the menu being built later.
        await(() -> {
            publish.getWindow().getDecorView().findViewsWithText(items, "发表", View.FIND_VIEWS_WITH_TEXT);
            items.remove(publish.findViewById(R.id.tv_save));
            return !items.isEmpty();
        });
        items.get(0).performClick();
        await(publish::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertEquals(content, MomentsApi.moments.get(0).content);
    }

    @Test
    public void pickersWithNoRowsLeaveTheLoadingState() {
        login(user("空表").token);
        GalleryPublishActivity publish = openPublish();
        List<Store.Category> categories = Store.categories.get("10").lower;
        List<Store.Category> kept;
        JsonElement types;
        // Categories under "10" and the audience types are emptied while holding the Store lock,
        // and the finally restores both.
        synchronized (Store.class) {
            kept = new ArrayList<>(categories);
            categories.clear();
            types = Store.seed.remove("moment_types");
            Store.seed.add("moment_types", new JsonArray());
        }
        try {
            // Both pickers must set an adapter with no rows rather than stay loading.
            for (int entry : new int[] {R.id.gallery_publish_category, R.id.gallery_publish_open}) {
                publish.findViewById(entry).performClick();
                idleFor(10);
                RecyclerView list = follow(GalleryPublishSelectedActivity.class).findViewById(R.id.gallery_publish_selected_list);
                await(() -> list.getAdapter() != null);
                assertEquals(0, list.getAdapter().getItemCount());
            }
        } finally {
            synchronized (Store.class) {
                categories.addAll(kept);
                Store.seed.add("moment_types", types);
            }
        }
    }

    /** From the Featured page's publish button, logged in. */
    private GalleryPublishActivity openPublish() {
        openPicTab();
        page(0).getView().findViewById(R.id.gallery_publish).performClick();
        return follow(GalleryPublishActivity.class);
    }

    /**
     * Writes a one-colour PNG from MomentsApi into the app's cache.
     */
    private static File photo(int rgb) throws Exception {
        File f = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        Files.write(f.toPath(), MomentsApi.png(rgb));
        return f;
    }

    /** Taps the add tile (the last), checks how many more it lets pick, then answers as PictureSelector's own screen does with the picked files. */
    private static void pick(GalleryPublishActivity publish, int max, File... files) {
        RecyclerView tiles = publish.findViewById(R.id.gallery_publish_images);
        // The add tile is always the last row.
        row(tiles, tiles.getAdapter().getItemCount() - 1).performClick();
        assertEquals(max, PictureSelectionConfig.getInstance().maxSelectNum);
        // The selector's start is taken so later checks of started activities don't see it.
        shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        List<LocalMedia> picked = new ArrayList<>();
        for (File f : files) {
            LocalMedia media = new LocalMedia();
            media.setPath(f.getPath());
            media.setRealPath(f.getPath());
            picked.add(media);
        }
        PictureSelectionConfig.listener.onResult(picked);
    }

    /** Opens a picker from the form, taps the row named name and hands its result back to the form. */
    private static void choose(GalleryPublishActivity publish, int entry, String title, String name) {
        publish.findViewById(entry).performClick();
        idleFor(10);
        GalleryPublishSelectedActivity picker = follow(GalleryPublishSelectedActivity.class);
        assertEquals(title, ((TextView) picker.findViewById(R.id.tv_base_titles)).getText().toString());
        RecyclerView list = picker.findViewById(R.id.gallery_publish_selected_list);
        await(() -> list.getAdapter() != null);
        assertTrue(shown(list).contains(name));
        // Clicks every row whose whole text is name, so a name that only contains another doesn't
        // match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).equals(name + "\n")) {
                row(list, i).performClick();
            }
        }
        idleFor(10);
        assertTrue(picker.isFinishing());
        // Returns the picker's result code and intent to the form as the framework would.
        shadowOf(publish).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
