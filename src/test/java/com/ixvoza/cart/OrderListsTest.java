/*
 * Covers the order and storage list screens opened from the Mine tab, the order detail screen, the
 * search boxes and the scan button, with orders placed straight into the stub server. order()
 * creates an order and forces its state, fromMine opens a screen through the real main activity,
 * tab() reaches the list of one ViewPager page and rows() waits until that list's data reaches a
 * given size. The paging checks place seven orders in one state and expect six on the first page,
 * seven after load-more and six again after refresh. One test feeds Gson a sparse JSON row to
 * check that the mapping still produces a usable row.
 */
package com.ixvoza.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.app.OrderDatas;
import com.ixvoza.app.RetrofitResponseKt;
import com.ixvoza.model.home.activity.SearchActivity;
import com.ixvoza.model.mine.activity.OrderActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;
import com.ixvoza.model.mine.activity.OrderDetailsXActivity;
import com.ixvoza.model.mine.activity.StockpilsActivity;
import com.ixvoza.model.mine.bean.CarryOutBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import stubserver.CartApi;
import stubserver.OrderApi;
import stubserver.Store.User;

/** Order and storage lists, order detail, search and scan (mine-orders jobs 1-13). */
public class OrderListsTest extends ShopScreens {

    /** An order of one unit of that variant through channel, moved to state (as the warehouse would). */
    static OrderApi.Order order(User u, String goodsId, String channel, int state) {
        // Places one unit of the variant with an empty stock list under the given channel. It then
        // overwrites state directly, so the order lands in the wanted tab without going through
        // payment.
        OrderApi.Order o = (OrderApi.Order) OrderApi.place(u, Collections.singletonList(CartApi.add(u, CartApi.goods(null, goodsId), "us", 1)),
                new ArrayList<>(), channel, "", "");
        o.state = state;
        return o;
    }

    /** Opens a screen from the Mine tab's entry. */
    static <T extends Activity> T fromMine(int entry, Class<T> screen) {
        // setup() carries the activity through create, start and resume, so its views exist before
        // the tab is switched.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.btn_navigationview)).setSelectedItemId(R.id.navigatin_mine);
        // Clears whatever was started during the main activity's setup, so the next started
        // activity is the one the entry click launches.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        click(main.findViewById(entry));
        return follow(screen);
    }

    /**
     * The fragment must already have a view, which means the pager has attached it. Otherwise
     * getView() returns null and this throws.
     */
    static RecyclerView tab(Activity a, int position) {
        ViewPager pager = a.findViewById(R.id.mine_viewpager);
        Fragment f = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return f.getView().findViewById(R.id.recy_carry_out);
    }

    /** Waits for that many orders (the empty view also counts as an item of the adapter). */
    static void rows(RecyclerView list, int count) {
        await(() -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
        // Idling the main looper lets the RecyclerView lay out the new data before a test reads
        // row texts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void orderTabsListTheOrdersOfTheirStateAndOpenThem() {
        User u = user("100000");
        // States 1, 2 and 3 give one order each to tabs 0, 1 and 2. The seven state-4 orders go
        // beyond one page, which holds six as the asserts below show.
        OrderApi.Order pay = order(u, "20091", "EMS", 1), ship = order(u, "20041", "EMS", 2), receipt = order(u, "20071", "SEA", 3);
        for (int i = 0; i < 7; i++) {
            order(u, "20021", "EMS", 4);
        }
        OrderActivity a = fromMine(R.id.mine_wait_send, OrderActivity.class);
        // Entering through mine_wait_send opens the screen on page 1, not page 0.
        assertEquals(1, ((ViewPager) a.findViewById(R.id.mine_viewpager)).getCurrentItem());
        rows(tab(a, 0), 1);
        String shown = texts(tab(a, 0));
        assertTrue(shown, shown.contains("订单号:" + pay.orderhao + "\n  订单时间:" + pay.time + "\n"));
        // The row shows the item price and the order's actual payment separately, here 89.00 and
        // 117.00.
        assertTrue(shown, shown.contains("托特手提包 Tote bag 米色\n    ￥89.00\n    数量:1\n  实际付款:117.00\n"));
        rows(tab(a, 1), 1);
        assertTrue(texts(tab(a, 1)).contains(ship.orderhao));
        rows(tab(a, 2), 1);
        assertTrue(texts(tab(a, 2)).contains(receipt.orderhao));
        rows(tab(a, 3), 6);
        SmartRefreshLayout refresh = (SmartRefreshLayout) tab(a, 3).getParent();
        // Load-more appends the seventh order. The refresh then reloads page one only and drops
        // back to six. idleFor lets each request and animation finish before the next step.
        refresh.autoLoadMore();
        rows(tab(a, 3), 7);
        idleFor(1500);
        refresh.autoRefresh();
        idleFor(1500);
        rows(tab(a, 3), 6);
        tapRow(tab(a, 0), 0, R.id.item_order_details);
        assertEquals(pay.orderhao, started(OrderDetailsXActivity.class).getStringExtra("orderhao"));
        // The inner product list of the first order row. Tapping its first product opens the style
        // detail with style id 2009.
        tapRow((RecyclerView) row(tab(a, 0), 0, R.id.item_order_list), 0, 0);
        assertEquals("2009", started(OrderDetailsActivity.class).getStringExtra("style_id"));
    }

    @Test
    public void storageTabsListPendingAndStoredOrdersOnce() {
        User u = user("100000");
        OrderApi.Order pending = order(u, "20063", "TUN", 5);
        for (int i = 0; i < 7; i++) {
            order(u, "20111", "TUN", 6);
        }
        StockpilsActivity a = fromMine(R.id.ll_mine_stockpils, StockpilsActivity.class);
        // This entry opens the storage screen on page 0.
        assertEquals(0, ((ViewPager) a.findViewById(R.id.mine_viewpager)).getCurrentItem());
        rows(tab(a, 0), 1);
        assertTrue(texts(tab(a, 0)).contains(pending.orderhao));
        rows(tab(a, 1), 6);
        // Idling and checking again shows the stored tab does not load twice, which would double
        // its rows.
        idleFor(1000);
        rows(tab(a, 1), 6);
        SmartRefreshLayout refresh = (SmartRefreshLayout) tab(a, 1).getParent();
        refresh.autoLoadMore();
        rows(tab(a, 1), 7);
        idleFor(1500);
        refresh.autoRefresh();
        idleFor(1500);
        rows(tab(a, 1), 6);
        // Refreshing the pending tab must keep its single order rather than add or drop one.
        refresh = (SmartRefreshLayout) tab(a, 0).getParent();
        refresh.autoRefresh();
        idleFor(1500);
        rows(tab(a, 0), 1);
    }

    @Test
    public void orderRowsWithMissingFieldsStillShow() {
        // Only the order number and one image are present. The mapped row must still hold one
        // order bean.
        CarryOutBean.DataBean.ResultBean bean = new Gson().fromJson("{\"55_orderhao\":\"X1\",\"order\":[{\"img\":\"u\"}]}",
                CarryOutBean.DataBean.ResultBean.class);
        OrderDatas row = RetrofitResponseKt.createOrderDatasList(Collections.singletonList(bean)).get(0);
        // The missing time and num both come out as empty strings, which gives "X1  1 " with a
        // double space and a trailing space.
        assertEquals("X1  1 ", row.getOrderNo() + " " + row.getOrderTime() + " " + row.getOrderBeans().size() + " "
                + row.getOrderBeans().get(0).getNum());
    }

    @Test
    public void orderDetailShowsTheOrderAndSavesItsOwnFields() {
        User u = user("100000");
        stocked(u, "20021", "us", "F-X1");
        // Two units of 20052 plus the whole current stock (the F-X1 item) under channel ZT.
        OrderApi.Order o = (OrderApi.Order) OrderApi.place(u, Collections.singletonList(CartApi.add(u, CartApi.goods(null, "20052"), "us", 2)),
                new ArrayList<>(CartApi.stock(u)), "ZT", "", "");
        // Name, phone and state are set on the stub object before the detail opens, so the screen
        // loads these values.
        o.name = "李四";
        o.tel = "13900000000";
        o.state = 2;
        OrderDetailsXActivity.toActivity(RuntimeEnvironment.getApplication(), o.orderhao);
        OrderDetailsXActivity a = follow(OrderDetailsXActivity.class);
        RecyclerView products = a.findViewById(R.id.order_detail_products);
        // Two product rows: the cart line and the stocked item, which is labelled 囤货.
        await(() -> products.getAdapter().getItemCount() == 2);
        // 330.00 is two units at 165.00.
        assertEquals("李四 13900000000 " + o.orderhao + " 330.00", text(a, R.id.tv_username) + " " + text(a, R.id.tv_userphone) + " "
                + text(a, R.id.tv_orders_id) + " " + text(a, R.id.tv_totals));
        String shown = texts(products);
        assertTrue(shown, shown.contains("连帽卫衣 Hooded sweatshirt 灰色 L\n  ¥165.00\n"));
        assertTrue(shown, shown.contains("x2\n") && shown.contains("条纹短袖T恤 Striped T-shirt 蓝白 M\n") && shown.contains("囤货\n"));
        click(a.findViewById(R.id.order_detail_save));
        // Saving with every editable field empty is refused.
        toast("请输入要修改的内容");
        ((EditText) a.findViewById(R.id.order_details_remarks)).setText("送货前电话");
        ((EditText) a.findViewById(R.id.order_details_custom_orderid)).setText("MY-1");
        ((EditText) a.findViewById(R.id.order_details_custom_order_tip)).setText("生日快乐");
        click(a.findViewById(R.id.order_detail_save));
        toast("保存成功");
        // The three edits are written back to the stub order's memo, my_id and welcome_msg fields.
        assertEquals("送货前电话 MY-1 生日快乐", o.memo + " " + o.my_id + " " + o.welcome_msg);
    }

    @Test
    public void searchAndScanFromTheOrderScreens() {
        user("0");
        OrderActivity orders = fromMine(R.id.mine_wait_pay, OrderActivity.class);
        click(orders.findViewById(R.id.title_search));
        // An empty search box is refused before any screen starts.
        toast("搜索内容不能为空");
        ((EditText) orders.findViewById(R.id.edt_search)).setText("衬衫");
        click(orders.findViewById(R.id.title_search));
        assertEquals("衬衫", started(SearchActivity.class).getStringExtra("s"));
        StockpilsActivity.toActivity(RuntimeEnvironment.getApplication(), 1);
        StockpilsActivity storage = follow(StockpilsActivity.class);
        EditText box = storage.findViewById(R.id.edt_search);
        box.setText("背包");
        // The storage screen's box submits on the IME send action instead of a button.
        box.onEditorAction(EditorInfo.IME_ACTION_SEND);
        assertEquals("背包", started(SearchActivity.class).getStringExtra("s"));
        // Granting all three permissions up front lets the scan start without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(orders.findViewById(R.id.iv_photos));
        Intent scan = shadowOf(orders).getNextStartedActivityForResult().intent;
        assertTrue(scan.getComponent().getClassName().endsWith("CaptureActivity"));
        // Cleared so that the next started activity checked is the one caused by the scan result.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The scanned code under SCAN_RESULT becomes the search text unchanged.
        shadowOf(orders).receiveResult(scan, Activity.RESULT_OK, new Intent().putExtra("SCAN_RESULT", "G2008-1"));
        assertEquals("G2008-1", started(SearchActivity.class).getStringExtra("s"));
    }

    @Test
    public void scanStartsOnceTheUserGrantsThePermissions() {
        user("0");
        for (Class<? extends Activity> type : Arrays.asList(StockpilsActivity.class, OrderActivity.class, OrderDetailsXActivity.class,
                OrderDetailsActivity.class)) {
            // Each screen is built fresh. CAMERA is denied again at the end of the loop, so the
            // next screen has to ask anew.
            Activity a = Robolectric.buildActivity(type).setup().get();
            click(a.findViewById(R.id.iv_photos));
            ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
            // answered as a recent Android does: the camera is granted, storage never is
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
            // 0 is PERMISSION_GRANTED and -1 PERMISSION_DENIED. Only CAMERA is granted, and the
            // scan must still start.
            a.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, Arrays.stream(asked.requestedPermissions)
                    .mapToInt(p -> p.equals(Manifest.permission.CAMERA) ? 0 : -1).toArray());
            Intent scan = shadowOf(a).getNextStartedActivityForResult().intent;
            // ComponentName.toString wraps the name as ComponentInfo{...}, hence the closing brace
            // in the suffix.
            assertTrue(type.getSimpleName(), String.valueOf(scan.getComponent()).endsWith("CaptureActivity}"));
            shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        }
    }
}
