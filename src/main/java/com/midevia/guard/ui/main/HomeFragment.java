/*
 * Builds the home tab from four lists: a three-item expert recommendation grid, a paged two-column
 * article feed, a horizontal plan list and a service-card banner, each filled by a HomePresenter
 * callback through HomeContract.View. initView attaches the presenter, registers with EventBus,
 * sets up adapters and listeners, requests the first article page, then either asks for location
 * or loads recommendations straight away, depending on a stored flag. onResume reloads service
 * cards and plans and re-checks location permission each time the tab returns. The "USER" SPUtils
 * store is the shared state: the locator writes coordinates and street to it, and the
 * recommendation links, map screen and location label read them back. EventBus events reload
 * recommendations after a location change and service cards after a status change.
 */
package com.midevia.guard.ui.main;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.MyApp;
import com.midevia.guard.R;
import com.midevia.guard.adapter.HomeArticleAdapter;
import com.midevia.guard.adapter.HomePlanAdapter;
import com.midevia.guard.adapter.HomeRecommendAdapter;
import com.midevia.guard.adapter.HomeServiceAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.HomeArticleBean;
import com.midevia.guard.bean.HomeRecommendBean;
import com.midevia.guard.bean.PlanBean;
import com.midevia.guard.bean.ServiceBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.HomeContract;
import com.midevia.guard.databinding.FragmentHomeBinding;
import com.midevia.guard.event.ChangeMainTabEvent;
import com.midevia.guard.event.LocationChangeEvent;
import com.midevia.guard.event.ReceiveNotifyEvent;
import com.midevia.guard.inter.ConfirmListener;
import com.midevia.guard.presenter.HomePresenter;
import com.midevia.guard.ui.camera.TakePhotoProtocolActivity;
import com.midevia.guard.ui.map.MapActivity;
import com.midevia.guard.ui.order.ServiceOrderActivity;
import com.midevia.guard.ui.search.HomeSearchActivity;
import com.midevia.guard.ui.video.VideoPlayActivity;
import com.midevia.guard.util.PermissionPageManagement;
import com.midevia.guard.web.WebActivity;
import com.midevia.guard.wiget.EmptyView;
import com.midevia.guard.wiget.dialog.ConfirmDialog;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends BaseMvpFragment<FragmentHomeBinding, HomePresenter> implements View.OnClickListener, HomeContract.View {
    HomeRecommendAdapter homeRecommendAdapter;
    HomeArticleAdapter homeArticleAdapter;
    HomePlanAdapter homePlanAdapter;

    /**
     * The article adapter is given this very list object, and the fragment only changes it in
     * place: cleared on refresh, appended per page, then notifyDataSetChanged.
     */
    List<HomeArticleBean> homeArticleBeans = new ArrayList<>();
    /**
     * Shared with the plan adapter the same way; planCallBack replaces its contents rather than
     * the reference.
     */
    List<PlanBean> planBeans = new ArrayList<>();
    /**
     * One-based page number: a refresh resets it to 1 and load-more increments it before the
     * request is built.
     */
    int pageIndex = 1;
    /**
     * Also the end-of-feed test: a page shorter than this turns load-more off in
     * articleListCallBack.
     */
    int pageSize = 10;

    ActivityResultLauncher mResultLauncher;

    @Override
    public FragmentHomeBinding getViewBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeBinding.inflate(inflater);
    }

    @Override
    protected void initView() {
        // The presenter must be attached before any request below, and initAdapter must run before
        // getArticle so the callbacks find their adapters.
        mPresenter = new HomePresenter();
        mPresenter.attachView(this);
        EventBus.getDefault().register(this);

        initAdapter();
        initListener();
        getArticle();
        // 尚未选择位置时，申请定位权限并定位
        if (!SPUtils.getInstance("USER").getBoolean("HAS_SELECT_LOCATION", false)) {
            initLocation();
        } else {
            // A location was already chosen, so the stored coordinates are used as they stand
            // without locating again.
            mPresenter.getRecommendList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read from the store on every resume, so a street written while another screen was open
        // shows on return.
        mBinding.tvLocate.setText(SPUtils.getInstance("USER").getString("STREET_INFO"));
        initService();
        mPresenter.getPlan();

        checkLocation();
    }

    private void checkLocation() {
        // Runs on every resume, so the tip bar comes back if access was revoked in settings, even
        // after the user closed it with iv_close.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            mBinding.llLocateTip.setVisibility(View.GONE);
        } else {
            mBinding.llLocateTip.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 初始化adapter
     */
    private void initAdapter() {
        homeRecommendAdapter = new HomeRecommendAdapter();

        // Three columns, matching the cap of three items in recommendListCallBack.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 3);
        mBinding.rvRecommend.addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                // Every cell gets 12dp on top; only columns 1 and 2 get 12dp on the left, so gaps
                // sit between columns and the first column stays flush.
                outRect.top = SizeUtils.dp2px(12);
                int spanIndex = params.getSpanIndex();
                if (spanIndex != 0) {
                    outRect.left = SizeUtils.dp2px(12);

                }
            }
        });
        homeRecommendAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Relative page path for WebActivity, carrying the expert id and the stored
                // coordinates so the page can work from the user's position.
                String url = "expertDetail?professorId=" + ((HomeRecommendBean) adapter.getData().get(position)).getId() + "&longitude=" + SPUtils.getInstance("USER").getString
                        ("LONGITUDE") + "&latitude=" + SPUtils.getInstance("USER").getString("LATITUDE");
                Intent intent = new Intent(getActivity(), WebActivity.class).putExtra("url", url);
                startActivity(intent);
            }
        });
        mBinding.rvRecommend.setLayoutManager(manager);
        mBinding.rvRecommend.setAdapter(homeRecommendAdapter);

        homeArticleAdapter = new HomeArticleAdapter();
        homeArticleAdapter.setNewInstance(homeArticleBeans);
        EmptyView view = new EmptyView(getActivity());
        homeArticleAdapter.setEmptyView(view);
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mBinding.rvArticle.setLayoutManager(layoutManager);
        mBinding.rvArticle.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                outRect.top = SizeUtils.dp2px(10);

                StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();

                int spanIndex = params.getSpanIndex();
                // Outer edges get 12dp and inner edges 5dp, so two neighbouring cards end up 10dp
                // apart (5 + 5).
                if (spanIndex == 0) {
                    outRect.left = SizeUtils.dp2px(12);
                    outRect.right = SizeUtils.dp2px(5);
                } else {
                    outRect.left = SizeUtils.dp2px(5);
                    outRect.right = SizeUtils.dp2px(12);
                }
            }
        });
        mBinding.rvArticle.setAdapter(homeArticleAdapter);
        homeArticleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(getActivity(), WebActivity.class);
                // Type 1 opens the video page; any other type opens the article page. The lookup
                // uses the fragment list, which is the adapter's data.
                if (homeArticleBeans.get(position).getType() == 1) {
                    intent.putExtra("url", "informationVideo?id=" + homeArticleBeans.get(position).getId());
                } else {
                    intent.putExtra("url", "informationArticle?id=" + homeArticleBeans.get(position).getId());
                }
                startActivity(intent);
            }
        });

        homePlanAdapter = new HomePlanAdapter();
        homePlanAdapter.setNewInstance(planBeans);
        homePlanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The whole plan list is serialized, so the player gets every plan and starts at
                // the clicked position.
                String str = GsonUtils.toJson(planBeans);

                Intent intent = new Intent(getActivity(), VideoPlayActivity.class);
                intent.putExtra("select", position);
                intent.putExtra("data", str);
                startActivity(intent);
            }
        });
        LinearLayoutManager planManager = new LinearLayoutManager(getActivity());
        planManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mBinding.rvPlan.setAdapter(homePlanAdapter);
        mBinding.rvPlan.setLayoutManager(planManager);
        mBinding.rvPlan.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // 17dp after every item, the last one included.
                outRect.right = SizeUtils.dp2px(17);
            }
        });
    }

    /**
     * 初始化控件事件
     */
    private void initListener() {
        mBinding.tsvSearch.setOnClickListener(this);
        mBinding.ivClose.setOnClickListener(this);
        mBinding.tvOpenLocate.setOnClickListener(this);
        mBinding.tvLocate.setOnClickListener(this);
        mBinding.btReAssess.setOnClickListener(this); // 复评
        mBinding.rlSubscribe.setOnClickListener(this); // 签约
        mBinding.rlTakePhoto.setOnClickListener(this); // 初评

        mBinding.srlMain.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // 确保刷新后继续能加载更多
                mBinding.srlMain.setEnableLoadMore(true);
                // The list is cleared and the adapter notified before the request, so page 1
                // replaces the old rows instead of being appended to them; recommendations and
                // plans are not reloaded here.
                pageIndex = 1;
                homeArticleBeans.clear();
                homeArticleAdapter.notifyDataSetChanged();
                getArticle();
                // Pull-to-refresh also reloads service cards.
                initService();
            }
        });

        mBinding.srlMain.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Incremented before building the request, so the body asks for the next page.
                pageIndex++;
                getArticle();
            }
        });
    }

    /**
     * 获取服务卡片
     */
    private void initService() {
        mPresenter.getServiceCard();
    }

    /**
     * 获取资讯文章
     */
    private void getArticle() {
        // Builds a JSON body such as {"pageIndex":2,"pageSize":10} for the first load-more; the
        // checked JSONException is rethrown unchecked.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("pageIndex", pageIndex);
            jsonObject.put("pageSize", pageSize);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        mPresenter.getArticle(RequestBody.Companion.create(jsonObject.toString(), Constant.TYPE_JSON));
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the view ids registered in initListener.
        switch (v.getId()) {
            case R.id.tsv_search: {
                getActivity().startActivity(new Intent(getActivity(), HomeSearchActivity.class));
                break;
            }
            case R.id.iv_close: {
                // Hides the tip only until the next resume, when checkLocation shows it again if
                // permission is still missing.
                mBinding.llLocateTip.setVisibility(View.GONE);
                break;
            }
            case R.id.tv_open_locate: {
                PermissionPageManagement.goToSetting(getActivity());
                break;
            }
            case R.id.tv_locate: {
                Intent intent = new Intent(getActivity(), MapActivity.class);
                // The map screen is seeded with the stored position and city; the fragment picks
                // up a new choice from the store in onResume and in locationChanged.
                intent.putExtra("latitude", SPUtils.getInstance("USER").getString("LATITUDE"));
                intent.putExtra("longitude", SPUtils.getInstance("USER").getString("LONGITUDE"));
                intent.putExtra("CITY_NAME", SPUtils.getInstance("USER").getString("CITY_NAME"));
                intent.putExtra("CITY_CODE", SPUtils.getInstance("USER").getString("CITY_CODE"));
                intent.putExtra("fromMain", true);
                startActivity(intent);
                break;
            }
            // Re-assess and initial assessment both open the same photo protocol screen.
            case R.id.bt_re_assess:
            case R.id.rl_take_photo: {
                startActivity(new Intent(getActivity(), TakePhotoProtocolActivity.class));
                break;
            }
            case R.id.rl_subscribe: {
                // Posts tab index 1 instead of opening a screen; the switch is left to subscribers
                // of ChangeMainTabEvent.
                EventBus.getDefault().post(new ChangeMainTabEvent(1));
                break;
            }
        }
    }

    /**
     * Stays null unless permission was granted and getLocation ran, which is why onDestroy checks
     * it.
     */
    public AMapLocationClient mLocationClient = null;

    /**
     * 初始化定位
     */
    private void initLocation() {
        // 设置是否已向用户展示隐私政策
        AMapLocationClient.updatePrivacyShow(getActivity(),true,true);

        // 设置是否已获得用户同意
        AMapLocationClient.updatePrivacyAgree(getActivity(),true);

        // Granted hides the tip and starts locating, and recommendations load only after the first
        // successful fix; denied loads them at once with whatever coordinates are stored and shows
        // the tip.
        PermissionUtils.permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission
                .ACCESS_FINE_LOCATION)
                .callback(new PermissionUtils.FullCallback() {
                    @Override
                    public void onGranted(@NonNull List<String> permissionsGranted) {
                        mBinding.llLocateTip.setVisibility(View.GONE);
                        getLocation();
                    }

                    @Override
                    public void onDenied(@NonNull List<String> permissionsDeniedForever,
                                         @NonNull List<String> permissionsDenied) {
                        // 没有定位权限，直接获取内容列表
                        mPresenter.getRecommendList();
                        mBinding.llLocateTip.setVisibility(View.VISIBLE);
                    }
                })
                .request();
    }

    private void getLocation() {
        try {
            // Built on the application context, so the client holds no reference to this
            // fragment's activity; the privacy calls in initLocation come first.
            mLocationClient = new AMapLocationClient(MyApp.myApplication.getApplicationContext());
            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation aMapLocation) {
                    if (aMapLocation != null) {
                        // Only a successful fix is stored; on an error code the previous values
                        // stay and locating keeps running.
                        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                            SPUtils.getInstance("USER").put("LATITUDE", String.valueOf(aMapLocation.getLatitude()));
                            SPUtils.getInstance("USER").put("LONGITUDE", String.valueOf(aMapLocation.getLongitude()));
                            SPUtils.getInstance("USER").put("STREET_INFO", aMapLocation.getStreet());
                            mBinding.tvLocate.setText(aMapLocation.getStreet());
                            mPresenter.getRecommendList();
                            // Stopping after the first good fix gives one stored position and one
                            // recommendation request per locate.
                            mLocationClient.stopLocation();
                        }
                    }
                }
            });
            mLocationClient.startLocation();
        } catch (Exception e) {
            // The client constructor declares a checked exception, which is rethrown unchecked
            // here.
            throw new RuntimeException(e);
        }
    }

    @Override
    public void recommendListCallBack(List<HomeRecommendBean> result) {
        // A null result leaves the grid as it was; a longer list is cut to its first three, e.g.
        // five experts show items 0, 1 and 2.
        if (result != null) {
            if (result.size() > 3) {
                homeRecommendAdapter.setNewInstance(result.subList(0, 3));
            } else {
                homeRecommendAdapter.setNewInstance(result);
            }
            homeRecommendAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void articleListCallBack(List<HomeArticleBean> homeArticleBeans) {
        // One callback serves both refresh and load-more, so both indicators are finished
        // whichever one started it.
        mBinding.srlMain.finishLoadMore();
        mBinding.srlMain.finishRefresh();

        if (homeArticleBeans != null) {
            // The parameter shadows the field. Example: a page of 4 rows (fewer than 10) turns
            // load-more off; a full page of 10 keeps it on, so a feed ending on a full page costs
            // one more request that returns empty. A null result also turns it off.
            if (homeArticleBeans.size() < pageSize) {
                mBinding.srlMain.setEnableLoadMore(false);
            }
            this.homeArticleBeans.addAll(homeArticleBeans);
            homeArticleAdapter.notifyDataSetChanged();
        } else {
            mBinding.srlMain.setEnableLoadMore(false);
        }
    }

    @Override
    public void serviceCardBack(final List<ServiceBean> result) {
        // Service cards and recommendations take the same spot: no cards shows the recommendation
        // section, any card hides it.
        if (CollectionUtils.isEmpty(result)) {
            mBinding.llService.setVisibility(View.GONE);
            mBinding.llRecommend.setVisibility(View.VISIBLE);
        } else {
            mBinding.llRecommend.setVisibility(View.GONE);
            mBinding.llService.setVisibility(View.VISIBLE);

            // A new adapter on each callback, so every reload replaces the banner's contents.
            HomeServiceAdapter serviceAdapter = new HomeServiceAdapter(result);
            serviceAdapter.setOnBannerListener(new OnBannerListener<ServiceBean>() {
                @Override
                public void OnBannerClick(ServiceBean data, int position) {
                    startActivity(new Intent(getActivity(), ServiceOrderActivity.class).putExtra("id", data.getId()));
                }
            });
            serviceAdapter.setActionListener(new HomeServiceAdapter.ActionListener() {
                @Override
                public void click(final int position) {
                    ConfirmDialog dialog = new ConfirmDialog();
                    dialog.setContent("是否确认" + result.get(position).getStatusName() + "?");
                    dialog.setConfirmListener(new ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // Asks for the card's status plus one; on success changeCallBack posts
                            // ReceiveNotifyEvent, which reloads the cards.
                            mPresenter.changeServiceStatus(result.get(position).getId(), result.get(position).getStatus() + 1);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                    dialog.show(getParentFragmentManager(), "confirm");
                }
            });
            // Each call adds one more observer, so it is added with the first cards only.
            if (mBinding.bnService.getAdapter() == null) {
                mBinding.bnService.addBannerLifecycleObserver(this);//添加生命周期观察者
            }
            mBinding.bnService.setAdapter(serviceAdapter)
                    .setIndicator(new RectangleIndicator(getActivity()));
        }
    }

    @Override
    public void changeCallBack() {
        // This fragment is also subscribed to the event, so its own receiveNotify reloads the
        // service cards.
        EventBus.getDefault().post(new ReceiveNotifyEvent());
    }

    @Override
    public void planCallBack(List<PlanBean> result) {
        // An empty result only hides the section; the old plans stay in the adapter.
        mBinding.llPlan.setVisibility(CollectionUtils.isEmpty(result) ? View.GONE : View.VISIBLE);
        if (!CollectionUtils.isEmpty(result)) {
            planBeans.clear();
            planBeans.addAll(result);
            homePlanAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in initView.
        EventBus.getDefault().unregister(this);
        // Locating runs until a good fix; a fragment gone before one stops and releases it here.
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationChanged(LocationChangeEvent locationChangeEvent) {
        // The street is read from the store, so whoever posts the event must write STREET_INFO
        // first.
        mBinding.tvLocate.setText(SPUtils.getInstance("USER").getString("STREET_INFO"));
        mPresenter.getRecommendList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveNotify(ReceiveNotifyEvent receiveNotifyEvent) {
        // Shared reload path for a status change made here or reported through the same event.
        mPresenter.getServiceCard();
    }
}
