/*
 * Runs the home search screen: a search box, a panel of saved search history chips, three tab
 * pages (all, experts, articles) in a ViewPager2, and a full-screen empty view. Searching posts a
 * SearchEvent on EventBus, either from the keyboard action or from a history chip, and each page
 * fragment subscribes and runs its own query. The activity only switches which of the history
 * panel, tab pages and empty view is visible. The fragments call back through setNoData and
 * changeType. History is read here from the "SEARCH_HISTORY" entry of the "USER" preferences, and
 * cleared here as well.
 */
package com.midevia.guard.ui.search;

import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.gson.reflect.TypeToken;
import com.tencent.qcloud.tuicore.util.SPUtils;
import com.midevia.guard.R;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.databinding.ActivitySearchBinding;
import com.midevia.guard.event.SearchEvent;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.SearchPresenter;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 首页搜索
 */
public class HomeSearchActivity extends BaseMvpActivity<ActivitySearchBinding, SearchPresenter> implements View.OnClickListener {
    @Override
    public ActivitySearchBinding getViewBinding() {
        return ActivitySearchBinding.inflate(getLayoutInflater());
    }

    /**
     * initPage must run before any search can be posted, so that the page fragments exist and are
     * subscribed. initHistory runs last, so the history panel shows on entry whenever saved
     * entries exist.
     */
    @Override
    public void init() {
        hideTitle();
        initPage();
        initListener();
        initHistory();
    }

    private void initListener() {
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // IME_NULL is what a hardware Enter key reports, so it triggers a search the same
                // way the keyboard search action does; its key up is taken without a second
                // search. Empty text is still posted, and the fragments then send no keyword.
                if (i == EditorInfo.IME_ACTION_SEARCH || i == EditorInfo.IME_NULL) {
                    if (keyEvent != null && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                        return true;
                    }
                    // Hide the history panel and any earlier no-result view before posting, so the
                    // tab pages are what the fragments' answers fill.
                    mBinding.llSearchHistory.setVisibility(View.GONE);
                    mBinding.llMain.setVisibility(View.VISIBLE);
                    mBinding.viewEmpty.setVisibility(View.GONE);
                    EventBus.getDefault().post(new SearchEvent(mBinding.etSearch.getText().toString()));
                    return true;
                }
                return false;
            }
        });
        mBinding.ivDelete.setOnClickListener(this);
        mBinding.rlBack.setOnClickListener(this);
        // Gaining focus rebuilds and shows the history panel, which only appears if it has
        // entries, and hides the results. Losing focus goes back to the results.
        mBinding.etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    initHistory();
                    mBinding.llMain.setVisibility(View.GONE);
                } else {
                    mBinding.llSearchHistory.setVisibility(View.GONE);
                    mBinding.llMain.setVisibility(View.VISIBLE);
                }
            }
        });
        // Clearing the box posts no new search. It only returns to the history view and leaves the
        // pages holding their last results.
        mBinding.ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mBinding.etSearch.setText("");
                initHistory();
                mBinding.llMain.setVisibility(View.GONE);
                mBinding.viewEmpty.setVisibility(View.GONE);
            }
        });
    }

    private void initPage() {
        mBinding.viewEmpty.setImage(R.mipmap.search_empty);
        mBinding.viewEmpty.setTip("很抱歉，没有找到相关信息\n请更换关键词重新搜索");
        // The page order All, Doctor, Article fixes the indices used by changeType: 1 is the
        // experts page and 2 is the articles page.
        List<Fragment> fragments = new ArrayList<>();
        HomeSearchAllFragment searchAllFragment = new HomeSearchAllFragment();
        HomeSearchArticleFragment searchArticleFragment = new HomeSearchArticleFragment();
        HomeSearchDoctorFragment searchDoctorFragment = new HomeSearchDoctorFragment();
        fragments.add(searchAllFragment);
        fragments.add(searchDoctorFragment);
        fragments.add(searchArticleFragment);
        String[] types = new String[]{"全部", "专家", "科普"};
        mBinding.tabType.addTab(mBinding.tabType.newTab().setText("全部"));
        mBinding.tabType.addTab(mBinding.tabType.newTab().setText("专家"));
        mBinding.tabType.addTab(mBinding.tabType.newTab().setText("科普"));
        // The adapter hands back the instances built above rather than creating new ones, so the
        // list order is the page order.
        mBinding.vpSearch.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // With three pages and a limit of 3, every page is created up front. Each fragment
        // therefore registers for SearchEvent before the first search is posted; a page created
        // later would miss it.
        mBinding.vpSearch.setOffscreenPageLimit(3);
        // Attaching rebuilds the tab strip from the adapter and names each tab from types by its
        // position. It also keeps the selected tab and the current page in step.
        TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(mBinding.tabType, mBinding.vpSearch, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(types[position]);
            }
        });
        tabLayoutMediator.attach();
    }

    /**
     * Rebuilds the chips from scratch each time, so they are removed first to avoid duplicates.
     * When no list can be read, or the list is empty, the whole panel is hidden.
     */
    private void initHistory() {
        mBinding.ivgHistory.removeAllViews();
        List<String> list = GsonUtils.fromJson(SPUtils.getInstance("USER").getString("SEARCH_HISTORY"), new TypeToken<List<String>>() {
        }.getType());
        if (!CollectionUtils.isEmpty(list)) {
            mBinding.llSearchHistory.setVisibility(View.VISIBLE);
            for (String s : list) {
                TextView textView = new TextView(this);
                textView.setText(s);
                // Each chip is limited to one line about six ems wide, and a longer entry ends in
                // an ellipsis.
                textView.setMaxEms(6);
                textView.setMaxLines(1);
                textView.setEllipsize(TextUtils.TruncateAt.END);
                textView.setOnClickListener(onClickListener);
                textView.setBackground(ContextCompat.getDrawable(this, R.drawable.search_history_bg));
                textView.setTextColor(ContextCompat.getColor(this, R.color.col_333));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
                textView.setPadding(SizeUtils.dp2px(10), SizeUtils.dp2px(3), SizeUtils.dp2px(10), SizeUtils.dp2px(3));
                ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                mBinding.ivgHistory.addView(textView, params);
            }
        } else {
            mBinding.llSearchHistory.setVisibility(View.GONE);
        }
    }

    /**
     * Shared by every history chip. It copies the chip's full text into the box and searches for
     * it, just as the keyboard action does.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            TextView textView = (TextView) view;
            mBinding.llSearchHistory.setVisibility(View.GONE);
            mBinding.llMain.setVisibility(View.VISIBLE);
            mBinding.viewEmpty.setVisibility(View.GONE);
            mBinding.etSearch.setText(textView.getText());
            EventBus.getDefault().post(new SearchEvent(textView.getText().toString()));
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // The history is removed only after the dialog is confirmed. Rebuilding then finds no
            // list and hides the panel; cancelling changes nothing.
            case R.id.iv_delete:
                ConfirmDialog confirmDialog = new ConfirmDialog();
                confirmDialog.setContent("确认清空？");
                confirmDialog.setConfirmListener(new ConfirmListener() {
                    @Override
                    public void onConfirm() {
                        SPUtils.getInstance("USER").remove("SEARCH_HISTORY");
                        initHistory();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
                confirmDialog.show(getSupportFragmentManager(), "confirm");
                break;
        }
    }

    /**
     * Called by the all-results page when both of its lists come back empty. It replaces both the
     * history panel and the tab pages with the empty view.
     */
    public void setNoData() {
        mBinding.llMain.setVisibility(View.GONE);
        mBinding.llSearchHistory.setVisibility(View.GONE);
        mBinding.viewEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * Animates to the page at the given index, for example 1 for experts, from a "see all" link.
     */
    public void changeType(int i) {
        mBinding.vpSearch.setCurrentItem(i, true);
    }
}
