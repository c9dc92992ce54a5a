/*
 * Hosts the app's five main tabs as fragments in a ViewPager2 that is kept in step with the bottom
 * navigation bar, and keeps the news tab's badge up to date. init starts crash reporting and push,
 * registers for EventBus, and attaches the presenter. It then builds the pages and logs in to IM.
 * IMUnreadCountEvent and onResume both ask the presenter for notification info. notifyInfoCallBack
 * adds that count to the IM unread total and shows the sum in the badge. ChangeMainTabEvent lets
 * other screens switch tabs, and two back presses within two seconds end the process.
 */
package com.midevia.guard.ui.main;

import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import cn.jiguang.api.utils.JCollectionAuth;
import cn.jpush.android.api.JPushInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.navigation.NavigationBarView;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.NotifyListBean;
import com.midevia.guard.bean.UserInfoBean;
import com.midevia.guard.contract.MainContract;
import com.midevia.guard.databinding.ActivityMainBinding;
import com.midevia.guard.event.ChangeMainTabEvent;
import com.midevia.guard.event.IMUnreadCountEvent;
import com.midevia.guard.presenter.MainPresenter;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.util.TencentUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseMvpActivity<ActivityMainBinding, MainPresenter> implements MainContract.View {
    /**
     * Filled once by initFragment, and the adapter hands back these same instances by position, so
     * this order must match the page indices used by the menu switch and by onPageSelected.
     */
    List<Fragment> fragments = new ArrayList<>();
    FragmentStateAdapter fragmentStateAdapter;

    @Override
    public ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // Crash reporting is started before anything else in init.
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        EventBus.getDefault().register(this);
        JCollectionAuth.setAuth(this, true);
        // Reads the stored user JSON from the "USER" preferences and uses its id as the push alias
        // with sequence 0; getId is called directly on the parsed result, so the stored user info
        // must already exist.
        JPushInterface.setAlias(this, 0, GsonUtils.fromJson(SPUtils.getInstance("USER").getString("USER_INFO"), UserInfoBean.class).getId());

        // The presenter must be created and attached before getSysData, and before any event
        // handler or onResume uses it.
        mPresenter = new MainPresenter();
        mPresenter.attachView(this);

        mPresenter.getSysData();

        ImmersionBar.with(this)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .fitsSystemWindows(false)
                .keyboardEnable(false)
                .init();
        hideTitle();

        // A null tint list makes the menu icons draw with their own colors instead of a single
        // tint.
        mBinding.bnvMain.setItemIconTintList(null);

        initFragment();
        // Closes every other activity in the task, so this screen becomes the root once it starts.
        ActivityUtils.finishOtherActivities(MainActivity.class);
        TencentUtils.loginIM();
    }

    private void initFragment() {
        fragments.add(new HomeFragment());
        fragments.add(new DoctorFragment());
        fragments.add(new Service1Fragment());
        fragments.add(new NewsFragment());
        fragments.add(new MineFragment());
        fragmentStateAdapter = new FragmentStateAdapter(this) {
            @Override
            public int getItemCount() {
                return fragments.size();
            }

            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }
        };
        mBinding.vpMain.setAdapter(fragmentStateAdapter);
        // A limit of 5 with five pages keeps every tab alive around the current one, so switching
        // tabs does not recreate the fragments.
        mBinding.vpMain.setOffscreenPageLimit(5);
        mBinding.vpMain.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // The page index is used directly as the menu item index, which only works while
                // the menu order is home, doctor, service, news, mine.
                mBinding.bnvMain.getMenu().getItem(position).setChecked(true);
            }
        });
        mBinding.bnvMain.setOnItemSelectedListener(new NavigationBarView.OnItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.item_home:
                        // false jumps straight to the page without a scroll animation.
                        mBinding.vpMain.setCurrentItem(0, false);
                        break;
                    case R.id.item_doctor:
                        mBinding.vpMain.setCurrentItem(1, false);
                        break;
                    case R.id.item_service:
                        mBinding.vpMain.setCurrentItem(2, false);
                        break;
                    case R.id.item_news:
                        mBinding.vpMain.setCurrentItem(3, false);
                        break;
                    case R.id.item_mine:
                        mBinding.vpMain.setCurrentItem(4, false);
                        break;
                }
                // Returning false leaves the item unchecked here; it is checked instead by
                // onPageSelected once the page changes, so the bar and the pager share one source
                // of selection.
                return false;
            }
        });
    }

    /**
     * Starts at 0, so the first press always lands in the toast branch, because the current time
     * minus 0 is far above 2000.
     */
    long lastClickBackTime = 0;

    @Override
    public void onBackPressed() {
        // Example: a press at 10000 ms stores 10000, and a second press at 11500 gives 1500 < 2000
        // and exits; a press at 12500 instead gives 2500, which shows the toast again and resets
        // the stamp.
        if (System.currentTimeMillis() - lastClickBackTime < 2000) {
            System.exit(0);
        } else {
            lastClickBackTime = System.currentTimeMillis();
            MyToastUtils.showToast("再次返回退出app");
        }
    }

    @Override
    public void onDisConnect() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in init, so the destroyed activity no longer receives events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshNewsCount(IMUnreadCountEvent imUnreadCountEvent) {
        mPresenter.getNotifyInfo();
    }

    @Override
    public void notifyInfoCallBack(NotifyListBean data) {
        // If data is null, only the IM unread count goes into the badge.
        int adminCount = 0;
        if (data != null) {
            adminCount = data.getCount();
        }
        // Effectively final copy so the anonymous callback can capture it.
        int finalAdminCount = adminCount;
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(new V2TIMValueCallback<Long>() {
            @Override
            public void onSuccess(Long aLong) {
                BadgeDrawable bd = mBinding.bnvMain.getOrCreateBadge(R.id.item_news);
                bd.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.col_ff4d));
                // With three characters the badge shows up to 99 and anything larger as "99+",
                // e.g. 80 IM unread plus 30 notifications gives 110 and shows "99+".
                bd.setMaxCharacterCount(3);
                // The Long sum is cast to int for the badge number.
                bd.setNumber((int) (aLong + finalAdminCount));
                //如果消息数不为空
                if (aLong + finalAdminCount > 0) {
                    //设置右上角可见度
                    bd.setVisible(true);
                } else {
                    //设置右上角可见度为不可见
                    bd.setVisible(false);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeTab(ChangeMainTabEvent changeMainTabEvent) {
        // Uses the default smooth scroll; onPageSelected then checks the matching navigation item.
        mBinding.vpMain.setCurrentItem(changeMainTabEvent.getIndex());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge each time the activity comes back to the foreground.
        mPresenter.getNotifyInfo();
    }
}
