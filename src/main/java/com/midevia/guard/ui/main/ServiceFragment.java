/*
 * Lists entries returned by the presenter in a pull-to-refresh list; tapping a row opens the order
 * list for that entry's user id. initView loads the data once, and a pull or any
 * ReceiveNotifyEvent from EventBus asks the presenter again. Each reply in serviceCallBack
 * replaces the adapter's whole data set instead of adding to it, so no paging state is kept.
 */
package com.midevia.guard.ui.main;

import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.adapter.HomeServiceDoctorAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.HomeServiceDoctorBean;
import com.midevia.guard.contract.HomeServiceContract;
import com.midevia.guard.databinding.FragmentServiceBinding;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.presenter.HomeServicePresenter;
import com.midevia.guard.ui.order.ServiceOrderListActivity;
import com.midevia.guard.wiget.EmptyView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ServiceFragment extends BaseMvpFragment<FragmentServiceBinding, HomeServicePresenter> implements HomeServiceContract.View {
    HomeServiceDoctorAdapter adapter;

    @Override
    public FragmentServiceBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentServiceBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy, so receiveNotify only runs while the
        // fragment is alive.
        EventBus.getDefault().register(this);
        mPresenter = new HomeServicePresenter();
        mPresenter.attachView(this);
        adapter = new HomeServiceDoctorAdapter();
        EmptyView emptyView = new EmptyView(getActivity());
        // The empty view's message, shown while the adapter's data set is empty.
        emptyView.setTip("暂无数据");
        adapter.setEmptyView(emptyView);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The row is read back from the adapter's current data, which serviceCallBack
                // sets; the cast relies on that list holding HomeServiceDoctorBean items.
                HomeServiceDoctorBean bean = (HomeServiceDoctorBean) adapter.getData().get(position);
                // Passes the row's user id, not an id of the row itself, under the key "id".
                startActivity(new Intent(getActivity(), ServiceOrderListActivity.class).putExtra("id", bean.getUserId()));
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvService.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Position 0 gets no top gap, so the 10 dp spacing only appears between rows.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = SizeUtils.dp2px(10);
                }
            }
        });
        mBinding.rvService.setLayoutManager(linearLayoutManager);
        mBinding.rvService.setAdapter(adapter);
        // Only pull-to-refresh is offered; the request carries no page number.
        mBinding.srlData.setEnableLoadMore(false);
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        // The one initial load; unlike the paged list, nothing reloads on resume.
        getData();
    }

    private void getData() {
        mPresenter.getServiceDoctor();
    }

    /**
     * A refresh is just another full request; the old rows stay on screen until the reply replaces
     * them.
     */
    private void refresh() {
        getData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotify(ReceiveNotifyEvent data) {
        refresh();
    }

    @Override
    public void serviceCallBack(List<HomeServiceDoctorBean> data) {
        // Stops the pull animation whether or not the reply holds any rows.
        mBinding.srlData.finishRefresh();
        // setNewInstance makes the reply list itself the adapter's data, dropping the previous
        // rows.
        adapter.setNewInstance(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
