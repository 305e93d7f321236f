/*
 * Tests the shipping address screens against the stub server's AccountApi.addresses, each with a
 * fresh logged-in user from AccountTestBase. The list is reached from the mine tab and checked for
 * paging, refresh, search filtering and deletion. EditAddressActivity, EnglishAddressActivity and
 * AddChinaActivity are driven through their country sheets, required-field toasts, address
 * recognition and ID card picker before saving. The saved map is then read back. The last test
 * starts the list on its own and checks that a tapped row is returned as the activity's result.
 */
package com.ixvoza.mineaccount;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixvoza.R;
import com.ixvoza.model.mine.bean.ShipAddressBean;
import com.ixvoza.model.mine.activity.AddChinaActivity;
import com.ixvoza.model.mine.activity.EditAddressActivity;
import com.ixvoza.model.mine.activity.EnglishAddressActivity;
import com.ixvoza.model.mine.activity.ShippingAddressActivity;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.AccountApi;
import stubserver.Store;

/** ShippingAddressActivity from the mine tab, its edit screens, and picking an address for an order. */
public class AddressTest extends AccountTestBase {

    /**
     * Opens the list from the mine tab and waits until its adapter holds exactly this many rows,
     * so later counts are not read from an earlier load.
     */
    private static ShippingAddressActivity openList(int rows) {
        MineFragment mine = mineTab();
        tap(mine.getView(), R.id.ll_shipping_address);
        ShippingAddressActivity a = follow(ShippingAddressActivity.class);
        await(() -> rows(list(a)) == rows);
        return a;
    }

    private static RecyclerView list(Activity a) {
        return a.findViewById(R.id.recy_shipping_recycler);
    }

    /**
     * Lays the list out before reading, so rows past the first screenful still have a view holder.
     */
    private static String row(Activity a, int position) {
        return rowText(list(a), position);
    }

    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String shown(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Opens the country sheet and taps the row showing this name. */
    private static void pickCountry(Activity a, int opener, String name) {
        tap(a.getWindow().getDecorView(), opener);
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView countries = sheet.findViewById(R.id.recy_country_list);
        await(() -> countries.getAdapter() != null && countries.getAdapter().getItemCount() > 0);
        for (int i = 0; ; i++) {
            if (rowText(countries, i).trim().equals(name)) {
                tapRow(countries, i, 0);
                return;
            }
        }
    }

    private static void save(Activity a, String expected) {
        // Clearing the last toast first keeps awaitToast from matching one left by an earlier save
        // with the same text.
        ShadowToast.reset();
        tap(a.getWindow().getDecorView(), R.id.tv_save);
        awaitToast(expected);
    }

    @Test
    public void listPagesRefreshesAndFilters() {
        Store.User u = user("甲", "0");
        for (int i = 1; i <= 8; i++) {
            // Odd numbers go to 广州市 and even ones to 深圳市, which the search filter below relies on.
            address(u, "收件人" + i, i % 2 == 0 ? "深圳市" : "广州市");
        }
        // The first page holds six of the eight addresses, newest first, so 收件人8 leads.
        ShippingAddressActivity a = openList(6);
        assertTrue(row(a, 0).contains("收件人8"));
        SmartRefreshLayout small = a.findViewById(R.id.small);
        small.autoLoadMore();
        idleFor(1000);
        // Loading more adds the remaining two, ending with the oldest, 收件人1.
        await(() -> rows(list(a)) == 8);
        assertTrue(row(a, 7).contains("收件人1"));

        address(u, "收件人9", "广州市");
        idleFor(1500);
        small.autoRefresh();
        idleFor(1000);
        // A refresh drops back to a six-row first page, now led by the ninth address added above.
        await(() -> rows(list(a)) == 6 && row(a, 0).contains("收件人9"));

        type(a, R.id.address_search, "深圳");
        ((EditText) a.findViewById(R.id.address_search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // Only the even-numbered addresses are in 深圳市: 8, 6, 4 and 2, newest first.
        await(() -> rows(list(a)) == 4);
        assertTrue(row(a, 0).contains("收件人8") && row(a, 3).contains("收件人2"));
        // Emptying the field is enough to bring back the unfiltered six-row page; no send action
        // is pressed.
        type(a, R.id.address_search, "");
        await(() -> rows(list(a)) == 6);
    }

    @Test
    public void rowsStayUsableWhileARefreshLoads() {
        Store.User u = user("辛", "0");
        address(u, "老赵", "南京市");
        ShippingAddressActivity a = openList(1);
        synchronized (Store.class) { // the server answers the refresh only after the row was used
            ((SmartRefreshLayout) a.findViewById(R.id.small)).autoRefresh();
            idleFor(1000);
            tapRow(list(a), 0, R.id.tv_deleter);
        }
        // Waits for the held-back refresh to finish before confirming, so the delete runs against
        // the reloaded list.
        settle();
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes);
        awaitToast("删除成功");
        assertEquals(0, rows(list(a)));
    }

    @Test
    public void deleteThroughTheDialogAndReloadOnEdit() {
        Store.User u = user("乙", "0");
        address(u, "老王", "杭州市");
        address(u, "老李", "苏州市");
        ShippingAddressActivity a = openList(2);
        // Rows come newest first, so this deletes 老李 and leaves 老王.
        tapRow(list(a), 0, R.id.tv_deleter);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_yes);
        awaitToast("删除成功");
        assertEquals(1, rows(list(a)));
        assertTrue(row(a, 0).contains("老王"));

        tapRow(list(a), 0, R.id.tv_edit_address);
        EditAddressActivity e = follow(EditAddressActivity.class);
        assertEquals("修改中文地址", shown(e, R.id.tv_base_titles));
        assertEquals("中国", shown(e, R.id.edt_country));
        assertEquals("杭州市", shown(e, R.id.edt_city));
        type(e, R.id.edt_city, "宁波市");
        save(e, "修改成功");
        assertTrue(e.isFinishing());
        // The reload after the edit is awaited on the adapter's data, since the row count is 1
        // both before and after it.
        await(() -> rows(list(a)) == 1 && "宁波市".equals(((ShipAddressBean.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData().get(0)).getCity()));
        assertTrue(row(a, 0).contains("宁波市"));
    }

    @Test
    public void addChineseAddressWithCountrySheetAndIdCardPhotos() throws Exception {
        Store.User u = user("丙", "0");
        ShippingAddressActivity a = openList(0);
        tap(a.getWindow().getDecorView(), R.id.tv_add_chineseaddress);
        EditAddressActivity e = follow(EditAddressActivity.class);
        assertEquals("添加中文地址", shown(e, R.id.tv_base_titles));
        // The Chinese form opens its country sheet from the country field itself.
        pickCountry(e, R.id.edt_country, "美国");
        assertEquals("美国", shown(e, R.id.edt_country));
        // Saving without a name is refused even though a country is set.
        save(e, "用户姓名不能为空");
        type(e, R.id.edt_name, "张三");
        type(e, R.id.edt_userphone, "13912345678");
        type(e, R.id.edt_provide, "加州");
        type(e, R.id.edt_city, "洛杉矶");
        type(e, R.id.edt_address, "1 Main St");
        tap(e.getWindow().getDecorView(), R.id.modify_address_positive_idcard);
        // The ID card tap opens PictureSelector's screen; pick() then returns a file through the
        // picker's listener in its place.
        assertEquals("PictureSelectorActivity", started());
        pick("front");
        Thread.sleep(900); // the picker ignores a second opening within 800 ms of wall-clock time
        tap(e.getWindow().getDecorView(), R.id.modify_address_back_idcard);
        pick("back");
        save(e, "添加成功");
        assertTrue(e.isFinishing());
        await(() -> rows(list(a)) == 1);
        // The row joins country, province, city and street with no separators.
        assertTrue(row(a, 0).contains("美国加州洛杉矶1 Main St"));
        Map<String, String> saved = AccountApi.addresses.get(u).get(0);
        // Both card photo fields must hold upload paths, so the files reached the server before
        // the address was saved.
        assertTrue(saved.toString(), saved.get("idcardphoto").contains("/uploads/") && saved.get("idcardphoto2").contains("/uploads/"));
    }

    @Test
    public void addressRecognitionFillsTheFormAndSaves() {
        Store.User u = user("丁", "0");
        ShippingAddressActivity a = openList(0);
        tap(a.getWindow().getDecorView(), R.id.tv_add_chineseaddress);
        EditAddressActivity e = follow(EditAddressActivity.class);
        type(e, R.id.edit_address_distinguish, "李四13800001111");
        tap(e.getWindow().getDecorView(), R.id.edit_address_distinguish_execute);
        // Text with no separators is refused at once, so the toast is read without waiting.
        assertEquals("请输入符合规则的地址", toast());
        type(e, R.id.edit_address_distinguish, "李四 广东省");
        tap(e.getWindow().getDecorView(), R.id.edit_address_distinguish_execute);
        // Space-separated text is sent off and comes back as not recognised.
        await(() -> toast().startsWith("无法识别"));
        // Seven fields split on '*' fill name, phone, country, province, city, street and zip code
        // in that order.
        type(e, R.id.edit_address_distinguish, "李四*13800001111*中国*广东省*深圳市*南山区 科技园1号*518000");
        tap(e.getWindow().getDecorView(), R.id.edit_address_distinguish_execute);
        await(() -> "李四".equals(shown(e, R.id.edt_name)));
        assertEquals("13800001111|中国|广东省|深圳市|南山区 科技园1号|518000", String.join("|", shown(e, R.id.edt_userphone),
                shown(e, R.id.edt_country), shown(e, R.id.edt_provide), shown(e, R.id.edt_city), shown(e, R.id.edt_address),
                shown(e, R.id.address_zipcode)));
        // Lets any request started while the form was filled finish before saving.
        settle();
        save(e, "添加成功");
        await(() -> rows(list(a)) == 1);
        // Only the Chinese country name was filled in, yet the server also received its English
        // form.
        assertEquals("China", AccountApi.addresses.get(u).get(0).get("country_sh"));
        tap(e.getWindow().getDecorView(), R.id.edit_address_distinguish_clear);
        assertEquals("", shown(e, R.id.edit_address_distinguish));
    }

    @Test
    public void englishAddressAddAndEdit() {
        user("戊", "0");
        ShippingAddressActivity a = openList(0);
        tap(a.getWindow().getDecorView(), R.id.tv_add_englishaddress);
        EnglishAddressActivity e = follow(EnglishAddressActivity.class);
        assertEquals("添加英文地址", shown(e, R.id.tv_base_titles));
        // The English form opens its sheet from the arrow icon and takes the English country name.
        pickCountry(e, R.id.iv_down, "United Kingdom");
        type(e, R.id.edt_name, "Tom");
        type(e, R.id.edt_phone, "447700900000");
        type(e, R.id.edt_provide, "England");
        type(e, R.id.edt_city, "London");
        type(e, R.id.edt_address, "10 Baker St");
        // With every other field typed above, the missing email is what gets refused.
        save(e, "邮箱不能为空");
        type(e, R.id.edt_email, "tom@example.org");
        type(e, R.id.address_en_customer_id, "C-77");
        save(e, "添加成功");
        await(() -> rows(list(a)) == 1);
        // The list row shows the Chinese name of the country picked in English.
        assertTrue(row(a, 0).contains("英国EnglandLondon10 Baker St"));

        tapRow(list(a), 0, R.id.tv_edit_address_en);
        EnglishAddressActivity m = follow(EnglishAddressActivity.class);
        assertEquals("修改英文地址", shown(m, R.id.tv_base_titles));
        // The edit screen restores the English country name, email and customer id from the saved
        // address.
        assertEquals("United Kingdom|tom@example.org|C-77", String.join("|", shown(m, R.id.edt_country),
                shown(m, R.id.edt_email), shown(m, R.id.address_en_customer_id)));
        type(m, R.id.edt_city, "Leeds");
        save(m, "修改成功");
        await(() -> rows(list(a)) == 1 && "Leeds".equals(((ShipAddressBean.DataBean.ListBean) ((BaseQuickAdapter<?, ?>) list(a).getAdapter()).getData().get(0)).getCity()));
        assertTrue(row(a, 0).contains("Leeds"));
    }

    @Test
    public void addChinaActivitySavesAnAddress() {
        Store.User u = user("己", "0");
        AddChinaActivity.toActivity(RuntimeEnvironment.getApplication());
        AddChinaActivity c = follow(AddChinaActivity.class);
        assertEquals("添加中文地址", shown(c, R.id.tv_base_titles));
        // With nothing filled the country is refused first; later, with only the street missing,
        // the street is.
        save(c, "请先选择国家");
        pickCountry(c, R.id.edt_country, "日本");
        type(c, R.id.edt_name, "田中");
        type(c, R.id.edt_userphone, "819012345678");
        type(c, R.id.edt_provide, "东京都");
        type(c, R.id.edt_city, "新宿区");
        save(c, "请输入街道");
        type(c, R.id.edt_streert, "西新宿2-8-1");
        save(c, "添加成功");
        assertTrue(c.isFinishing());
        assertEquals("日本", AccountApi.addresses.get(u).get(0).get("country"));
    }

    @Test
    public void pickingAnAddressForAnOrderReturnsIt() {
        Store.User u = user("庚", "0");
        Map<String, String> x = address(u, "小周", "厦门市");
        // Started directly with a bare intent instead of from the mine tab; opened this way,
        // tapping a row finishes the screen with the address.
        ShippingAddressActivity a = Robolectric.buildActivity(ShippingAddressActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ShippingAddressActivity.class)).setup().get();
        await(() -> rows(list(a)) == 1);
        tapRow(list(a), 0, 0);
        assertTrue(a.isFinishing());
        Intent data = shadowOf(a).getResultIntent();
        assertEquals(1, shadowOf(a).getResultCode());
        // The extras come from the map address() stored: its id, name, tel and addr1, the fixed
        // province and both country names, and the city passed in.
        assertEquals(x.get("id") + "|小周|" + x.get("tel") + "|广东省|中国|厦门市|" + x.get("addr1") + "|China",
                String.join("|", data.getStringExtra("addressid"), data.getStringExtra("name"), data.getStringExtra("tel"),
                        data.getStringExtra("province"), data.getStringExtra("country"), data.getStringExtra("city"),
                        data.getStringExtra("addr1"), data.getStringExtra("country_sh")));
    }
}
