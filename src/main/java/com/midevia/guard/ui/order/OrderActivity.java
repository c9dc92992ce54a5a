/*
 * Shows the user's orders in five swipeable tabs, each backed by an OrderFragment created with a
 * status value. The screen opens on the tab index passed in the "select" extra.
 */
package com.midevia.guard.ui.order;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.databinding.ActivityOrderBinding;

import java.util.ArrayList;
import java.util.List;

public class OrderActivity extends BaseActivity<ActivityOrderBinding> {

    @Override
    public ActivityOrderBinding getViewBinding() {
        return ActivityOrderBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("我的订单");
        initPage();
    }

    private void initPage() {
        List<Fragment> fragments = new ArrayList<>();
        // Each label's index matches the fragment built below it; -1 is passed for the first tab
        // and 1 to 4 for the others.
        String[] types = {"全部", "待支付", "已支付", "已完成", "已取消"};
        fragments.add(OrderFragment.newInstance(-1));
        fragments.add(OrderFragment.newInstance(1));
        fragments.add(OrderFragment.newInstance(2));
        fragments.add(OrderFragment.newInstance(3));
        fragments.add(OrderFragment.newInstance(4));
        // TabLayoutMediator rebuilds the tabs from the adapter when it attaches, so these tabs are
        // replaced and their text is set again in onConfigureTab.
        for (int i = 0; i < 5; i++) {
            mBinding.tabType.addTab(mBinding.tabType.newTab().setText(types[i]));
        }
        mBinding.vpOrder.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Returns the fragment instance built for that position, in the same order as
                // types.
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // while swiping.
        mBinding.vpOrder.setOffscreenPageLimit(3);
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mBinding.tabType, mBinding.vpOrder, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(types[position]);
            }
        });
        tabLayoutMediator.attach();
        // select is a page index from 0 to 4 and defaults to 0. Passing false jumps straight to
        // the page without animating, so select=2 opens the third tab.
        int select = getIntent().getIntExtra("select", 0);
        mBinding.vpOrder.setCurrentItem(select, false);
    }
}
