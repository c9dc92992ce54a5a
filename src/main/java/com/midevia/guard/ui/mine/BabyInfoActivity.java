/*
 * Shows the user's baby profiles page by page, with a slide-out edit/delete menu on each row and,
 * when launched with fromSelect, a single selection returned to the caller. init attaches the
 * presenter, builds the adapter over babyInfoBeans, requests page 1 and wires the listeners.
 * babyInfoCallBack appends each page and turns load-more off once a page comes back short or null.
 * Pull-to-refresh and result code 5 both clear the list and restart at page 1. openPosition
 * records which row's menu is slid out; scrolling, resuming, row taps and selection close it.
 */
package com.midevia.guard.ui.mine;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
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
import com.midevia.guard.adapter.BabyInfoAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.BabyInfoBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.BabyInfoContract;
import com.midevia.guard.databinding.ActivityBabyInfoBinding;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.BabyInfoPresenter;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.wiget.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 宝贝档案界面
 */
public class BabyInfoActivity extends BaseMvpActivity<ActivityBabyInfoBinding, BabyInfoPresenter> implements BabyInfoContract.View {
    /**
     * Page number sent to the presenter, starting at 1. Load-more adds 1; refresh and result code
     * 5 reset it to 1.
     */
    int pageIndex = 1;
    /**
     * Also the end-of-data threshold: a page with fewer items than this is taken as the last one.
     */
    int pageSize = 10;
    List<BabyInfoBean> babyInfoBeans = new ArrayList<>();
    /**
     * Adapter position of the row whose menu is slid out, or -1 for none. openMenu reads it to
     * close that row before opening another.
     */
    int openPosition = -1;
    /**
     * Set when a delete is confirmed and read by deleteBack once the presenter reports success. It
     * holds one row at a time.
     */
    int deletePosition = -1;
    /**
     * True only with the fromSelect extra; both the row tap and radio handlers check it before
     * changing the selection.
     */
    boolean isFromSelect;
    /**
     * The chosen profile. It is seeded from the "select" extra and returned by tvConfirm.
     */
    BabyInfoBean selectBabyInfoBean;
    LinearLayoutManager linearLayoutManager;
    BabyInfoAdapter babyInfoAdapter;

    @Override
    public ActivityBabyInfoBinding getViewBinding() {
        return ActivityBabyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        // The presenter must be attached before getData, which calls it directly.
        mPresenter = new BabyInfoPresenter();
        mPresenter.attachView(this);
        setTitle("宝贝档案");
        initAdapter();
        getData();
        if (getIntent().getBooleanExtra("fromSelect", false)) {
            mBinding.tvConfirm.setVisibility(View.VISIBLE);
            isFromSelect = true;
            babyInfoAdapter.setSelect(true);
        } else {
            mBinding.tvConfirm.setVisibility(View.GONE);
        }
        // The "select" extra is read whether or not fromSelect is set. The confirm button is
        // enabled only when a bean was actually passed in.
        if (getIntent().getExtras() != null) {
            selectBabyInfoBean = (BabyInfoBean) getIntent().getExtras().getSerializable("select");
            babyInfoAdapter.setSelectBean(selectBabyInfoBean);
            if (selectBabyInfoBean != null) {
                mBinding.tvConfirm.setEnabled(true);
            }
        }
        initListener();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Any open menu is closed on resume, for example after coming back from the edit screen.
        openMenu(-1);
    }

    private void initAdapter() {
        babyInfoAdapter = new BabyInfoAdapter();
        babyInfoAdapter.setNewInstance(babyInfoBeans);
        linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvBabyInfo.setLayoutManager(linearLayoutManager);
        mBinding.rvBabyInfo.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every row, the first included, gets a 15dp gap above it.
                outRect.top = SizeUtils.dp2px(15);
            }
        });
        mBinding.rvBabyInfo.setAdapter(babyInfoAdapter);
    }

    /**
     * 收起当前展开的菜单，并展开 position 处的菜单（-1 表示只收起）
     */
    private void openMenu(int position) {
        ObjectAnimator animatorParent;
        ObjectAnimator animatorCancel;
        LinearLayout llParent;
        LinearLayout llCancel;
        // The previously open row is slid back to 0 over 500ms. findViewByPosition gives null for
        // a row that has scrolled out of view; then nothing is animated and only openPosition is
        // overwritten below.
        if (openPosition != -1) {
            View view = linearLayoutManager.findViewByPosition(openPosition);
            if (view != null) {
                llParent = view.findViewById(R.id.ll_parent);
                llCancel = view.findViewById(R.id.ll_right);
                animatorParent = ObjectAnimator.ofFloat(llParent, "translationX", 0);
                animatorCancel = ObjectAnimator.ofFloat(llCancel, "translationX", 0);
                animatorParent.setDuration(500);
                animatorCancel.setDuration(500);
                animatorParent.start();
                animatorCancel.start();
            }
        }
        // The two layouts of the row are slid by the dp_z_220 dimension together, so the
        // right-hand menu enters as the content moves.
        if (position != -1) {
            View view = linearLayoutManager.findViewByPosition(position);
            llParent = view.findViewById(R.id.ll_parent);
            llCancel = view.findViewById(R.id.ll_right);
            // Only a row at rest (translationX 0) is slid out, so a row that is already shifted is
            // not animated again.
            if (llParent.getTranslationX() == 0) {
                animatorParent = ObjectAnimator.ofFloat(llParent, "translationX", 0, getResources().getDimension(R.dimen.dp_z_220));
                animatorCancel = ObjectAnimator.ofFloat(llCancel, "translationX", 0, getResources().getDimension(R.dimen.dp_z_220));
                animatorParent.setDuration(500);
                animatorCancel.setDuration(500);
                animatorParent.start();
                animatorCancel.start();
            }
        }
        // Stored even when position is -1, so a close-only call leaves no row marked open.
        openPosition = position;
    }

    private void getData() {
        // The request body is JSON with pageIndex and pageSize, sent as Constant.TYPE_JSON; the
        // list comes back through babyInfoCallBack.
        JSONObject object = new JSONObject();
        try {
            object.put("pageIndex", pageIndex);
            object.put("pageSize", pageSize);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        mPresenter.getBabyInfoList(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON));
    }

    @Override
    public void babyInfoCallBack(List<BabyInfoBean> list) {
        // Both indicators are stopped because this method answers refresh and load-more alike.
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        if (list != null) {
            // Example with pageSize 10: a page of 7 turns load-more off. A full page of 10 leaves
            // it on, and if the next page is empty, that call turns it off.
            if (list.size() < pageSize)
                mBinding.srlData.setEnableLoadMore(false);
            // Pages are appended, never replaced; refresh and result code 5 clear the list before
            // asking for page 1.
            babyInfoBeans.addAll(list);
            babyInfoAdapter.notifyDataSetChanged();
        } else {
            // A null page stops load-more and leaves the rows already shown.
            mBinding.srlData.setEnableLoadMore(false);
        }
    }

    @Override
    public void deleteBack() {
        // Removes the row remembered when the delete was confirmed, and notifyItemRemoved animates
        // just that row away.
        babyInfoBeans.remove(deletePosition);
        babyInfoAdapter.notifyItemRemoved(deletePosition);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 5 reloads from scratch, the same way pull-to-refresh does.
        if (resultCode == 5) {
            babyInfoBeans.clear();
            babyInfoAdapter.notifyDataSetChanged();
            pageIndex = 1;
            mBinding.srlData.setEnableLoadMore(true);
            getData();
        }
    }

    private void initListener() {
        // Only views registered here reach the child-click listener below.
        babyInfoAdapter.addChildClickViewIds(R.id.iv_more, R.id.tv_edit, R.id.tv_delete, R.id.rb_select);

        babyInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                switch (view.getId()) {
                    case R.id.iv_more:
                        // Opens this row's menu and closes any other one that is open.
                        openMenu(i);
                        break;
                    case R.id.tv_edit:
                        // Edit passes the bean as "data" with type 1; the add button opens the
                        // same screen with type 0.
                        mResultLauncher.launch(new Intent(BabyInfoActivity.this, CreateBabyInfoActivity.class).putExtra("data", babyInfoBeans.get(i)).putExtra("type", 1));
                        break;
                    case R.id.tv_delete:
                        // Nothing is sent until the dialog is confirmed.
                        ConfirmDialog confirmDialog = new ConfirmDialog();
                        confirmDialog.setContent("是否确定删除该档案？");
                        confirmDialog.setConfirmListener(new ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                // Recorded before the request so that deleteBack removes the
                                // matching row.
                                deletePosition = i;
                                mPresenter.delete(babyInfoBeans.get(i).getId() + "");
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        confirmDialog.show(getSupportFragmentManager(), "delete");
                        break;
                    case R.id.rb_select:
                        // Choosing by the radio button behaves the same as tapping the row.
                        if (isFromSelect) {
                            mBinding.tvConfirm.setEnabled(true);
                            selectBabyInfoBean = babyInfoBeans.get(i);
                            babyInfoAdapter.setSelectBean(selectBabyInfoBean);
                            // A full redraw lets every row compare itself with the new selectBean,
                            // so the old choice no longer shows as selected.
                            babyInfoAdapter.notifyDataSetChanged();
                        }
                        openMenu(-1);
                        break;
                }
            }
        });

        babyInfoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                // Outside select mode, a tap only closes the open menu.
                if (isFromSelect) {
                    mBinding.tvConfirm.setEnabled(true);
                    selectBabyInfoBean = babyInfoBeans.get(i);
                    babyInfoAdapter.setSelectBean(selectBabyInfoBean);
                    babyInfoAdapter.notifyDataSetChanged();
                }
                openMenu(-1);
            }
        });
        mBinding.nsvData.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View view, int i, int i1, int i2, int i3) {
                // Any scroll closes the open menu.
                openMenu(-1);
            }
        });
        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears, goes back to page 1 and re-enables load-more, since a short page may
                // have turned it off.
                babyInfoBeans.clear();
                babyInfoAdapter.notifyDataSetChanged();
                pageIndex = 1;
                mBinding.srlData.setEnableLoadMore(true);
                getData();
            }
        });

        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page; babyInfoCallBack appends it.
                pageIndex += 1;
                getData();
            }
        });
        mBinding.tvConfirm.setOnClickListener(view -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // The caller gets the chosen bean under "select" with result code 3.
            bundle.putSerializable("select", selectBabyInfoBean);
            intent.putExtras(bundle);
            setResult(3, intent);
            finish();
        });

        mBinding.llAdd.setOnClickListener(view -> {
            // When exactly five profiles are listed, a toast appears instead of opening the create
            // screen.
            if (babyInfoBeans.size() == 5) {
                MyToastUtils.showToast("最多添加五个服务对象");
            } else {
                mResultLauncher.launch(new Intent(this, CreateBabyInfoActivity.class).putExtra("type", 0));
            }

        });
    }
}
