/*
 * Runs the paged article search page. A SearchEvent, a pull-to-refresh or a load-more request all
 * go through getData, which posts a page request built from pageIndex, pageSize, the saved
 * location and the current keyword. searchCallBack appends each page to one list shared with the
 * adapter and turns off load-more once a short page arrives. Refresh and a new search both clear
 * the list and restart at page 1 before fetching.
 */
package com.midevia.guard.ui.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.HomeSearchArticleAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.HomeSearchArticleBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.HomeSearchArticleContract;
import com.midevia.guard.databinding.FragmentHomeSearchArticleBinding;
import com.midevia.guard.event.SearchEvent;
import com.midevia.guard.presenter.HomeSearchArticlePresenter;
import com.midevia.guard.web.WebActivity;
import com.midevia.guard.wiget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索-科普
 */
public class HomeSearchArticleFragment extends BaseMvpFragment<FragmentHomeSearchArticleBinding, HomeSearchArticlePresenter>
        implements HomeSearchArticleContract.View {


    /**
     * Pages are numbered from 1 and hold ten items. pageIndex is the page that the next getData
     * call asks for.
     */
    int pageSize = 10;
    int pageIndex = 1;
    String searchText;
    HomeSearchArticleAdapter homeSearchArticleAdapter;
    /**
     * The adapter is given this same list, so the clear and addAll calls below change what it
     * shows once it is notified.
     */
    List<HomeSearchArticleBean> homeSearchArticleBeans = new ArrayList<>();

    @Override
    public FragmentHomeSearchArticleBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeSearchArticleBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        EventBus.getDefault().register(this);
        mPresenter = new HomeSearchArticlePresenter();
        mPresenter.attachView(this);
        homeSearchArticleAdapter = new HomeSearchArticleAdapter();
        homeSearchArticleAdapter.setNewInstance(homeSearchArticleBeans);
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setImage(R.mipmap.search_empty);
        emptyView.setTip("很抱歉，没有找到相关信息\n请更换关键词重新搜索");
        // The adapter shows this view whenever the list is empty, so a search with no articles
        // shows this page's own no-result state.
        homeSearchArticleAdapter.setEmptyView(emptyView);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.rvArticle.setLayoutManager(gridLayoutManager);
        mBinding.rvArticle.setAdapter(homeSearchArticleAdapter);

        // Refresh repeats the current keyword from page 1. It re-enables load-more, which a
        // previous short page may have turned off.
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                homeSearchArticleBeans.clear();
                homeSearchArticleAdapter.notifyDataSetChanged();
                pageIndex = 1;
                mBinding.srlData.setEnableLoadMore(true);
                getData();
            }
        });
        // The page number is advanced before the request, so the callback appends the next page.
        // For example, after page 1 the next request asks for page 2.
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                pageIndex++;
                getData();
            }
        });

        homeSearchArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                HomeSearchArticleBean homeSearchArticleBean = (HomeSearchArticleBean) baseQuickAdapter.getData().get(i);
                // Same routing as on the all-results page: type 1 opens the video page, any other
                // type opens the article page.
                if (homeSearchArticleBean.getType() == 1) {
                    intent.putExtra("url", "informationVideo?id=" + homeSearchArticleBean.getId());
                } else {
                    intent.putExtra("url", "informationArticle?id=" + homeSearchArticleBean.getId());
                }
                startActivity(intent);
            }
        });
    }

    /**
     * Resets the same state that a refresh does, but takes the new keyword first, so page 1 is
     * fetched for that keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchEvent event) {
        searchText = event.getSearchText();
        homeSearchArticleBeans.clear();
        homeSearchArticleAdapter.notifyDataSetChanged();
        pageIndex = 1;
        mBinding.srlData.setEnableLoadMore(true);
        getData();
    }

    /**
     * Reads pageIndex and searchText at call time, so callers must set them before calling. An
     * empty keyword is left out of the request.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("latitude", SPUtils.getInstance("USER").getString("LATITUDE"));
            jsonObject.put("longitude", SPUtils.getInstance("USER").getString("LONGITUDE"));
            if (!StringUtils.isEmpty(searchText)) {
                jsonObject.put("keyword", searchText);
            }
            RequestBody body = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
            mPresenter.search(body);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void searchCallBack(List<HomeSearchArticleBean> list) {
        // Both indicators are finished, because the callback cannot tell whether a refresh or a
        // load-more started the request.
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        if (list != null) {
            // A short page means nothing follows it. For example, 7 items out of 10 stops
            // load-more. A full page of 10 keeps it on, and a later empty page then stops it.
            if (list.size() < pageSize) {
                mBinding.srlData.setEnableLoadMore(false);
            }
            homeSearchArticleBeans.addAll(list);
            homeSearchArticleAdapter.notifyDataSetChanged();
        } else {
            mBinding.srlData.setEnableLoadMore(false);
        }
    }

    /**
     * Pairs with the registration in initView, so a destroyed fragment stops receiving search
     * events.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
