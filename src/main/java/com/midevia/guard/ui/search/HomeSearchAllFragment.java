/*
 * Runs the "all" search page: a two-column article preview and an expert list filled from a single
 * combined query. Each SearchEvent stores the keyword and asks the presenter to search with the
 * saved location. The results come back through searchCallBack. That callback shows or hides each
 * section, tells the activity when nothing was found, and otherwise saves the keyword to history.
 * Item taps open WebActivity with a relative page path, and the "see all" links switch the
 * activity's pager.
 */
package com.midevia.guard.ui.search;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.reflect.TypeToken;
import com.midevia.guard.adapter.HomeSearchArticleAdapter;
import com.midevia.guard.adapter.HomeSearchDoctorAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.HomeSearchArticleBean;
import com.midevia.guard.bean.HomeSearchDoctorBean;
import com.midevia.guard.bean.SearchAllBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.HomeSearchAllContract;
import com.midevia.guard.databinding.FragmentHomeSearchAllBinding;
import com.midevia.guard.event.SearchEvent;
import com.midevia.guard.presenter.HomeSearchAllPresenter;
import com.midevia.guard.web.WebActivity;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 搜索-全部
 * Shows a short preview of both articles and experts, and is the only place that records search
 * history.
 */
public class HomeSearchAllFragment extends BaseMvpFragment<FragmentHomeSearchAllBinding, HomeSearchAllPresenter>
        implements HomeSearchAllContract.View {

    HomeSearchArticleAdapter homeSearchArticleAdapter;
    HomeSearchDoctorAdapter doctorAdapter;
    /**
     * The keyword of the latest search. It is kept so that saveHistory, run from the callback,
     * knows what to record.
     */
    String keyWord;

    @Override
    public FragmentHomeSearchAllBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeSearchAllBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        mPresenter = new HomeSearchAllPresenter();
        mPresenter.attachView(this);

        // Registered here and unregistered in onDestroy, so events reach this fragment only while
        // it exists.
        EventBus.getDefault().register(this);

        homeSearchArticleAdapter = new HomeSearchArticleAdapter();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        mBinding.rvArticle.setLayoutManager(gridLayoutManager);
        mBinding.rvArticle.setAdapter(homeSearchArticleAdapter);
        // A type of 1 opens the video page; any other type opens the article page. Both are keyed
        // by the item id.
        homeSearchArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                HomeSearchArticleBean homeSearchArticleBean = (HomeSearchArticleBean) baseQuickAdapter.getData().get(i);
                if (homeSearchArticleBean.getType() == 1) {
                    intent.putExtra("url", "informationVideo?id=" + homeSearchArticleBean.getId());
                } else {
                    intent.putExtra("url", "informationArticle?id=" + homeSearchArticleBean.getId());
                }
                startActivity(intent);
            }
        });

        doctorAdapter = new HomeSearchDoctorAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mBinding.rvDoctor.setLayoutManager(linearLayoutManager);
        mBinding.rvDoctor.setAdapter(doctorAdapter);
        // Index 1 is the experts page in the activity's fragment order.
        mBinding.tvAllDoctor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeSearchActivity) getActivity()).changeType(1);
            }
        });
        // The expert page path carries the professor id and the saved longitude and latitude, read
        // from preferences at tap time.
        doctorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
                String url = "expertDetail?professorId=" + ((HomeSearchDoctorBean) baseQuickAdapter.getData().get(i)).getProfessorId()
                        + "&longitude=" + SPUtils.getInstance("USER").getString("LONGITUDE")
                        + "&latitude=" + SPUtils.getInstance("USER").getString("LATITUDE");
                Intent intent = new Intent(getActivity(), WebActivity.class).putExtra("url", url);
                startActivity(intent);
            }
        });

        mBinding.tvAllArticle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((HomeSearchActivity) getActivity()).changeType(2);
            }
        });
    }

    /**
     * Runs on the main thread because the presenter and view are used from here. The location
     * values are sent as stored strings.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearch(SearchEvent event) {
        keyWord = event.getSearchText();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("latitude", SPUtils.getInstance("USER").getString("LATITUDE"));
            jsonObject.put("longitude", SPUtils.getInstance("USER").getString("LONGITUDE"));
            // An empty keyword is left out of the request, so the search runs with location only.
            if (!StringUtils.isEmpty(event.getSearchText())) {
                jsonObject.put("keyword", event.getSearchText());
            }
            RequestBody body = RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON);
            mPresenter.search(body);
        } catch (JSONException e) {
            // A failed JSON put surfaces as an unchecked crash instead of a silent no-op.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void searchCallBack(SearchAllBean bean) {
        // The only case that triggers the screen-wide empty view. History is saved only when at
        // least one list has results.
        if (CollectionUtils.isEmpty(bean.getArticleInfoDtoList()) && CollectionUtils.isEmpty(bean.getProfessorDtoList())) {
            ((HomeSearchActivity) getActivity()).setNoData();
        } else {
            saveHistory();
        }

        if (!CollectionUtils.isEmpty(bean.getArticleInfoDtoList())) {
            mBinding.llArticle.setVisibility(View.VISIBLE);
            homeSearchArticleAdapter.setNewInstance(bean.getArticleInfoDtoList());
            homeSearchArticleAdapter.notifyDataSetChanged();
            // The "see all" link appears only when a preview has exactly three items. With two, or
            // with four, it stays hidden.
            if (bean.getArticleInfoDtoList().size() == 3) {
                mBinding.tvAllArticle.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvAllArticle.setVisibility(View.GONE);
            }
        } else {
            mBinding.llArticle.setVisibility(View.GONE);
        }

        if (!CollectionUtils.isEmpty(bean.getProfessorDtoList())) {
            mBinding.llDoctor.setVisibility(View.VISIBLE);
            doctorAdapter.setNewInstance(bean.getProfessorDtoList());
            doctorAdapter.notifyDataSetChanged();
            if (bean.getProfessorDtoList().size() == 3) {
                mBinding.tvAllDoctor.setVisibility(View.VISIBLE);
            } else {
                mBinding.tvAllDoctor.setVisibility(View.GONE);
            }
        } else {
            mBinding.llDoctor.setVisibility(View.GONE);
        }
    }

    /**
     * Keeps at most six entries, newest first, without duplicates. For example, a search for "c"
     * on [a,b,c,d,e,f] gives [c,a,b,d,e,f]. A search for "g" on that list gives [g,a,b,c,d,e,f],
     * which has seven items, so index 6 ("f") is dropped.
     */
    private void saveHistory() {
        if (StringUtils.isEmpty(keyWord)) {
            return;
        }
        List<String> list = GsonUtils.fromJson(com.tencent.qcloud.tuicore.util.SPUtils.getInstance("USER").getString("SEARCH_HISTORY"), new TypeToken<List<String>>() {
        }.getType());
        if (list == null) {
            list = new ArrayList<>();
        }
        if (list.contains(keyWord)) {
            list.remove(keyWord);
        }
        list.add(0, keyWord);
        // The list held at most six items before the add, so removing one entry is enough to get
        // back to six.
        if (list.size() > 6) {
            list.remove(6);
        }
        SPUtils.getInstance("USER").put("SEARCH_HISTORY", GsonUtils.toJson(list));
    }

    /**
     * Without this, EventBus would keep the destroyed fragment registered and go on calling
     * onSearch on it.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
