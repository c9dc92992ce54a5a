/*
 * Lists the user's service addresses a page at a time and lets the user add, edit, delete or, when
 * opened for selection, pick one. init builds the adapter, attaches the presenter and reads the
 * launch extras before the first getData call. The presenter answers through locationListCallBack,
 * which appends to serviceLocateBeans. pageIndex, openPosition and selectLocateBean are shared by
 * the click, scroll and refresh handlers, and each handler that changes the list or the selection
 * also notifies the adapter. A result code of 2 reaching onActivityResult and a pull to refresh
 * both restart from page 1.
 */
package com.midevia.guard.ui.mine;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.ServiceLocationAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.ServiceLocateBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.ServiceLocationContract;
import com.midevia.guard.databinding.ActivityServiceLocationBinding;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.ServiceLocationPresenter;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class ServiceLocationActivity extends BaseMvpActivity<ActivityServiceLocationBinding, ServiceLocationPresenter> implements ServiceLocationContract.View {

    /**
     * Rows shown by the adapter. initAdapter hands this list to the adapter, and every later
     * change to it here is followed by a notify call so the view matches.
     */
    List<ServiceLocateBean> serviceLocateBeans = new ArrayList<>();
    ServiceLocationAdapter serviceLocationAdapter;

    private LinearLayoutManager linearLayoutManager;
    /**
     * Adapter position of the row whose menu is slid open, or -1 when none is; openMenu is the
     * only method that writes it.
     */
    int openPosition = -1;
    /**
     * Rows requested per page. A page shorter than this marks the end of the list: for example, 7
     * rows back with pageSize 10 turns load more off.
     */
    int pageSize = 10;
    /**
     * Page number sent to the server, starting at 1. Load more increments it, and a refresh or an
     * editor result resets it to 1.
     */
    int pageIndex = 1;
    /**
     * True only when the activity is launched with the fromSelect extra; tapping a row changes the
     * selection only in this mode.
     */
    boolean isFromSelect;

    /**
     * The chosen address, returned under the select key when confirm is tapped; null when nothing
     * is chosen.
     */
    ServiceLocateBean selectLocateBean;

    @Override
    public ActivityServiceLocationBinding getViewBinding() {
        return ActivityServiceLocationBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("服务地址");
        // The adapter is built first because the launch extras below call setSelect and
        // setServiceLocateBean on it.
        initAdapter();
        mBinding.llAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ServiceLocationActivity.this, EditServiceLocateActivity.class);
                mResultLauncher.launch(intent);
            }
        });

        // The presenter must be attached before getData runs at the end of init, because getData
        // calls it.
        mPresenter = new ServiceLocationPresenter();
        mPresenter.attachView(this);

        if (getIntent().getBooleanExtra("fromSelect", false)){
            mBinding.tvConfirm.setVisibility(View.VISIBLE);
            isFromSelect = true;

            serviceLocationAdapter.setSelect(true);
        }else {
            mBinding.tvConfirm.setVisibility(View.GONE);
        }

        if (getIntent().getExtras() != null){
            // getSerializable gives null when the extras hold no select entry, and the enabled
            // state of confirm is then left unchanged.
            selectLocateBean = (ServiceLocateBean) getIntent().getExtras().getSerializable("select");
            serviceLocationAdapter.setServiceLocateBean(selectLocateBean);

            if (selectLocateBean != null){
                mBinding.tvConfirm.setEnabled(true);
            }
        }

        initListener();
        getData();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Closes any row menu that is still open when the screen comes back, for example on return
        // from the editor.
        openMenu(-1);
    }

    private void initListener(){
        mBinding.nsvData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Any scroll of nsvData, in any direction, closes the open row menu.
                openMenu(-1);
            }
        });

        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts over with page 1 and an empty list. Load more is switched back on in case
                // the last fetch turned it off.
                pageIndex = 1;
                serviceLocateBeans.clear();
                serviceLocationAdapter.notifyDataSetChanged();
                mBinding.srlData.setEnableLoadMore(true);
                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; locationListCallBack appends it and ends the loading
                // state.
                pageIndex++;
                getData();
            }
        });
        mBinding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("select", selectLocateBean);
                intent.putExtras(bundle);
                // Returns with result code 2 and whatever selectLocateBean holds, null included,
                // under the select key.
                setResult(2, intent);
                finish();
            }
        });
    }

    private void getData(){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
            // Sends pageIndex and pageSize as a JSON body with the media type Constant.TYPE_JSON;
            // the reply comes back through locationListCallBack.
            mPresenter.getLocateList(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            // A JSONException is rethrown unchecked, so the request is never sent in that case.
            throw new RuntimeException(e);
        }
    }

    private void initAdapter(){
        serviceLocationAdapter = new ServiceLocationAdapter();
        serviceLocationAdapter.setNewInstance(serviceLocateBeans);

        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvLocate.setLayoutManager(linearLayoutManager);
        mBinding.rvLocate.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Puts a 15 dp gap above every row, the first row included.
                outRect.top = SizeUtils.dp2px(15);
            }
        });
        mBinding.rvLocate.setAdapter(serviceLocationAdapter);

        // Only these child ids reach the child click listener below.
        serviceLocationAdapter.addChildClickViewIds(R.id.iv_more, R.id.tv_edit, R.id.tv_delete, R.id.rb_select);
        serviceLocationAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                switch (view.getId()){
                    case R.id.iv_more:
                        // Closes the previous menu, if one is open, and slides this row's menu
                        // open.
                        openMenu(position);
                        break;
                    case R.id.tv_edit:
                        Intent intent = new Intent(ServiceLocationActivity.this, EditServiceLocateActivity.class);
                        Bundle bundle = new Bundle();
                        // The editor receives this row's bean under data. A result code of 2 from
                        // it then reloads the list from page 1.
                        bundle.putSerializable("data", serviceLocateBeans.get(position));
                        intent.putExtras(bundle);
                        mResultLauncher.launch(intent);
                        break;
                    case R.id.tv_delete:
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        confirmDialog.setContent("是否确定删除该服务地址？");
                        confirmDialog.setConfirmListener(new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // The id is read before the row is removed. The row leaves the
                                // list at once, without waiting for deleteCallBack, and a
                                // selection of it goes with it.
                                mPresenter.deleteServiceLocation(serviceLocateBeans.get(position).getId());
                                if (selectLocateBean != null && serviceLocateBeans.get(position).getId().equals(selectLocateBean.getId())){
                                    selectLocateBean = null;
                                    serviceLocationAdapter.setServiceLocateBean(null);
                                    mBinding.tvConfirm.setEnabled(false);
                                }
                                serviceLocateBeans.remove(position);
                                serviceLocationAdapter.notifyItemRemoved(position);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        confirmDialog.show(getSupportFragmentManager(), "delete");
                        break;
                    // Tapping rb_select acts the same as tapping the whole row (below): it selects
                    // the row only in selection mode, and closes any open menu in either mode.
                    case R.id.rb_select:
                        if (isFromSelect){
                            mBinding.tvConfirm.setEnabled(true);
                            selectLocateBean = serviceLocateBeans.get(position);
                            serviceLocationAdapter.setServiceLocateBean(selectLocateBean);
                            serviceLocationAdapter.notifyDataSetChanged();
                        }

                        openMenu(-1);
                        break;
                }
            }
        });

        serviceLocationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                if (isFromSelect){
                    mBinding.tvConfirm.setEnabled(true);
                    selectLocateBean = serviceLocateBeans.get(i);
                    serviceLocationAdapter.setServiceLocateBean(selectLocateBean);
                    serviceLocationAdapter.notifyDataSetChanged();
                }

                openMenu(-1);
            }
        });
    }

    // Slides the previously opened item back and opens the item at position; -1 only closes.
    private void openMenu(int position){
        // The old row is closed only if it is still laid out. findViewByPosition returns null for
        // a row that is off screen, and that row is then left as it is.
        if (openPosition != -1){
            View lastItemView = linearLayoutManager.findViewByPosition(openPosition);
            if (lastItemView != null){
                LinearLayout leftLayout = lastItemView.findViewById(R.id.ll_parent);
                LinearLayout rightLayout = lastItemView.findViewById(R.id.ll_right);

                // Both halves animate back to translationX 0 over 500 ms, starting from their
                // current offset.
                ObjectAnimator left = ObjectAnimator.ofFloat(leftLayout, "translationX", 0);
                ObjectAnimator right = ObjectAnimator.ofFloat(rightLayout, "translationX", 0);
                left.setDuration(500);
                right.setDuration(500);

                left.start();
                right.start();
            }
        }

        if (position != -1){
            View view = linearLayoutManager.findViewByPosition(position);
            LinearLayout leftLayout = view.findViewById(R.id.ll_parent);
            LinearLayout rightLayout = view.findViewById(R.id.ll_right);

            // A row whose left half is already moved away from 0 is not animated again, but it
            // still becomes openPosition.
            if (leftLayout.getTranslationX() == 0){
                // Slides both halves by the R.dimen.dp_z_220 dimension over 500 ms.
                ObjectAnimator left = ObjectAnimator.ofFloat(leftLayout, "translationX", 0, getResources().getDimension(R.dimen.dp_z_220));
                ObjectAnimator right = ObjectAnimator.ofFloat(rightLayout, "translationX", 0, getResources().getDimension(R.dimen.dp_z_220));
                left.setDuration(500);
                right.setDuration(500);

                left.start();
                right.start();
            }
        }

        // The position is recorded even when it is -1, so the next call finds nothing to close.
        openPosition = position;

    }

    @Override
    public void locationListCallBack(List<ServiceLocateBean> data) {
        // Both loading states end on every reply, whether a refresh or a load more started the
        // request.
        mBinding.srlData.finishLoadMore();
        mBinding.srlData.finishRefresh();

        if (data != null){
            // A short page, or a null list, counts as the last page. Load more stays off until a
            // refresh or an editor result turns it back on.
            if (data.size() < pageSize){
                mBinding.srlData.setEnableLoadMore(false);
            }

            // New rows are appended. A refresh therefore relies on the list being cleared before
            // the request is sent.
            serviceLocateBeans.addAll(data);
            serviceLocationAdapter.notifyDataSetChanged();
        }else {
            mBinding.srlData.setEnableLoadMore(false);
        }
    }

    @Override
    public void deleteCallBack() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result of 2 from the editor reloads from page 1 with load more switched back on.
        if (resultCode == 2){
            pageIndex = 1;
            serviceLocateBeans.clear();
            serviceLocationAdapter.notifyDataSetChanged();
            mBinding.srlData.setEnableLoadMore(true);
            getData();
        }
    }
}
