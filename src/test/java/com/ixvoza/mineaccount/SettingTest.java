/*
 * Drives the settings screen opened from the mine tab: the user's phone, email and name, the four
 * edit screens and what they send to the stub, the password that the next login accepts, the
 * avatar upload and its URL on the mine tab, a failing upload after the screen is gone, and
 * log-out through a dialog. openSettings builds the screen from the intent the tab started and
 * keeps it as a controller, so tests can pause, resume or destroy it. edit opens an edit screen
 * from a settings row, fills its fields and confirms; tests then wait for the toast that says
 * whether the change was accepted.
 */
package com.ixvoza.mineaccount;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvoza.R;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.activity.EditEmailActivity;
import com.ixvoza.model.mine.activity.EditNameActivity;
import com.ixvoza.model.mine.activity.EditPassWordActivity;
import com.ixvoza.model.mine.activity.EditPhoneActivity;
import com.ixvoza.model.mine.activity.SettingActivity;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.ixvoza.utils.SPUtils;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import stubserver.Store;

/** SettingActivity from the mine tab: the user's data, avatar upload, the four edit screens, log-out. */
public class SettingTest extends AccountTestBase {

    /** SettingActivity as the mine tab's settings entry starts it, kept as a controller to pause and resume it. */
    private static ActivityController<SettingActivity> openSettings(String name) {
        // Waits for the tab to show the user, then rebuilds the started settings intent into a
        // live activity and waits for it to load the name.
        MineFragment mine = mineTab();
        await(() -> name.contentEquals(((TextView) mine.getView().findViewById(R.id.tv_login)).getText()));
        tap(mine.getView(), R.id.iv_settings);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<SettingActivity> c = Robolectric.buildActivity(SettingActivity.class, next).setup();
        await(() -> name.contentEquals(((TextView) c.get().findViewById(R.id.tvname)).getText()));
        return c;
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens an edit screen from the settings row, types into its fields and confirms. */
    private static <T extends Activity> T edit(SettingActivity s, int row, Class<T> type, String... values) {
        tap(s.getWindow().getDecorView(), row);
        T e = follow(type);
        // The first value goes to edit_name and a second, such as a password confirmation, to
        // edit_name1.
        int[] fields = {R.id.edit_name, R.id.edit_name1};
        for (int i = 0; i < values.length; i++) {
            ((EditText) e.findViewById(fields[i])).setText(values[i]);
        }
        // Cleared so the awaited toast is this confirm's, not one left from an earlier edit.
        ShadowToast.reset();
        tap(e.getWindow().getDecorView(), R.id.btn_confim);
        return e;
    }

    @Test
    public void settingsShowTheUserAndTheEditScreensChangeIt() {
        Store.User u = user("阿强", "0");
        ActivityController<SettingActivity> c = openSettings("阿强");
        SettingActivity s = c.get();
        assertEquals(u.tel, shown(s, R.id.tv_userphone));
        assertEquals(u.email, shown(s, R.id.tv_email));

        Activity e = edit(s, R.id.cons_name, EditNameActivity.class, "阿强强");
        awaitToast("修改成功");
        assertTrue(e.isFinishing());
        e = edit(s, R.id.cons_phone, EditPhoneActivity.class, "13711112222");
        awaitToast("修改成功");
        assertTrue(e.isFinishing());
        String email = "new-" + u.email;
        e = edit(s, R.id.cons_email, EditEmailActivity.class, email);
        awaitToast("修改成功");
        assertTrue(e.isFinishing());
        // An email the seed already has is refused, and the screen stays open.
        e = edit(s, R.id.cons_email, EditEmailActivity.class, "demo@shop.test");
        awaitToast("该邮箱已注册");
        assertFalse(e.isFinishing());

        // Pausing and resuming makes the screen load the user again, showing all three accepted
        // changes.
        c.pause().resume();
        await(() -> "阿强强".equals(shown(s, R.id.tvname)));
        assertEquals("13711112222", shown(s, R.id.tv_userphone));
        assertEquals(email, shown(s, R.id.tv_email));
    }

    @Test
    public void changedPasswordIsTheOneThatLogsInNext() {
        Store.User u = user("阿伟", "0");
        SettingActivity s = openSettings("阿伟").get();
        Activity e = edit(s, R.id.cons_password, EditPassWordActivity.class, "newpass1", "newpass2");
        // Mismatched passwords are refused with a toast at once, with no request.
        assertEquals("两次密码不一致", toast());
        e = edit(s, R.id.cons_password, EditPassWordActivity.class, "newpass1", "newpass1");
        awaitToast("修改成功");
        assertTrue(e.isFinishing());

        // Each pass logs out and tries one password: the user's earlier one must now fail and the
        // new one must store a token.
        for (String password : new String[] {"secret1", "newpass1"}) {
            login("");
            ShadowToast.reset();
            LoginActivity l = Robolectric.buildActivity(LoginActivity.class).setup().get();
            ((EditText) l.findViewById(R.id.edt_login_email)).setText(u.email);
            ((EditText) l.findViewById(R.id.edt_login_password)).setText(password);
            tap(l.getWindow().getDecorView(), R.id.btn_login);
            // A login either finishes the screen or shows a toast, whichever comes first.
            await(() -> l.isFinishing() || toast() != null);
            assertEquals(password.equals("newpass1"), !SPUtils.getString(RuntimeEnvironment.getApplication(), "token").isEmpty());
        }
    }

    @Test
    public void pickedAvatarIsUploadedAndShownOnTheMineTab() throws Exception {
        Store.User u = user("阿美", "0");
        SettingActivity s = openSettings("阿美").get();
        tap(s.getWindow().getDecorView(), R.id.con_avat);
        // The avatar row opens the picture selector; pick then answers it with a file.
        assertEquals("PictureSelectorActivity", started());
        File picked = pick("avatar");
        awaitToast("修改头像成功");
        // the mine tab, still behind, reloads on the event with the uploaded picture's URL
        await(() -> SPUtils.getString(RuntimeEnvironment.getApplication(), "avatar").equals(u.profile_photo)
                && !u.profile_photo.isEmpty());
        // The upload id is the last path segment of the new profile URL, and the stub must hold
        // the picked file's exact bytes under it.
        String id = u.profile_photo.substring(u.profile_photo.lastIndexOf('/') + 1);
        assertArrayEquals(Files.readAllBytes(picked.toPath()), Store.uploads.get(id).data);
    }

    @Test
    public void anAvatarUploadThatFailsAfterLeavingIsDropped() {
        user("阿丽", "0");
        ActivityController<SettingActivity> c = openSettings("阿丽");
        tap(c.get().getWindow().getDecorView(), R.id.con_avat);
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // what ends the app on a device
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline()); // the upload fails at once, its answer waits for the main thread
        try {
            LocalMedia gone = new LocalMedia(); // a picked picture whose file is no longer there
            gone.setPath(new File(System.getProperty("java.io.tmpdir"), "gone-avatar.png").getPath());
            gone.setRealPath(gone.getPath());
            // Handed straight to the selector's listener as its own screen would; the upload fails
            // at once and its answer waits on the main looper.
            PictureSelectionConfig.listener.onResult(new ArrayList<>(Collections.singletonList(gone)));
            // The screen is destroyed before that answer runs, and idling the looper then delivers
            // it; any error that reaches RxJava's handler is collected, and none may arrive.
            c.pause().stop().destroy();
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Reset in the finally so later tests get the default schedulers and error handler.
            RxJavaPlugins.reset();
        }
        assertEquals(Collections.emptyList(), crashes);
    }

    @Test
    public void logOutThroughTheDialog() {
        user("阿杰", "0");
        SettingActivity s = openSettings("阿杰").get();
        tap(s.getWindow().getDecorView(), R.id.btn_exit_login);
        // Cancel keeps the screen open; confirming finishes it and clears the stored token.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_cancle);
        assertFalse(s.isFinishing());
        tap(s.getWindow().getDecorView(), R.id.btn_exit_login);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes);
        assertTrue(s.isFinishing());
        assertEquals("", SPUtils.getString(RuntimeEnvironment.getApplication(), "token"));
    }
}
