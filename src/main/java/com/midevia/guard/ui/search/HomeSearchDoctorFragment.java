/*
 * Shows a paged list of doctor search results and opens a doctor's detail page in a WebActivity
 * when a row is tapped. A SearchEvent from EventBus or a pull-to-refresh clears the list, resets
 * to page 1 and calls getData, while load-more moves to the next page first. getData sends the
 * page, size, stored coordinates and an optional keyword through the presenter, and searchCallBack
 * appends each returned page to the list the adapter was given. Load-more stays on until a page
 * comes back null or shorter than pageSize.
 */
package com.midevia.guard.ui.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.HomeSearchDoctorAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.HomeSearchDoctorBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.HomeSearchDoctorContract;
import com.midevia.guard.databinding.FragmentHomeSearchDoctorBinding;
import com.midevia.guard.event.SearchEvent;
import com.midevia.guard.presenter.HomeSearchDoctorPresenter;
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

public class HomeSearchDoctorFragment extends BaseMvpFragment<FragmentHomeSearchDoctorBinding, HomeSearchDoctorPresenter> implements HomeSearchDoctorContract.View {
    /**
     * List handed to the adapter; the code clears or appends to it in place and then calls
     * notifyDataSetChanged so the rows follow.
     */
    List<HomeSearchDoctorBean> homeSearchDoctorBeans = new ArrayList<>();
    HomeSearchDoctorAdapter homeSearchDoctorAdapter;
    String searchText;
    /**
     * Both the requested page size and the end-of-results threshold: a page with fewer rows than
     * this turns load-more off.
     */
    int pageSize = 10;
    /**
     * One-based page number sent with each request; reset to 1 by refresh and by a new search.
     */
    int pageIndex = 1;

    @Override
    public FragmentHomeSearchDoctorBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeSearchDoctorBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so search events reach the fragment only
        // after the binding, adapter and presenter below exist.
        EventBus.getDefault().register(this);
        mPresenter = new HomeSearchDoctorPresenter();
        mPresenter.attachView(this);

        homeSearchDoctorAdapter = new HomeSearchDoctorAdapter();
        homeSearchDoctorAdapter.setNewInstance(homeSearchDoctorBeans);
        EmptyView emptyView = new EmptyView(getActivity());
        emptyView.setImage(R.mipmap.search_empty);
        emptyView.setTip("很抱歉，没有找到相关信息\n请更换关键词重新搜索");
        homeSearchDoctorAdapter.setEmptyView(emptyView);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvDoctor.setLayoutManager(linearLayoutManager);
        mBinding.rvDoctor.setAdapter(homeSearchDoctorAdapter);

        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing the rows and resetting the page keeps old results from staying above
                // page 1, and load-more is turned back on because an earlier short page may have
                // turned it off.
                homeSearchDoctorBeans.clear();
                homeSearchDoctorAdapter.notifyDataSetChanged();
                pageIndex = 1;
                mBinding.srlData.setEnableLoadMore(true);
                getData();
            }
        });

        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so getData asks for the next page with the same
                // searchText.
                pageIndex++;
                getData();
            }
        });

        homeSearchDoctorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Builds a relative page path for the web screen from the tapped row's professor
                // id and the coordinates saved under the USER preferences; i indexes the adapter's
                // data list.
                String url = "expertDetail?professorId=" + ((HomeSearchDoctorBean) baseQuickAdapter.getData().get(i)).getProfessorId()
                        + "&longitude=" + SPUtils.getInstance("USER").getString("LONGITUDE")
                        + "&latitude=" + SPUtils.getInstance("USER").getString("LATITUDE");
                Intent intent = new Intent(getActivity(), WebActivity.class).putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    /**
     * Delivered on the main thread because it clears the list and touches the refresh layout.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchEvent event) {
        searchText = event.getSearchText();
        homeSearchDoctorBeans.clear();
        homeSearchDoctorAdapter.notifyDataSetChanged();
        pageIndex = 1;
        mBinding.srlData.setEnableLoadMore(true);
        getData();
    }

    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("latitude", SPUtils.getInstance("USER").getString("LATITUDE"));
            jsonObject.put("longitude", SPUtils.getInstance("USER").getString("LONGITUDE"));
            // A null or empty searchText leaves the keyword field out of the body altogether.
            if (!StringUtils.isEmpty(searchText)){
                jsonObject.put("keyword", searchText);
            }
            RequestBody requestBody = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
            mPresenter.search(requestBody);
        } catch (JSONException e) {
            // A JSON failure while building the body ends in an unchecked exception instead of a
            // request.
            throw new RuntimeException(e);
        }
    }



    @Override
    public void searchCallBack(List<HomeSearchDoctorBean> homeSearchDoctorBeanList) {
        // Both indicators are finished because this one callback answers a refresh and a load-more
        // alike.
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        if (null != homeSearchDoctorBeanList) {
            // Example: with pageSize 10, a page of 4 rows turns load-more off; a full page of 10
            // leaves it on, and if the next page is empty its size 0 then turns it off.
            if (homeSearchDoctorBeanList.size() < pageSize) {
                mBinding.srlData.setEnableLoadMore(false);
            }
            homeSearchDoctorBeans.addAll(homeSearchDoctorBeanList);
            homeSearchDoctorAdapter.notifyDataSetChanged();
        } else {
            mBinding.srlData.setEnableLoadMore(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
