package com.midevia.guard.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.MyFollowAdapter;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.MyFollowBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.MyFollowContract;
import com.midevia.guard.databinding.ActivityMyFollowBinding;
import com.midevia.guard.presenter.MyFollowPresenter;
import com.midevia.guard.web.WebActivity;
import com.midevia.guard.wiget.EmptyView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFollowActivity extends BaseMvpActivity<ActivityMyFollowBinding, MyFollowPresenter>
        implements MyFollowContract.View {

    /**
     * One-based page number; pageSize doubles as the threshold for spotting the last page.
     */
    int pageIndex = 1;
    int pageSize = 20;
    MyFollowAdapter followAdapter;
    List<MyFollowBean> followBeans = new ArrayList<>();

    @Override
    public ActivityMyFollowBinding getViewBinding() {
        return ActivityMyFollowBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("我的关注");
        mPresenter = new MyFollowPresenter();
        mPresenter.attachView(this);

        mBinding.srlData.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets to page 1 and empties the list before asking, so the reply is appended
                // onto an empty list, and re-enables load-more that a short page may have turned
                // off.
                pageIndex = 1;
                followBeans.clear();
                followAdapter.notifyDataSetChanged();
                mBinding.srlData.setEnableLoadMore(true);
                getData();
            }
        });
        mBinding.srlData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before the request, so the next page is the one asked for.
                pageIndex++;
                getData();
            }
        });
        followAdapter = new MyFollowAdapter();
        EmptyView emptyView = new EmptyView(this);
        followAdapter.setEmptyView(emptyView);
        // The adapter is handed this same list, which is why the class mutates followBeans and
        // then calls notify methods.
        followAdapter.setNewInstance(followBeans);
        followAdapter.addChildClickViewIds(R.id.tv_follow);
        followAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Request body is JSON with the item's targetId and type 1, sent through the
                // presenter.
                JSONObject object = new JSONObject();
                try {
                    object.put("targetId", followBeans.get(position).getTargetId());
                    object.put("type", 1);
                    mPresenter.operate(RequestBody.create(object.toString(), Constant.TYPE_JSON));
                } catch (JSONException e) {
                    throw new RuntimeException(e);
                }
                // Flips the status locally without waiting for a reply: abs(status - 1) maps 1 to
                // 0 and 0 to 1; operateCallBack is empty, so the reply does not touch the item.
                followBeans.get(position).setStatus(Math.abs(followBeans.get(position).getStatus() - 1));
                followAdapter.notifyItemChanged(position);
            }
        });
        followAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Relative page path built from the item's targetId plus longitude and latitude
                // read from the "USER" preferences.
                String url = "expertDetail?professorId=" + followBeans.get(position).getTargetId()
                        + "&longitude=" + SPUtils.getInstance("USER").getString("LONGITUDE")
                        + "&latitude=" + SPUtils.getInstance("USER").getString("LATITUDE");
                Intent intent = new Intent(MyFollowActivity.this, WebActivity.class).putExtra("url", url);
                startActivity(intent);
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvData.setLayoutManager(linearLayoutManager);
        mBinding.rvData.setAdapter(followAdapter);

        // Loads the first page without waiting for a pull.
        getData();
    }

    private void getData() {
        mPresenter.getMyCollect(pageIndex, pageSize);
    }

    @Override
    public void getCallBack(List<MyFollowBean> list) {
        // Both finish calls run because this one callback answers refresh and load-more alike.
        mBinding.srlData.finishRefresh();
        mBinding.srlData.finishLoadMore();
        if (!CollectionUtils.isEmpty(list)) {
            // With pageSize 20, a reply of 13 items marks the last page and turns load-more off; a
            // full 20 keeps it on, and a following empty reply turns it off.
            if (list.size() < pageSize) {
                mBinding.srlData.setEnableLoadMore(false);
            }
            followBeans.addAll(list);
        } else {
            mBinding.srlData.setEnableLoadMore(false);
        }
        followAdapter.notifyDataSetChanged();
    }

    @Override
    public void operateCallBack() {
    }
}
