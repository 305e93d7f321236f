/*
 * Exercises the cart tab and CartsActivity end to end. Each test makes a fresh logged-in user
 * through user() and seeds that user's cart rows and stocked units directly in the CartApi store.
 * It then opens the tab, taps rows, channel sheets and buttons, and checks the rendered text, the
 * toasts, the intents the app started and what the store holds afterwards. The helpers come from
 * ShopScreens, so cartTab() already waits for the cart list and clears any activities started on
 * the way.
 */
package com.ixvoza.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.zxing.integration.android.IntentIntegrator;
import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.event.CartChangeEvent;
import com.ixvoza.model.cart.activity.CartsActivity;
import com.ixvoza.model.cart.activity.FillOrderActivity;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.activity.FaHuoActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.mine.activity.ZiTiActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import stubserver.CartApi;
import stubserver.Store.User;

/** The cart tab (cart-gallery-pic jobs J1-J9) and CartsActivity. */
public class CartTabTest extends ShopScreens {

    @Test
    public void cartTabListsRowsAndStockAndCountsThemOnTheBadge() {
        User u = user("0");
        inCart(u, "20011", "us", 2);
        inCart(u, "20031", "cn", 1);
        stocked(u, "20021", "us", "F-T1");
        Fragment cart = cartTab();
        String shown = texts(cart.getView());
        // Two cart rows are seeded, so the list reports 2 rows; the stocked unit is shown in the
        // separate recy_tun list.
        assertTrue(shown, shown.contains("[list: 2 rows]\n"));
        assertTrue(shown, shown.contains("纯棉圆领T恤 Cotton crew T-shirt 白色 M\n  美国仓\n  ¥59.0\n   数量:X2"));
        assertTrue(shown, shown.contains("条纹短袖T恤 Striped T-shirt 蓝白 M\n  F-T1\n  ¥45.0\n  仓库:  美国仓"));
        BottomNavigationView nav = cart.getActivity().findViewById(R.id.btn_navigationview);
        // Index 3 of the navigation's menu view is the cart item. Its badge shows 2, the number of
        // cart rows, not the 3 units that their quantities add up to.
        View cartItem = ((ViewGroup) nav.getChildAt(0)).getChildAt(3);
        assertTrue(texts(cartItem).contains("2\n"));
        CartApi.stock(u).clear();
        RecyclerView.Adapter<?> stock = list(cart.getView(), R.id.recy_tun).getAdapter();
        EventBus.getDefault().post(new CartChangeEvent());
        // A reload is detected by the adapter instance changing, which is why the old adapter is
        // captured before the event is posted.
        await(() -> list(cart.getView(), R.id.recy_tun).getAdapter() != stock);
        assertEquals(0, list(cart.getView(), R.id.recy_tun).getAdapter().getItemCount());
    }

    @Test
    public void loggingInWhileTheAppRunsLoadsTheCart() {
        User u = user("0");
        inCart(u, "20011", "us", 2);
        stocked(u, "20021", "us", "F-L1");
        // With login given an empty token, selecting the cart tab leads to LoginActivity, which
        // the test then follows.
        login("");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.btn_navigationview);
        nav.setSelectedItemId(R.id.navigation_cart);
        LoginActivity login = follow(LoginActivity.class);
        ((EditText) login.findViewById(R.id.edt_login_email)).setText(u.email);
        ((EditText) login.findViewById(R.id.edt_login_password)).setText(u.password);
        click(login.findViewById(R.id.btn_login));
        await(login::isFinishing);
        // Selecting the tab again after the login screen finishes makes the cart page current, so
        // its fragment can be read from the pager.
        nav.setSelectedItemId(R.id.navigation_cart);
        ViewPager pager = main.findViewById(R.id.home_viewpager);
        View cart = ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        await(() -> list(cart, R.id.recy_cart).getAdapter().getItemCount() == 1);
        String shown = texts(cart);
        assertTrue(shown, shown.contains("纯棉圆领T恤 Cotton crew T-shirt 白色 M\n") && shown.contains("  F-L1\n"));
        assertTrue(texts(((ViewGroup) nav.getChildAt(0)).getChildAt(3)).contains("1\n"));
    }

    @Test
    public void channelSheetsPriceTheCheckedRowsOfOneWarehouse() {
        User u = user("0");
        inCart(u, "20011", "us", 2);
        inCart(u, "20031", "cn", 1);
        stocked(u, "20021", "us", "F-P1");
        View cart = cartTab().getView();
        tapRow(list(cart, R.id.recy_cart), 0, R.id.check);
        // Checking a row before any channel is picked raises this toast.
        toast("请先选择渠道");
        click(cart.findViewById(R.id.cart_FaHuo));
        await(() -> list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recy_pop_ship).getAdapter().getItemCount() == 3);
        assertEquals("[list: 3 rows]\n  EMS 国际快递\n  海运\n  其他国家\n", texts(ShadowDialog.getLatestDialog().findViewById(R.id.recy_pop_ship)));
        channel(cart, R.id.cart_FaHuo, R.id.recy_pop_ship, 0);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        tapRow(list(cart, R.id.recy_cart), 0, R.id.check);
        // With EMS picked, checking the first cart row (goods 20011, quantity 2) shows 154.0;
        // adding the stocked row raises the total to 162.0.
        await(() -> text(cart, R.id.tv_price).equals("154.0"));
        tapRow(list(cart, R.id.recy_tun), 0, R.id.check);
        await(() -> text(cart, R.id.tv_price).equals("162.0"));
        tapRow(list(cart, R.id.recy_cart), 1, R.id.check);
        // Checking a row from a second warehouse while rows of another are checked is refused with
        // this toast.
        toast("请选择同一仓库");
        tapRow(list(cart, R.id.recy_cart), 0, R.id.check);
        // Tapping the first row again unchecks it, leaving only the stocked row at 28.0.
        await(() -> text(cart, R.id.tv_price).equals("28.0"));
        channel(cart, R.id.cart_FaHuo, R.id.recy_pop_ship, 1);
        // Switching to the second channel (海运) brings the total back to 0.0.
        assertEquals("0.0", text(cart, R.id.tv_price));
    }

    @Test
    public void longPressDeletesARowAndATapOpensItsDetail() {
        User u = user("0");
        inCart(u, "20011", "us", 1);
        inCart(u, "20041", "us", 1);
        stocked(u, "20021", "us", "F-D1");
        View cart = cartTab().getView();
        tapRow(list(cart, R.id.recy_cart), 1, R.id.carts_detail);
        // Goods id 20041 belongs to style 2004, which the detail screen receives as style_id.
        assertEquals("2004", started(OrderDetailsActivity.class).getStringExtra("style_id"));
        row(list(cart, R.id.recy_cart), 1, R.id.carts_detail).performLongClick();
        tapInDialog(R.id.tv_yes);
        toast("删除成功");
        await(() -> list(cart, R.id.recy_cart).getAdapter().getItemCount() == 1);
        // The deletion reached the store: the 20011 row is the one that remains.
        assertEquals("20011", CartApi.cart(u).get(0).goods.goods_id);
        row(list(cart, R.id.recy_tun), 0, R.id.cart_tun_detail).performLongClick();
        toast("囤货商品不允许删除");
        // Stocked units cannot be deleted this way; the store still holds its one unit.
        assertEquals(1, CartApi.stock(u).size());
    }

    @Test
    public void goPayOpensTheScreenOfTheCheckedChannel() {
        User u = user("0");
        inCart(u, "20011", "us", 1);
        stocked(u, "20021", "us", "F-G1");
        View cart = cartTab().getView();
        click(cart.findViewById(R.id.tv_go_pay));
        toast("请先选择商品");
        Intent fill = pay(cart, R.id.cart_TunHuo, R.id.recy_pop_stockpile, FillOrderActivity.class);
        // Stockpiling passes channel TUN and the us warehouse; goodsIds holds the store's cart row
        // id, not the goods id.
        assertEquals("TUN us", fill.getStringExtra("seachannel") + " " + fill.getStringExtra("repository"));
        assertEquals("[\"" + CartApi.cart(u).get(0).id + "\"]", fill.getStringExtra("goodsIds"));
        assertEquals(1, ((List<?>) fill.getSerializableExtra("list")).size());
        Intent ship = pay(cart, R.id.cart_FaHuo, R.id.recy_pop_ship, FaHuoActivity.class);
        // Shipping passes the goods ids and the stocked unit's new_id as JSON arrays instead.
        assertEquals("EMS [\"20011\"] [\"F-G1\"]", ship.getStringExtra("seachannel") + " " + ship.getStringExtra("goodsIds2")
                + " " + ship.getStringExtra("newIds"));
        Intent pickup = pay(cart, R.id.cart_ZiTi, R.id.recy_pop_selemention, ZiTiActivity.class);
        assertEquals("ZT [\"F-G1\"]", pickup.getStringExtra("seachannel") + " " + pickup.getStringExtra("new_id"));
    }

    /** Picks the first channel of a radio, checks the first cart row (and the stocked row unless stockpiling), pays. */
    private static Intent pay(View cart, int radio, int sheet, Class<? extends Activity> next) {
        channel(cart, radio, sheet, 0);
        await(() -> list(cart, R.id.recy_cart).getAdapter().getItemCount() == 1);
        tapRow(list(cart, R.id.recy_cart), 0, R.id.check);
        // For the stockpile channel only the cart row is checked.
        if (radio != R.id.cart_TunHuo) {
            tapRow(list(cart, R.id.recy_tun), 0, R.id.check);
        }
        RecyclerView.Adapter<?> shown = list(cart, R.id.recy_cart).getAdapter();
        click(cart.findViewById(R.id.tv_go_pay));
        // The test waits for the new adapter as its sign that the go-pay tap has been handled, and
        // only then reads the started intent.
        await(() -> list(cart, R.id.recy_cart).getAdapter() != shown);
        // started() takes the intent and fails the test if it is not for next.
        return started(next);
    }

    @Test
    public void searchAndScanOpenTheSearch() {
        user("0");
        Fragment fragment = cartTab();
        View cart = fragment.getView();
        click(cart.findViewById(R.id.title_search));
        // An empty search box is rejected with a toast.
        toast("搜索内容不能为空");
        ((EditText) cart.findViewById(R.id.edt_search)).setText("衬衫");
        click(cart.findViewById(R.id.title_search));
        assertEquals("衬衫", started(SearchActivity.class).getStringExtra("s"));
        click(cart.findViewById(R.id.iv_photos));
        // The scan icon first asks for the camera permission.
        ShadowActivity.PermissionsRequest asked = shadowOf(fragment.getActivity()).getLastRequestedPermission();
        assertEquals(List.of(Manifest.permission.CAMERA), List.of(asked.requestedPermissions));
        shadowOf(fragment.getActivity()).getNextStartedActivityForResult(); // the system's prompt
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A new int[1] holds 0, which equals PackageManager.PERMISSION_GRANTED, so the result
        // reports the camera permission as granted.
        fragment.getActivity().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[1]);
        assertTrue(shadowOf(fragment.getActivity()).getNextStartedActivityForResult().intent.getComponent().getClassName()
                .endsWith("CaptureActivity"));
        // Clearing the queue means started() sees only what the scan result starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // zxing's IntentIntegrator reads the scanned contents from SCAN_RESULT under its request
        // code; the scanned code then becomes the search text.
        fragment.onActivityResult(IntentIntegrator.REQUEST_CODE, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "G2003-1"));
        assertEquals("G2003-1", started(SearchActivity.class).getStringExtra("s"));
    }

    @Test
    public void cartsActivityOpensTheCart() {
        User u = user("0");
        inCart(u, "20091", "us", 1);
        CartsActivity a = Robolectric.buildActivity(CartsActivity.class).setup().get();
        // Both the view and its adapter may appear late, so the wait checks each of them.
        await(() -> a.findViewById(R.id.recy_cart) != null && ((RecyclerView) a.findViewById(R.id.recy_cart)).getAdapter() != null);
        assertTrue(texts(a.findViewById(R.id.recy_cart)).contains("托特手提包 Tote bag 米色"));
    }
}
