/*
 * Exercises the style detail screen: its header, images and notes, the variant sheet that adds to
 * the cart, the guards for a missing token and a delisted style, the jump to the cart tab and
 * publishing a moment. open() starts the screen through its toActivity entry and waits until the
 * image position label is visible, which marks the detail as loaded. Tests then read the stub
 * store (cart rows, viewing records, goods discounts) to check what the screen did. The last test
 * changes a shared stub goods object and restores it in finally, so other tests see it unchanged.
 */
package com.ixvoza.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;

import androidx.viewpager.widget.ViewPager;

import com.ixvoza.MainActivity;
import com.ixvoza.R;
import com.ixvoza.model.gallery.GalleryPublishActivity;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.activity.OrderDetailsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.CartApi;
import stubserver.Store;
import stubserver.Store.User;

/** Product detail (mine-orders jobs 14-18). */
public class ProductDetailTest extends ShopScreens {

    private static OrderDetailsActivity open(String styleId) {
        OrderDetailsActivity.toActivity(RuntimeEnvironment.getApplication(), styleId);
        OrderDetailsActivity a = follow(OrderDetailsActivity.class);
        // The detail loads asynchronously. Waiting for the position label to become visible covers
        // that load.
        await(() -> a.findViewById(R.id.tv_hot_position).getVisibility() == View.VISIBLE);
        return a;
    }

    @Test
    public void detailShowsTheStyleWithImagesAndNotesAndIsRecorded() {
        User u = user("0");
        OrderDetailsActivity a = open("2001");
        assertEquals("纯棉圆领T恤 Cotton crew T-shirt", text(a, R.id.tv_name));
        assertEquals("¥59.00-62.00", text(a, R.id.tv_price));
        assertEquals("1/2", text(a, R.id.tv_hot_position));
        assertEquals(2, ((ViewPager) a.findViewById(R.id.product_detail_pic_list)).getAdapter().getCount());
        assertTrue(texts(a.findViewById(R.id.recy_desc)).contains("[list: 3 rows]"));
        // Opening the detail appends the style id to the user's viewing records.
        assertEquals("2001", u.records.get(u.records.size() - 1));
    }

    @Test
    public void sheetAddsTheChosenVariantWarehouseAndQuantity() {
        User u = user("0");
        OrderDetailsActivity a = open("2001");
        click(a.findViewById(R.id.add_shopping_cart));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Three variant rows. Tapping the first title selects white M and loads its warehouse
        // stock.
        assertEquals(3, ((androidx.recyclerview.widget.RecyclerView) sheet.findViewById(R.id.recy_orders)).getAdapter().getItemCount());
        tapRow(sheet.findViewById(R.id.recy_orders), 0, R.id.tv_title);
        CheckBox us = sheet.findViewById(R.id.check_1), cn = sheet.findViewById(R.id.check_2);
        await(() -> us.getText().toString().contains("库存"));
        assertEquals("美国仓(库存12,预售0)", us.getText().toString());
        assertEquals("中国仓(库存5)", cn.getText().toString());
        assertEquals("白色 M", text(sheet.getWindow().getDecorView(), R.id.attrs_selected_name));
        // Discount tier line: 54.00 each from 3 units, ending in \r\n.
        assertEquals("3个+ 54.00/个\r\n", text(sheet.getWindow().getDecorView(), R.id.tv_discount_price));
        click(cn);
        // Two taps raise the quantity from the default 1 to 3.
        click(sheet.findViewById(R.id.iv_adult_add));
        click(sheet.findViewById(R.id.iv_adult_add));
        assertEquals("3", text(sheet.getWindow().getDecorView(), R.id.tv_adult_numbers));
        click(sheet.findViewById(R.id.tv_add_shopping));
        toast("添加成功");
        assertFalse(sheet.isShowing());
        CartApi.Row row = CartApi.cart(u).get(0);
        // The added row is variant 20011 from the cn warehouse with quantity 3.
        assertEquals("20011 cn 3", row.goods.goods_id + " " + row.repository + " " + row.qty);
    }

    @Test
    public void withoutATokenOrAStyleThereIsNoSheet() {
        // With an empty token the add button goes to login instead of opening the sheet.
        login("");
        OrderDetailsActivity a = open("2002");
        click(a.findViewById(R.id.add_shopping_cart));
        started(LoginActivity.class);
        user("0");
        OrderDetailsActivity.toActivity(RuntimeEnvironment.getApplication(), "9999");
        OrderDetailsActivity gone = follow(OrderDetailsActivity.class);
        toast("商品已下架");
        // Style 9999 is not in the store. Comparing the shown-dialog counts proves that the add
        // button then opens nothing.
        int dialogs = ShadowDialog.getShownDialogs().size();
        click(gone.findViewById(R.id.add_shopping_cart));
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void jumpToTheCartTabAndPushAMoment() {
        user("0");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        OrderDetailsActivity a = open("2003");
        click(a.findViewById(R.id.tv_jump_cart));
        Intent toCart = started(MainActivity.class);
        // Delivering the intent to the running main activity through newIntent is what makes it
        // switch to page 3.
        main.newIntent(toCart);
        assertEquals(3, ((ViewPager) main.get().findViewById(R.id.home_viewpager)).getCurrentItem());
        click(a.findViewById(R.id.detail_push));
        // The publish screen starts after an asynchronous step, so wait until some activity has
        // been started.
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent push = started(GalleryPublishActivity.class);
        // content joins the name, the subtitle and the starting price on three lines.
        assertEquals("牛津纺衬衫 Oxford shirt\n免烫长袖\n¥129.00起", push.getStringExtra("content"));
        assertEquals("2003", push.getStringExtra("styleId"));
        assertEquals(2, ((List<?>) push.getSerializableExtra("imgs")).size());
    }

    @Test
    public void aVariantWithoutDiscountsHidesTheLastOnesLines() {
        user("0");
        Store.Goods plain = CartApi.goods(null, "20012");
        // goods_discount on the shared stub goods is swapped for an empty list, and finally puts
        // the original back so later tests keep their discounts.
        List<Map<String, String>> discounts = plain.goods_discount;
        plain.goods_discount = new ArrayList<>();
        try {
            OrderDetailsActivity a = open("2001");
            click(a.findViewById(R.id.add_shopping_cart));
            Dialog sheet = ShadowDialog.getLatestDialog();
            tapRow(sheet.findViewById(R.id.recy_orders), 0, R.id.tv_title);
            // The first variant has discounts, so the line shows. Row 1 lost its discounts above,
            // so it must hide the line.
            assertEquals(View.VISIBLE, sheet.findViewById(R.id.tv_discount_price).getVisibility());
            tapRow(sheet.findViewById(R.id.recy_orders), 1, R.id.tv_title);
            assertEquals(View.GONE, sheet.findViewById(R.id.tv_discount_price).getVisibility());
        } finally {
            plain.goods_discount = discounts;
        }
    }
}
