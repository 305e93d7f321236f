/*
 * Hosts the app's five main pages in a ViewPager driven by a bottom navigation bar, where each
 * menu item jumps to a page by index without animation. initView sets up the selection listener,
 * then fills the pager through setUpViewPager, then attaches a count badge to the fourth
 * navigation item. Picking the cart with no stored token opens the login screen instead.
 * onNewIntent lets a caller choose a tab by menu id, and CartNumEvent events update or hide the
 * badge.
 */
package com.ixvoza;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.ixvoza.adapter.HomePagerAdapter;
import com.ixvoza.event.CartNumEvent;
import com.ixvoza.model.cart.fragment.CartsFragment;
import com.ixvoza.model.classify.fragment.ClassifyFragment;
import com.ixvoza.model.home.fragment.HomeFragment;
import com.ixvoza.model.login.activity.LoginActivity;
import com.ixvoza.model.mine.fragment.MineFragment;
import com.ixvoza.model.mvp.MvpPresenter;
import com.ixvoza.model.mvp.activity.BaseActivity;
import com.ixvoza.model.pic.fragment.PhotoAlbumFragment;
import com.ixvoza.utils.SPUtils;
import com.ixvoza.weigit.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class MainActivity extends BaseActivity {

    /**
     * Filled from the layout by MainActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.home_viewpager)
    NoScrollViewPager homeViewpager;
    @BindView(R.id.btn_navigationview)
    BottomNavigationView btnNavigationview;
    private List<Fragment> mlist = new ArrayList<>();
    /**
     * Created at the end of initView and attached to the navigation item at index 3.
     */
    private Badge badge;

    public static void toActivity(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets this start from a context that is not an Activity, such as the
        // application.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected MvpPresenter initPresenter() {
        // No presenter; this screen only hosts fragments.
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Returns true; setBadgeNumber only receives events while this activity is registered on
        // the bus.
        return true;
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // -1 means the extra is missing. Otherwise the value is a menu item id, and
        // setSelectedItemId sends it through the listener in initView, so the cart still needs a
        // token.
        int id = intent.getIntExtra("id", -1);
        if (id != -1) {
            btnNavigationview.setSelectedItemId(id);
        }
    }

    @Override
    protected void initView() {
        /** 设置ViewPager的缓存界面数 **/
        homeViewpager.setOffscreenPageLimit(5);
        // The page indices here must match the order in which setUpViewPager adds fragments: 0
        // home, 1 classify, 2 photo album, 3 carts, 4 mine. Returning true marks the item
        // selected.
        btnNavigationview.setOnNavigationItemSelectedListener(item -> {
            // Read again on every tap, so a login or logout done elsewhere takes effect on the
            // next selection.
            String token = SPUtils.getString(getContext(), "token");
            switch (item.getItemId()) {
                case R.id.navagation_home:
                    homeViewpager.setCurrentItem(0, false);
                    break;
                case R.id.navigation_classify:
                    homeViewpager.setCurrentItem(1, false);
                    break;
                case R.id.naviagtion_pic:
                    homeViewpager.setCurrentItem(2, false);
                    break;
                case R.id.navigation_cart:
                    if (TextUtils.isEmpty(token)) {
                        LoginActivity.toActivity(getContext());
                        // false keeps the previous tab highlighted while the login screen opens.
                        return false;
                    }
                    homeViewpager.setCurrentItem(3, false);
                    break;
                case R.id.navigatin_mine:
                    homeViewpager.setCurrentItem(4, false);
                    break;
            }
            return true;
        });
        setUpViewPager(homeViewpager);

        /** 为购物车项绑定 Badge **/
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) btnNavigationview.getChildAt(0);
        BottomNavigationItemView menuView = (BottomNavigationItemView) bottomNavigationMenuView.getChildAt(3);
        badge = new QBadgeView(this)
                .bindTarget(menuView)
                .setGravityOffset(35, 3, false);
    }

    @Subscribe
    public void setBadgeNumber(CartNumEvent event) {
        // Zero hides the badge without animation; any other count is shown as given.
        if (event.getNumber() == 0) {
            badge.hide(false);
        } else {
            badge.setBadgeNumber(event.getNumber());
        }
    }

    private void setUpViewPager(ViewPager viewPager) {
        mlist = new ArrayList<>();
        HomePagerAdapter adapter = new HomePagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new HomeFragment());
        adapter.addFragment(new ClassifyFragment());
        adapter.addFragment(new PhotoAlbumFragment());
        adapter.addFragment(new CartsFragment());
        adapter.addFragment(new MineFragment());
        viewPager.setAdapter(adapter);
    }

    @Override
    protected void loadData() {

    }
}
