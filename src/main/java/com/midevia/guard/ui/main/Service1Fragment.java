/*
 * Shows a pull-to-refresh list of service entries and lets each row either open its order detail
 * screen or, after a confirmation dialog, ask the presenter to move the entry to its next status.
 * refresh() empties the shared serviceBeans list, resets to page 1 and requests one page as a JSON
 * body; dataCallBack appends the returned items to that same list, which the adapter displays
 * directly. changePosition carries the tapped row from the dialog's confirm to changeCallBack,
 * which copies the returned status fields into that row. The list reloads on each onResume and on
 * each ReceiveNotifyEvent posted through EventBus.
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

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.ServiceAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.ServiceContract;
import com.midevia.guard.databinding.FragmenService1Binding;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.ServicePresenter;
import com.midevia.guard.ui.order.ServiceOrderActivity;
import com.midevia.guard.wiget.EmptyView;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class Service1Fragment extends BaseMvpFragment<FragmenService1Binding, ServicePresenter> implements ServiceContract.View {
    ServiceAdapter serviceAdapter;
    /**
     * The adapter is given this same list instance in initView, so clearing or appending here
     * changes what is shown once the adapter is notified.
     */
    List<ServiceBean> serviceBeans = new ArrayList<>();
    /**
     * Page numbers start at 1; refresh() sets this back to 1 before each request.
     */
    int pageIndex = 1;
    /**
     * Items asked for per request; a reply with fewer than this many turns loading more off.
     */
    int pageSize = 10;

    /**
     * Row index waiting for a status-change reply, or -1 when none is pending; set on confirm and
     * reset in changeCallBack and refresh().
     */
    int changePosition = -1;

    @Override
    public FragmenService1Binding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmenService1Binding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy, so receiveNotify is only delivered while the
        // fragment is alive.
        EventBus.getDefault().register(this);
        mPresenter = new ServicePresenter();
        mPresenter.attachView(this);
        serviceAdapter = new ServiceAdapter();
        serviceAdapter.setNewInstance(serviceBeans);
        EmptyView emptyView = new EmptyView(getActivity());
        serviceAdapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvService.setLayoutManager(linearLayoutManager);
        mBinding.rvService.setAdapter(serviceAdapter);
        mBinding.rvService.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first one included, gets a 10 dp gap above it.
                outRect.top = SizeUtils.dp2px(10);
            }
        });
        mBinding.srlData.setEnableLoadMore(false);
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });

        // Only taps on these two child views reach the listener below, which treats any id other
        // than tv_detail as the check-in button.
        serviceAdapter.addChildClickViewIds(R.id.tv_detail, R.id.tv_check_in);
        serviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_detail) {
                    // The detail screen receives the row's id under the key "id".
                    Intent intent = new Intent(getActivity(), ServiceOrderActivity.class).putExtra("id", serviceBeans.get(position).getId());
                    startActivity(intent);
                } else {
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    // The question is a fixed prefix followed by the row's current status name.
                    confirmDialog.setContent("是否" + serviceBeans.get(position).getStatusName());
                    confirmDialog.setConfirmListener(new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The position is stored before the request so changeCallBack knows
                            // which row to patch; the requested status is the current one plus
                            // one, e.g. status 2 asks for 3.
                            changePosition = position;
                            mPresenter.changeServiceStatus(serviceBeans.get(position).getId(), serviceBeans.get(position).getStatus() + 1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.show(getParentFragmentManager(), "confirm");
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // initView makes no request of its own, so the first load also comes from here, and the
        // list reloads from page 1 each time the fragment resumes.
        refresh();
    }

    /**
     * Builds a body such as {"pageSize":10,"pageIndex":1} and hands it to the presenter, whose
     * reply arrives in dataCallBack; a JSONException is rethrown unchecked.
     */
    private void getData() {
        JSONObject object = new JSONObject();
        try {
            object.put("pageSize", pageSize);
            object.put("pageIndex", pageIndex);
            mPresenter.getService(RequestBody.create(object.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void refresh() {
        // Clearing and notifying before the request empties the list on screen at once, so old
        // rows aren't shown or tapped while the reply is pending.
        serviceBeans.clear();
        pageIndex = 1;
        // A status reply still on its way has no row left to update; the reload shows its status.
        changePosition = -1;
        serviceAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void dataCallBack(List<ServiceBean> objects) {
        // Both indicators are stopped whatever the reply holds, so an empty or null reply still
        // ends the pull animation.
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        // CollectionUtils.isEmpty is true for null as well as for an empty list; nothing is added,
        // so the rows left by refresh() stay empty and the adapter's empty view shows.
        if (CollectionUtils.isEmpty(objects)) {
            mBinding.srlData.setEnableLoadMore(false);
        } else {
            // A short page, e.g. 7 items with pageSize 10, means there is nothing further to load.
            if (objects.size() < pageSize) {
                mBinding.srlData.setEnableLoadMore(false);
            }
            serviceBeans.addAll(objects);
            serviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeCallBack(ServiceBean serviceBean) {
        // A reply with no pending row, such as one arriving after refresh() reset the index, is
        // ignored.
        if (-1 == changePosition) return;
        // Only the end time and status fields are copied onto the existing row, keeping its other
        // data, and only that row is redrawn.
        ServiceBean oldServiceBean = serviceBeans.get(changePosition);
        oldServiceBean.setEndTime(serviceBean.getEndTime());
        oldServiceBean.setStatus(serviceBean.getStatus());
        oldServiceBean.setStatusName(serviceBean.getStatusName());
        oldServiceBean.setStatusFlag(serviceBean.getStatusFlag());
        oldServiceBean.setStatusForListName(serviceBean.getStatusForListName());
        oldServiceBean.setStatusNameDown(serviceBean.getStatusNameDown());
        oldServiceBean.setStatusNameUp(serviceBean.getStatusNameUp());
        serviceAdapter.notifyItemChanged(changePosition);
        // Reset afterwards so a repeated reply doesn't patch the row a second time.
        changePosition = -1;
    }

    /**
     * MAIN thread mode lets refresh() touch the adapter and views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotify(ReceiveNotifyEvent data) {
        refresh();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
