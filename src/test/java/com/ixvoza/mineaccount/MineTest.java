/*
 * Checks the mine tab with and without a session: a seeded user's name, balance and avatar, their
 * reload when a ModifyAvatarEvent is posted, and where each entry leads. Logged out, every entry
 * that needs an account must lead to the login screen while the three free ones open their own
 * screens; logged in, each entry opens its screen and the four order entries open the order list
 * at their own tab. The tests that need a user wait for the name to show before tapping, so taps
 * go through the logged-in branch.
 */
package com.ixvoza.mineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixvoza.R;
import com.ixvoza.event.ModifyAvatarEvent;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.ixvoza.utils.SPUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubserver.Store;

/** The mine tab: the user's data, its refresh on ModifyAvatarEvent, and its entries with and without a login. */
public class MineTest extends AccountTestBase {

    @Test
    public void mineTabShowsTheUserAndRefreshesOnAvatarEvent() {
        Store.User u = user("小明", "88.50");
        MineFragment mine = mineTab();
        TextView name = mine.getView().findViewById(R.id.tv_login);
        await(() -> "小明".contentEquals(name.getText()));
        // Loading the user also stores the balance in preferences under "money".
        assertEquals("88.50", SPUtils.getString(RuntimeEnvironment.getApplication(), "money"));

        // Only the stub's user changes; posting the event is what makes the tab fetch it again and
        // store the avatar URL.
        u.chinesename = "小明2";
        u.profile_photo = "https://www.api-host.example/uploads/x.png";
        EventBus.getDefault().post(new ModifyAvatarEvent());
        await(() -> "小明2".contentEquals(name.getText()));
        assertEquals(u.profile_photo, SPUtils.getString(RuntimeEnvironment.getApplication(), "avatar"));

        u.chinesename = ""; // no nickname: the tab shows the account's email, not the logged-out text
        EventBus.getDefault().post(new ModifyAvatarEvent());
        await(() -> u.email.contentEquals(name.getText()));
    }

    @Test
    public void loggedOutEveryEntryThatNeedsALoginOpensLogin() {
        // login("") leaves no session, so the tab shows the log-in text.
        login("");
        MineFragment mine = mineTab();
        assertEquals("登录/注册", ((TextView) mine.getView().findViewById(R.id.tv_login)).getText().toString());
        for (int id : new int[] {R.id.tv_login, R.id.ll_mine_stockpils, R.id.tv_records, R.id.mine_wait_pay, R.id.mine_wait_send,
                R.id.mine_wait_receive, R.id.mine_completed, R.id.ll_shipping_address, R.id.ll_alipy, R.id.iv_settings}) {
            tap(mine.getView(), id);
            assertEquals("LoginActivity", started());
        }
        // These three open the same screens with or without a login.
        int[] free = {R.id.ll_headlines, R.id.ll_purchase, R.id.iv_messgae};
        String[] opened = {"HeadlinesActivity", "PurchaseActivity", "MessageActivity"};
        for (int i = 0; i < free.length; i++) {
            tap(mine.getView(), free[i]);
            assertEquals(opened[i], started());
        }
    }

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        user("小红", "10");
        MineFragment mine = mineTab();
        await(() -> "小红".contentEquals(((TextView) mine.getView().findViewById(R.id.tv_login)).getText()));
        int[] ids = {R.id.ll_mine_stockpils, R.id.tv_records, R.id.ll_shipping_address, R.id.ll_alipy, R.id.iv_settings};
        String[] opened = {"StockpilsActivity", "RecordsActivity", "ShippingAddressActivity", "AlipysActivity", "SettingActivity"};
        for (int i = 0; i < ids.length; i++) {
            tap(mine.getView(), ids[i]);
            assertEquals(opened[i], started());
        }
        // The four order entries all open the order list, with "position" 0 to 3 in the order
        // listed here.
        int[] orders = {R.id.mine_wait_pay, R.id.mine_wait_send, R.id.mine_wait_receive, R.id.mine_completed};
        for (int i = 0; i < orders.length; i++) {
            tap(mine.getView(), orders[i]);
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertTrue(next.getComponent().getClassName().endsWith("OrderActivity"));
            assertEquals(i, next.getIntExtra("position", -1));
        }
        // Once logged in, the name text starts nothing.
        tap(mine.getView(), R.id.tv_login);
        assertEquals("", started());
    }
}
