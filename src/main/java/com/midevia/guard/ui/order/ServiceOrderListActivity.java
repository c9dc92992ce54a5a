/*
 * Shows a paged list of service orders for the doctor id passed in the "id" extra, fetched through
 * ServicePresenter with a JSON body and appended by dataCallBack to one list that the adapter
 * shares. Pull-to-refresh and each ReceiveNotifyEvent from EventBus clear that list and reload
 * page 1. Tapping a row's detail view opens ServiceOrderActivity for it. The check-in view asks
 * for confirmation and then requests the row's status plus one; changeCallBack copies the returned
 * status fields into the row recorded in changePosition. init registers with EventBus and
 * onDestroy unregisters.
 */
package com.midevia.guard.ui.order;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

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
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.ServiceContract;
import com.midevia.guard.databinding.ActivityServiceOrderListBinding;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.ServicePresenter;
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

public class ServiceOrderListActivity extends BaseMvpActivity<ActivityServiceOrderListBinding, ServicePresenter> implements ServiceContract.View {


    /**
     * The adapter gets this same list instance through setNewInstance, so the screen updates by
     * adding to or clearing it and then notifying; assigning a new list here would leave the
     * adapter showing the old one.
     */
    List<ServiceBean> serviceBeans = new ArrayList<>();

    ServiceAdapter serviceAdapter;

    /**
     * Page number sent in each request; refresh sets it back to 1.
     */
    int pageIndex = 1;

    /**
     * Also the threshold in dataCallBack: a page with fewer rows than this turns load-more off.
     */
    int pageSize = 10;

    String doctorId;

    /**
     * Index of the row whose status change is waiting for changeCallBack; -1 means none is
     * pending.
     */
    int changePosition = -1;

    @Override
    public ActivityServiceOrderListBinding getViewBinding() {
        return ActivityServiceOrderListBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        doctorId = getIntent().getStringExtra("id");
        setTitle("服务单列表");
        // Matched by the unregister in onDestroy; receiveNotify only fires while registered.
        EventBus.getDefault().register(this);
        // The presenter must be created and attached before getData runs at the end of init, since
        // getData calls it.
        mPresenter = new ServicePresenter();
        mPresenter.attachView(this);
        serviceAdapter = new ServiceAdapter();
        serviceAdapter.setNewInstance(serviceBeans);
        EmptyView emptyView = new EmptyView(this);
        // Shown by the adapter whenever the list is empty, such as before the first page arrives.
        serviceAdapter.setEmptyView(emptyView);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvService.setLayoutManager(layoutManager);
        mBinding.rvService.setAdapter(serviceAdapter);
        mBinding.rvService.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every item, including the first, gets a 10dp gap above it.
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
        // Only these two child views report clicks, and the listener treats every id other than
        // tv_detail as check-in, so a new id here needs its own branch.
        serviceAdapter.addChildClickViewIds(R.id.tv_detail,R.id.tv_check_in);
        serviceAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (view.getId()==R.id.tv_detail)
                {
                    Intent intent = new Intent(ServiceOrderListActivity.this, ServiceOrderActivity.class).putExtra("id", serviceBeans.get(position).getId());
                    startActivity(intent);
                }else{
                    ConfirmDialog confirmDialog = new ConfirmDialog();
                    confirmDialog.setContent("是否"+serviceBeans.get(position).getStatusName());
                    confirmDialog.setConfirmListener(new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Records the row so changeCallBack knows what to update; confirming
                            // on another row before the reply arrives overwrites it.
                            changePosition = position;
                            // move the service to its next status
                            mPresenter.changeServiceStatus(serviceBeans.get(position).getId(), serviceBeans.get(position).getStatus()+1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    confirmDialog.show(getSupportFragmentManager(),"confirm");

                }
            }
        });
        getData();
    }

    /**
     * Sends a body such as {"pageSize":10,"pageIndex":1,"doctorId":...}; the rows come back
     * through dataCallBack, and a JSONException is rethrown unchecked.
     */
    private void getData() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageSize", pageSize);
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("doctorId", doctorId);
            mPresenter.getService(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));

        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    private void refresh() {
        // The list is cleared (and the adapter told) and pageIndex reset before the request, so the
        // response lands in an empty list as page 1.
        serviceBeans.clear();
        serviceAdapter.notifyDataSetChanged();
        pageIndex = 1;
        // A status reply still on its way has no row left to update; the reload shows its status.
        changePosition = -1;
        // dataCallBack turns this off again if the new first page is short or empty.
        mBinding.srlData.setEnableLoadMore(true);
        getData();
    }

    @Override
    public void dataCallBack(List<ServiceBean> serviceBeans) {
        // Both are finished because either indicator may be running when the reply arrives.
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        // A null or empty page leaves the list unchanged and turns load-more off.
        if (CollectionUtils.isEmpty(serviceBeans)) {
            mBinding.srlData.setEnableLoadMore(false);

        } else {


            // For example 7 rows with pageSize 10 marks this as the last page.
            if (serviceBeans.size() < pageSize) {
                mBinding.srlData.setEnableLoadMore(false);
            }

            this.serviceBeans.addAll(serviceBeans);

            serviceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void changeCallBack(ServiceBean bean) {
        // Ignores a reply when nothing is pending, such as after refresh cleared changePosition.
        if (-1==changePosition)
        {
            return;
        }
        // Only the end time and status fields are copied into the existing row; its other fields
        // stay as they were.
        ServiceBean serviceBean = serviceBeans.get(changePosition);
        serviceBean.setEndTime(bean.getEndTime());
        serviceBean.setStatus(bean.getStatus());
        serviceBean.setStatusName(bean.getStatusName());
        serviceBean.setStatusFlag(bean.getStatusFlag());
        serviceBean.setStatusForListName(bean.getStatusForListName());
        serviceBean.setStatusNameDown(bean.getStatusNameDown());
        serviceBean.setStatusNameUp(bean.getStatusNameUp());
        serviceAdapter.notifyItemChanged(changePosition);
        // Reset so a repeated reply is not applied again.
        changePosition =-1;
    }

    /**
     * Delivered on the main thread, as the view updates in refresh require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotify(ReceiveNotifyEvent e)
    {
        refresh();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
