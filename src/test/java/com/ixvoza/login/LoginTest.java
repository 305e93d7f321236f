/*
 * Covers sign-up and login: LoginActivity leads to a two-step registration, whose second step
 * stores a user in the stub server's Store. Logging in then saves a token in SPUtils that maps to
 * that user in Store.tokens. Registration is also checked for refused input. Opening LoginActivity
 * with a saved token must swap a known token for a new one and keep an unknown one. An EventBus
 * subscriber records the LoginEvents posted while the login attempts run.
 */
package com.ixvoza.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvoza.AppTestBase;
import com.ixvoza.R;
import com.ixvoza.app.MyApp;
import com.ixvoza.event.LoginEvent;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.login.activity.RegisterActivity;
import com.ixvoza.model.login.activity.RegisterSActivity;
import com.ixvoza.model.login.activity.XYActivity;
import com.ixvoza.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.Store;

public class LoginTest extends AppTestBase {

    /**
     * Collects the success flag of each LoginEvent; it receives events only while registered on
     * the default bus.
     */
    public static class Events {
        public final List<Boolean> logins = new ArrayList<>();

        @Subscribe
        public void onLogin(LoginEvent event) {
            logins.add(event.getSuccess());
        }
    }

    /**
     * The token the app keeps in its preferences; after a refused login it is expected to read as
     * an empty string.
     */
    private static String token() {
        return SPUtils.getString(RuntimeEnvironment.getApplication(), "token");
    }

    /**
     * Sets the field's text directly, without key events.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    @Test
    public void appStartsAndLoginLeadsToRegister() {
        assertNotNull(MyApp.getContext());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.edt_login_email).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.edt_login_password).getVisibility());
        click(login.findViewById(R.id.tv_register));
        follow(RegisterActivity.class);
    }

    @Test
    public void registerInTwoStepsThenLogIn() {
        String email = "two.steps@shop.test";
        RegisterActivity step1 = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(step1, R.id.edt_login_email, email);
        type(step1, R.id.edt_password, "secret1");
        type(step1, R.id.edt_confim_password, "secret1");
        click(step1.findViewById(R.id.constraint_country));
        RecyclerView countries = ShadowDialog.getLatestDialog().findViewById(R.id.recy_country_list);
        // Row 1 is tapped next, so the list must hold more than one country first.
        await(() -> countries.getAdapter() != null && countries.getAdapter().getItemCount() > 1);
        tapRow(countries, 1, 0);
        String chinese = ((TextView) step1.findViewById(R.id.tv_country)).getText().toString();
        // The screen shows the Chinese name of the picked seed country, while the stored user
        // below keeps its English name.
        assertEquals(Store.seed.getAsJsonArray("countries").get(1).getAsJsonObject().get("name_chinese").getAsString(), chinese);
        click(step1.findViewById(R.id.btn_next));

        RegisterSActivity step2 = follow(RegisterSActivity.class);
        type(step2, R.id.edt_username, "Two Steps");
        type(step2, R.id.register_phone, "5550100");
        click(step2.findViewById(R.id.login_rbn_girl));
        click(step2.findViewById(R.id.btn_next));
        await(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the success toast the app returns to LoginActivity.
        follow(LoginActivity.class);
        Store.User stored = Store.userByEmail(email);
        assertEquals("Two Steps", stored.chinesename);
        assertEquals("女", stored.sex);
        assertEquals(Store.seed.getAsJsonArray("countries").get(1).getAsJsonObject().get("name_english").getAsString(), stored.country);

        // Opening step two again with the same email must be refused as already registered, and
        // the screen stays open.
        RegisterSActivity again = follow2(email);
        type(again, R.id.edt_username, "Someone Else");
        click(again.findViewById(R.id.btn_next));
        await(() -> "该邮箱已注册".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(again.isFinishing());

        Events events = new Events();
        EventBus.getDefault().register(events);
        try {
            // A wrong password leaves no token and keeps the login screen open.
            LoginActivity wrong = logIn(email, "not-it");
            await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("", token());
            assertFalse(wrong.isFinishing());

            LoginActivity right = logIn(email, "secret1");
            await(right::isFinishing);
            assertEquals(stored, Store.tokens.get(token()));
            // Exactly one event, from the correct login: the refused attempt posted none while the
            // subscriber was registered.
            assertEquals(List.of(true), events.logins);
            assertFalse("no password in the log", ShadowLog.getLogs().stream().anyMatch(l -> l.msg.contains("secret1")));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }

    /**
     * Starts step two directly through its static starter, with a fixed password and country.
     */
    private static RegisterSActivity follow2(String email) {
        RegisterSActivity.toActivity(RuntimeEnvironment.getApplication(), email, "other", "China");
        return follow(RegisterSActivity.class);
    }

    private static LoginActivity logIn(String email, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.edt_login_email, email);
        type(login, R.id.edt_login_password, password);
        click(login.findViewById(R.id.btn_login));
        return login;
    }

    @Test
    public void registerStepsRefuseIncompleteForms() {
        RegisterActivity step1 = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(step1, R.id.edt_login_email, "a@shop.test");
        type(step1, R.id.edt_password, "one");
        type(step1, R.id.edt_confim_password, "two");
        click(step1.findViewById(R.id.btn_next));
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());

        RegisterSActivity step2 = follow2("b@shop.test");
        // Pressing next with no name shows the toast and stores no user.
        click(step2.findViewById(R.id.btn_next));
        assertEquals("用户姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(Store.userByEmail("b@shop.test") == null);

        click(step2.findViewById(R.id.register_agreement));
        XYActivity agreement = follow(XYActivity.class);
        // The agreement screen renders its document into pdf_view, whose text reads one page here.
        assertEquals("1 page", ((TextView) agreement.findViewById(R.id.pdf_view)).getText().toString());
    }

    @Test
    public void openingLoginRefreshesASavedToken() {
        Store.User demo = Store.users.get(0);
        // issueToken registers a token for the demo user, and login() saves it on the device
        // before LoginActivity opens.
        String old = Store.issueToken(demo);
        login(old);
        Robolectric.buildActivity(LoginActivity.class).setup();
        // Opening the login screen exchanges the saved token; the new one must map to the same
        // demo user.
        await(() -> !old.equals(token()));
        assertEquals(demo, Store.tokens.get(token()));

        login("unknown-token");
        Robolectric.buildActivity(LoginActivity.class).setup();
        // The unknown token is given time to be sent and refused, and it must then stay as saved.
        idleFor(500);
        await(() -> true);
        assertEquals("unknown-token", token());
    }
}
