/*
 * Drives the checkout screens reached from the cart (stockpile, ship and pickup) and the
 * single-goods entry of FillOrderActivity against the stub server's users, cart and orders. Each
 * test seeds a balance and cart or stock rows, opens a screen through the inherited checkout
 * helper and waits for the total, which loads asynchronously. It then pays and checks the toast,
 * the next started screen and the stub state. The short-balance cases check that the top-up screen
 * opens and that the cart is left as it was. lastOrder reads the newest entry of OrderApi.orders,
 * so the tests rely on a successful payment appending to that list.
 */
package com.ixvoza.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixvoza.R;
import com.ixvoza.model.cart.activity.FillOrderActivity;
import com.ixvoza.model.mine.activity.AlipysActivity;
import com.ixvoza.model.mine.activity.FaHuoActivity;
import com.ixvoza.model.mine.activity.OrderActivity;
import com.ixvoza.model.mine.activity.ShippingAddressActivity;
import com.ixvoza.model.mine.activity.StockpilsActivity;
import com.ixvoza.model.mine.activity.ZiTiActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.math.BigDecimal;

import stubserver.CartApi;
import stubserver.OrderApi;
import stubserver.Store.User;

/** FillOrderActivity (J10), FaHuoActivity and ZiTiActivity (mine-orders jobs 19-26), entered from the cart tab. */
public class CheckoutTest extends ShopScreens {
    /**
     * Selection arrays handed to checkout: FIRST holds the single index 0 and NONE is empty. They
     * are shared static arrays, so writing into one would leak into every later test.
     */
    private static final int[] NONE = {}, FIRST = {0};

    /**
     * Takes the last element of the stub's order list. It fails with an index error when no order
     * exists, so call it only after a payment has gone through.
     */
    private static OrderApi.Order lastOrder() {
        return OrderApi.orders.get(OrderApi.orders.size() - 1);
    }

    @Test
    public void stockpileChargesTheBalanceAndStoresTheGoods() {
        User u = user("500");
        inCart(u, "20101", "us", 2);
        FillOrderActivity a = checkout(R.id.cart_TunHuo, R.id.recy_pop_stockpile, 0, FIRST, NONE, FillOrderActivity.class);
        // The total arrives asynchronously. Two units give ¥78.0, that is 39.0 each.
        await(() -> text(a, R.id.tv_price).equals("总计:¥78.0"));
        assertTrue(texts(a.findViewById(R.id.recy_fill_order)).contains("  仓库:\n  美国仓\n"));
        ((EditText) a.findViewById(R.id.edt)).setText("放一层");
        click(a.findViewById(R.id.tv_go_pay));
        toast("支付成功");
        assertEquals(1, started(StockpilsActivity.class).getIntExtra("position", -1));
        // 500 minus the 78.00 total leaves 422.00. BigDecimal.equals also compares scale, so the
        // stub must keep the balance at two decimals for this to pass.
        assertEquals(new BigDecimal("422.00"), u.money);
        // Folded into one string so that a failure shows every value at once: the cart is emptied,
        // stock holds 2 rows, the order is in state 6 and it keeps the remark typed above.
        assertEquals("0 2 6 放一层", CartApi.cart(u).size() + " " + CartApi.stock(u).size() + " " + lastOrder().state + " " + lastOrder().memo);
    }

    @Test
    public void stockpileWithTooLittleMoneyOffersATopUp() {
        User u = user("10");
        inCart(u, "20102", "us", 1);
        FillOrderActivity a = checkout(R.id.cart_TunHuo, R.id.recy_pop_stockpile, 0, FIRST, NONE, FillOrderActivity.class);
        click(a.findViewById(R.id.tv_go_pay));
        // A balance of 10 cannot cover the item, so the payment is refused and a dialog offers a
        // top-up.
        toast("余额不足,请先充值");
        tapInDialog(R.id.tv_yes);
        started(AlipysActivity.class);
        // The refused payment must leave the cart row in place.
        assertEquals(1, CartApi.cart(u).size());
    }

    /** Hands FaHuoActivity the address that ShippingAddressActivity would pick. */
    private static void pickAddress(FaHuoActivity a, String country, String countrySh) {
        // The address row must start ShippingAddressActivity for a result. The reply is then
        // delivered with result code 1, and the screen has to accept that code.
        click(a.findViewById(R.id.rela));
        ShadowActivity.IntentForResult request = shadowOf(a).getNextStartedActivityForResult();
        assertEquals(ShippingAddressActivity.class.getName(), request.intent.getComponent().getClassName());
        // Only country and country_sh vary between calls, which lets a test offer a China address
        // to trigger the region check.
        shadowOf(a).receiveResult(request.intent, 1, new Intent().putExtra("addressid", "7").putExtra("name", "王小明")
                .putExtra("tel", "09012345678").putExtra("province", "东京都").putExtra("country", country)
                .putExtra("city", "千代田区").putExtra("addr1", "1-1").putExtra("country_sh", countrySh));
    }

    @Test
    public void shipOrderWithAddressLogisticsAndDate() {
        User u = user("1000");
        inCart(u, "20051", "us", 1);
        stocked(u, "20021", "us", "F-S1");
        // Both a cart row and the stocked row are chosen here. The finished order later carries
        // one line and one tun.
        FaHuoActivity a = checkout(R.id.cart_FaHuo, R.id.recy_pop_ship, 0, FIRST, FIRST, FaHuoActivity.class);
        // 195.0 before any logistics choice. Tapping iv_guoji below raises it to 210.0, a
        // difference of 15.0.
        await(() -> text(a, R.id.tv_price).equals("总计:¥195.0"));
        String rows = texts(a.findViewById(R.id.recy_fill_order));
        assertTrue(rows, rows.contains("  F码:\n  F-S1\n") && rows.contains("  仓库:\n  美国仓\n"));
        // With option index 0 the details row stays hidden. The next test uses index 2, where it
        // can be tapped.
        assertEquals(View.GONE, a.findViewById(R.id.rel_xiangqing).getVisibility());
        click(a.findViewById(R.id.tv_go_pay));
        // Paying before an address is chosen is refused and the screen stays open.
        toast("请先选择收货地址");
        pickAddress(a, "日本", "Japan");
        assertEquals("王小明 09012345678 日本东京都千代田区1-1", text(a, R.id.tv_username) + " " + text(a, R.id.tv_phone) + " "
                + text(a, R.id.tv_address));
        click(a.findViewById(R.id.iv_guoji));
        await(() -> text(a, R.id.tv_price).equals("总计:¥210.0"));
        click(a.findViewById(R.id.rbn_xuanzeshijian));
        // The date dialog lists 30 days. Row 1 must equal getFetureDate(1), so the test compares
        // against the same helper instead of a fixed date.
        assertEquals(30, list(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.recy_other_country).getAdapter().getItemCount());
        tapRow(ShadowDialog.getLatestDialog().findViewById(R.id.recy_other_country), 1, 0);
        assertEquals(FaHuoActivity.getFetureDate(1), text(a, R.id.tv_timer));
        ((EditText) a.findViewById(R.id.fahuo_remark)).setText("易碎");
        click(a.findViewById(R.id.tv_go_pay));
        toast("支付成功");
        assertEquals(0, started(OrderActivity.class).getIntExtra("position", -1));
        OrderApi.Order o = lastOrder();
        // Expected values: state 2, address id 7 from pickAddress, exFeeInfo 1 after iv_guoji, the
        // remark, the chosen date, one order line and one tun.
        assertEquals("2 7 1 易碎 " + FaHuoActivity.getFetureDate(1) + " 1 1", o.state + " " + o.addr + " " + o.exFeeInfo + " " + o.memo
                + " " + o.shipment_date + " " + o.lines.size() + " " + o.tuns.size());
        // 1000 minus 210.00 leaves 790.00, and both the cart row and the stocked item are used up.
        assertEquals("790.00 0 0", u.money + " " + CartApi.cart(u).size() + " " + CartApi.stock(u).size());
    }

    @Test
    public void otherCountryOptionsPriceTheOrderAndAShortBalanceOffersATopUp() {
        User u = user("20");
        inCart(u, "20091", "us", 1);
        // Option index 2 is the one whose details row opens the per-country logistics sheet.
        FaHuoActivity a = checkout(R.id.cart_FaHuo, R.id.recy_pop_ship, 2, FIRST, NONE, FaHuoActivity.class);
        await(() -> text(a, R.id.tv_price).equals("总计:¥109.0"));
        click(a.findViewById(R.id.rel_xiangqing));
        toast("请先选择收货地址");
        // A China address is rejected for this option, as the next toast shows. Only a third
        // country gets the sheet.
        pickAddress(a, "中国", "China");
        click(a.findViewById(R.id.rel_xiangqing));
        toast("请选择中国或美国以外的地址");
        pickAddress(a, "日本", "Japan");
        click(a.findViewById(R.id.rel_xiangqing));
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The sheet's list gets its adapter only after the stub answers, hence the wait.
        await(() -> list(sheet, R.id.recy_dats).getAdapter() != null);
        assertEquals("[list: 2 rows]\n  日本 空运\n  日本 海运\n", texts(list(sheet, R.id.recy_dats)));
        tapRow(list(sheet, R.id.recy_dats), 0, 0);
        assertEquals("日本 空运", text(a, R.id.tv_addr));
        // Choosing 日本 空运 raises the total from 109.0 to 121.0.
        await(() -> text(a, R.id.tv_price).equals("总计:¥121.0"));
        click(a.findViewById(R.id.tv_go_pay));
        toast("余额不足,请先充值");
        tapInDialog(R.id.tv_yes);
        // The top-up amount is the shortfall: a total of 121.00 minus the balance of 20 gives
        // 101.00.
        assertEquals("101.00", started(AlipysActivity.class).getStringExtra("moneys"));
        assertEquals(1, CartApi.cart(u).size());
    }

    @Test
    public void pickupOrderNeedsPhoneAndName() {
        User u = user("300");
        inCart(u, "20081", "cn", 1);
        ZiTiActivity a = checkout(R.id.cart_ZiTi, R.id.recy_pop_selemention, 0, FIRST, NONE, ZiTiActivity.class);
        await(() -> text(a, R.id.tv_price).equals("总计:¥239.0"));
        // The checks run phone first, then name. Each failed attempt shows its own toast and
        // leaves the screen open.
        click(a.findViewById(R.id.tv_go_pay));
        toast("自提人电话不能为空");
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13900000000");
        click(a.findViewById(R.id.tv_go_pay));
        toast("自提人姓名不能为空");
        ((EditText) a.findViewById(R.id.edt_name)).setText("李四");
        ((EditText) a.findViewById(R.id.order_confirm_ziti_remark)).setText("下午取");
        click(a.findViewById(R.id.tv_go_pay));
        toast("支付成功");
        assertEquals(0, started(OrderActivity.class).getIntExtra("position", -1));
        OrderApi.Order o = lastOrder();
        // 300 minus the 239.00 total leaves 61.00.
        assertEquals("2 李四 13900000000 下午取 61.00", o.state + " " + o.name + " " + o.tel + " " + o.memo + " " + u.money);
    }

    @Test
    public void pickupWithTooLittleMoneyOffersATopUp() {
        User u = user("5");
        inCart(u, "20111", "us", 1);
        ZiTiActivity a = checkout(R.id.cart_ZiTi, R.id.recy_pop_selemention, 0, FIRST, NONE, ZiTiActivity.class);
        ((EditText) a.findViewById(R.id.edt_phone)).setText("13900000000");
        ((EditText) a.findViewById(R.id.edt_name)).setText("李四");
        click(a.findViewById(R.id.tv_go_pay));
        toast("余额不足,请先充值");
        tapInDialog(R.id.tv_yes);
        started(AlipysActivity.class);
        // A refused payment leaves the balance untouched at 5.
        assertEquals(new BigDecimal("5"), u.money);
    }

    @Test
    public void singleGoodsOrderShowsItsRowAndPricesIt() {
        User u = user("0");
        stocked(u, "20021", "us", "F-S9");
        // Enters FillOrderActivity directly, with no cart rows. It passes a title, the price 39.0
        // and a JSON array holding the stocked F-code F-S9.
        FillOrderActivity.toActivity(RuntimeEnvironment.getApplication(), "单件 One piece", 39.0, "1", "", 0, "EMS", "[\"F-S9\"]");
        FillOrderActivity a = follow(FillOrderActivity.class);
        String rows = texts(a.findViewById(R.id.recy_fill_order));
        assertTrue(rows, rows.contains("单件 One piece\n"));
        // The shown total of 28.0 is not the 39.0 argument, so the screen does not simply echo the
        // price it was given.
        await(() -> text(a, R.id.tv_price).equals("总计:¥28.0"));
    }
}
