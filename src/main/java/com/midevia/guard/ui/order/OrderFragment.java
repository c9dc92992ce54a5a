/*
 * Shows a paged list of orders, optionally filtered by a status passed in as an argument, and
 * renders it from one list that is shared with the adapter. Pull-to-refresh, RefreshOrderEvent and
 * queryBack reset to page 1, clear the list and request again, while load-more asks for the next
 * page; orderListCallBack appends each result. A Timer posts a message every second to a
 * main-looper handler, which redraws the rows. An item's action opens a payment or comment flow
 * depending on its status. A chosen pay type goes to the presenter, payBack hands the result to
 * PayUtils, and PayCompleteEvent starts a status query whose queryBack reloads the list.
 */
package com.midevia.guard.ui.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.OrderAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.OrderDetailBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.OrderContract;
import com.midevia.guard.databinding.FragmentOrderBinding;
import com.midevia.guard.event.PayCompleteEvent;
import com.midevia.guard.event.RefreshOrderEvent;
import com.midevia.guard.inter.DialogListener;
import com.midevia.guard.presenter.OrderPresenter;
import com.midevia.guard.util.PayUtils;
import com.midevia.guard.wiget.EmptyView;
import com.midevia.guard.wiget.dialog.SelectPayTypeDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderFragment extends BaseMvpFragment<FragmentOrderBinding, OrderPresenter> implements OrderContract.View {


    /**
     * pageIndex starts at 1. Any response with fewer than pageSize items turns load-more off.
     */
    int pageSize = 10, pageIndex = 1;
    /**
     * -1 means no filter: getData then leaves out the "status" field.
     */
    int type = -1;
    Timer timer;
    OrderAdapter orderAdapter;
    /**
     * This same instance is handed to the adapter in initAdapter, so the fragment changes it in
     * place and only calls notifyDataSetChanged. Assigning a new list would leave the adapter
     * showing the old one.
     */
    List<OrderDetailBean> orderBeans = new ArrayList<>();

    /**
     * Set when the pay action is tapped; showPayType and payComplete read it.
     */
    OrderDetailBean payOrderBean;

    /**
     * The type is kept in the arguments Bundle so it survives fragment recreation; initView reads
     * it back with a default of -1.
     */
    public static OrderFragment newInstance(int type) {
        OrderFragment fragment = new OrderFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public FragmentOrderBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentOrderBinding.inflate(inflater);
    }

    @SuppressLint("HandlerLeak")
    @Override
    protected void initView() {
        timer = new Timer();
        EventBus.getDefault().register(this);
        if (getArguments() != null) {
            type = getArguments().getInt("type", -1);
        }
        initAdapter();
        // The handler is bound to the main looper, so handleMessage touches the adapter on the UI
        // thread even though the TimerTask runs on the Timer's own thread.
        MyHandler myHandler = new MyHandler(getActivity().getMainLooper(), this);
        // The presenter must be attached before the first getData call at the end of initView.
        mPresenter = new OrderPresenter();
        mPresenter.attachView(this);
        // refresh the list every second
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Message.obtain(myHandler).sendToTarget();
            }
        }, 0, 1000);
        getData();
    }


    private void initAdapter() {
        orderAdapter = new OrderAdapter();
        orderAdapter.setNewInstance(orderBeans);
        EmptyView emptyView = new EmptyView(getActivity());
        orderAdapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvOrder.setLayoutManager(linearLayoutManager);
        mBinding.rvOrder.setAdapter(orderAdapter);
        mBinding.rvOrder.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row except the first gets a 12dp top gap, so the list starts flush and the
                // items after it are spaced apart.
                if (parent.getChildLayoutPosition(view) != 0) {
                    outRect.top = SizeUtils.dp2px(12);
                }
            }
        });
        mBinding.srlOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after the first page pageIndex becomes 2, and the next request
                // sends pageIndex 2 with pageSize 10.
                pageIndex++;
                getData();
            }
        });
        mBinding.srlOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled because an earlier short or empty page may have turned
                // it off.
                mBinding.srlOrder.setEnableLoadMore(true);
                pageIndex = 1;
                // The list is cleared before requesting, so the callback's addAll fills it from
                // empty rather than appending duplicates.
                orderBeans.clear();
                orderAdapter.notifyDataSetChanged();
                getData();
            }
        });

        orderAdapter.addChildClickViewIds(R.id.tv_detail, R.id.tv_action);
        orderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                Intent intent = new Intent();
                switch (view.getId()) {
                    case R.id.tv_detail:
                        intent.setClass(getActivity(), OrderDetailActivity.class);
                        // position indexes orderBeans directly because the adapter holds the same
                        // list.
                        intent.putExtra("id", orderBeans.get(position).getOrderNo());
                        intent.putExtra("type", type);
                        startActivity(intent);
                        break;
                    case R.id.tv_action:
                        // Status 1 keeps the tapped order for the pay dialog and for the later
                        // status query.
                        if (orderBeans.get(position).getStatus() == 1) {
                            payOrderBean = orderBeans.get(position);
                            showPayType();
                        } else if (orderBeans.get(position).getStatus() == 12) {//已完工进行评价
                            intent.setClass(getActivity(), CommentActivity.class);
                            intent.putExtra("order_no", orderBeans.get(position).getOrderNo());
                            intent.putExtra("type", type);
                            startActivity(intent);
                        } else if (orderBeans.get(position).getStatus() == 14){
                            Intent intent1 = new Intent(getActivity(), CommentActivity.class);
                            intent1.putExtra("order_no", orderBeans.get(position).getOrderNo());
                            intent1.putExtra("type", 1);
                            startActivity(intent1);
                        }
                        break;
                }
            }
        });
    }

    private void getData() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("pageSize", pageSize);
            obj.put("pageIndex", pageIndex);
            if (type != -1) {
                obj.put("status", type);
            }
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so getData declares nothing.
            throw new RuntimeException(e);
        }
        // The JSON is sent as a request body with the Constant.TYPE_JSON media type; the result
        // arrives through orderListCallBack.
        mPresenter.getOrder(RequestBody.Companion.create(obj.toString(), Constant.TYPE_JSON));
    }

    @Override
    public void orderListCallBack(List<OrderDetailBean> data) {
        // Both finish calls run whichever gesture started the request, so neither indicator is
        // left spinning.
        mBinding.srlOrder.finishRefresh();
        mBinding.srlOrder.finishLoadMore();
        if (CollectionUtils.isEmpty(data)) {
            mBinding.srlOrder.setEnableLoadMore(false);
        } else {
            // With pageSize 10 and 7 items returned, the 7 are appended and load-more is turned
            // off. A full page of 10 keeps it on, and a following empty response turns it off.
            if (data.size() < pageSize) {
                mBinding.srlOrder.setEnableLoadMore(false);
            }
            orderBeans.addAll(data);
            orderAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Reaches the fragment through a weak reference; as a non-static inner class it still holds
     * the fragment itself, so queued tick messages keep it alive.
     */
    class MyHandler extends Handler {
        WeakReference<OrderFragment> weakReference;

        public MyHandler(@NonNull Looper looper, OrderFragment orderFragment) {
            super(looper);
            weakReference = new WeakReference<OrderFragment>(orderFragment);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Each tick rebinds every visible row without changing the list contents.
            weakReference.get().orderAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void payBack(Object data, int payType) {
        // The presenter's payment data and the pay type are passed on with the host activity,
        // which PayUtils needs to start payment.
        PayUtils.pay(data, payType, getActivity());
    }

    @Override
    public void queryBack() {
        // Load-more is not re-enabled here, because payComplete already did that before the query.
        pageIndex = 1;
        orderBeans.clear();
        orderAdapter.notifyDataSetChanged();
        getData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The EventBus registration and the timer started in initView are both released here.
        EventBus.getDefault().unregister(this);
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * ThreadMode.MAIN delivers the event on the UI thread, whichever thread posted it, so the list
     * and adapter can be changed directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshOrder(RefreshOrderEvent event) {
        mBinding.srlOrder.setEnableLoadMore(true);
        pageIndex = 1;
        orderBeans.clear();
        orderAdapter.notifyDataSetChanged();
        getData();
    }

    private void showPayType() {
        SelectPayTypeDialog dialog = new SelectPayTypeDialog();
        // The dialog shows the amount of the order saved when pay was tapped.
        dialog.setMoney(payOrderBean.getAmount());
        dialog.setListener(new DialogListener() {
            @Override
            public void onConfirm(String data) {
                dialog.dismiss();
                // The dialog returns the selected pay type as a string, which is parsed to an int
                // for the presenter.
                mPresenter.pay(payOrderBean.getOrderNo(), Integer.parseInt(data));
            }

            @Override
            public void onCancel() {
            }
        });
        // The dialog is shown through the host activity's fragment manager under the tag "pay".
        dialog.show(getActivity().getSupportFragmentManager(), "pay");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void payComplete(PayCompleteEvent event) {
        mBinding.srlOrder.setEnableLoadMore(true);
        // Uses the order saved when the pay action was tapped; tabs where pay was not tapped have
        // none and skip the query. queryBack then reloads the list.
        if (payOrderBean != null) {
            mPresenter.queryStatus(payOrderBean.getOrderNo());
        }
    }
}
