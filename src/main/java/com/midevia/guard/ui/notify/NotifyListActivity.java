/*
 * Shows the user's notifications as a paged list that supports pull-to-refresh and load-more. init
 * sets up the adapter and sends the request for page 1. Refresh resets the page number and clears
 * the list, and load-more advances the page number. Both go through getData, and the presenter
 * answers in notifyCallBack, which appends rows and turns load-more off once a page comes back
 * empty or short. Tapping a row marks it read, reports that to the presenter and opens either the
 * order detail screen or the service order screen.
 */
package com.midevia.guard.ui.notify;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.NotifyAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.NotifyItemBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.NotifyListContract;
import com.midevia.guard.databinding.ActivityNotifyListBinding;
import com.midevia.guard.presenter.NotifyPresenterPresenter;
import com.midevia.guard.ui.order.OrderDetailActivity;
import com.midevia.guard.ui.order.ServiceOrderActivity;
import com.midevia.guard.wiget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NotifyListActivity extends BaseMvpActivity<ActivityNotifyListBinding, NotifyPresenterPresenter> implements NotifyListContract.View {
    @Override
    public ActivityNotifyListBinding getViewBinding() {
        return ActivityNotifyListBinding.inflate(getLayoutInflater());
    }

    NotifyAdapter notifyAdapter;
    /**
     * Page size sent with every request; notifyCallBack also compares each result against it to
     * find the last page.
     */
    int pageSize =10;
    /**
     * Page number starting at 1; refresh sets it back to 1, and load-more increments it before
     * each request.
     */
    int pageIndex =1;
    /**
     * Backing rows for the adapter; later steps change this list in place and then call
     * notifyDataSetChanged rather than giving the adapter a new list.
     */
    List<NotifyItemBean> notifyListBeans = new ArrayList<>();
    @Override
    public void init() {
        setTitle("通知消息");
        mPresenter = new NotifyPresenterPresenter();
        mPresenter.attachView(this);
        notifyAdapter = new NotifyAdapter();
        EmptyView emptyView = new EmptyView(this);
        emptyView.setImage(R.mipmap.icon_no_message);
        emptyView.setTip("暂无消息");
        notifyAdapter.setEmptyView(emptyView);
        notifyAdapter.setNewInstance(notifyListBeans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvData.setLayoutManager(layoutManager);
        mBinding.rvData.setAdapter(notifyAdapter);
        // The first request goes out before the decoration and listeners are attached; its rows
        // arrive later through notifyCallBack.
        getData();

        mBinding.rvData.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Adds a 10dp gap above every item, including the first one.
                outRect.top= SizeUtils.dp2px(10);
            }
        });

        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Load-more is re-enabled because a short page seen earlier may have disabled it.
                // The list is cleared before the request so the new page 1 replaces the old rows
                // instead of being appended after them.
                pageIndex=1;
                mBinding.srlData.setEnableLoadMore(true);
                notifyListBeans.clear();
                notifyAdapter.notifyDataSetChanged();
                getData();
            }
        });

        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is bumped before the request, and notifyCallBack appends
                // whatever that page returns.
                pageIndex++;
                getData();
            }
        });
        notifyAdapter.addChildClickViewIds(R.id.tv_detail);
        notifyAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is marked read (isNew 0) and redrawn before the presenter call, so its
                // unread state changes without waiting for the server.
                notifyListBeans.get(position).setIsNew(0);
                adapter.notifyItemChanged(position);
                mPresenter.clearSingleMsg(notifyListBeans.get(position).getId());
                Intent it = new Intent();
                // An "order" notification opens the order detail screen with its orderNo. Any
                // other type opens the service order screen with its serviceId. Both screens
                // receive the value under the extra "id".
                if(StringUtils.equals(notifyListBeans.get(position).getNotifyType(),"order")){
                    it.setClass(NotifyListActivity.this, OrderDetailActivity.class);
                    it.putExtra("id",notifyListBeans.get(position).getOrderNo());
                    startActivity(it);
                }else {
                    it.setClass(NotifyListActivity.this, ServiceOrderActivity.class);
                    it.putExtra("id",notifyListBeans.get(position).getServiceId());
                    startActivity(it);
                }
            }
        });

    }

    @Override
    public void notifyCallBack(List<NotifyItemBean> data) {
        // Both spinners are stopped on every result, so it does not matter whether a refresh or a
        // load-more made the request.
        mBinding.srlData.finishLoadMore();
        mBinding.srlData.finishRefresh();
        // With pageSize 10, an empty page turns load-more off and leaves the list unchanged. A
        // page of 7 rows is appended and turns load-more off. A full page of 10 keeps load-more
        // on, so if it was the last page, the next request comes back empty and turns it off then.
        if(CollectionUtils.isEmpty(data)){
            mBinding.srlData.setEnableLoadMore(false);
        }else {
            // a short page means there is nothing more to load
            if(data.size()<pageSize){
                mBinding.srlData.setEnableLoadMore(false);
            }
            notifyListBeans.addAll(data);
            notifyAdapter.notifyDataSetChanged();
        }

    }

    private void getData(){
        // Builds the JSON body with pageIndex, pageSize and the fixed type 1. A JSONException from
        // put is rethrown unchecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex",pageIndex);
            jsonObject.put("pageSize",pageSize);
            jsonObject.put("type",1);
            mPresenter.getNotifyList(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
