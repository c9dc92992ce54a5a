/*
 * Shows a pageable doctor list that can be searched, sorted by service count or distance, and
 * filtered by tags picked in a panel shown as a separate window. The fields pageIndex, the two
 * sort flags, selectTag and the search text form the query state; getDoctorList turns them into a
 * JSON body for the presenter, and doctorListCallBack appends each returned page to doctorBeans.
 * Every change of filter, sort, search, pull-down or location goes through refresh, which resets
 * to page 1 and empties the list first, while load-more only advances the page. The tag panel
 * needs its view, window parameters and chips built in that order before it is added to the
 * WindowManager.
 */
package com.midevia.guard.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.midevia.guard.R;
import com.midevia.guard.adapter.DoctorAdapter;
import com.midevia.guard.base.BaseMvpFragment;
import com.midevia.guard.bean.DoctorBean;
import com.midevia.guard.bean.QuestionTagBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.DoctorContract;
import com.midevia.guard.databinding.FragmentDoctorBinding;
import com.midevia.guard.event.LocationChangeEvent;
import com.midevia.guard.presenter.DoctorPresenter;
import com.midevia.guard.ui.map.MapActivity;
import com.midevia.guard.web.WebActivity;
import com.midevia.guard.wiget.CommonItemDecoration;
import com.midevia.guard.wiget.EmptyView;
import com.midevia.guard.wiget.InputViewGroup;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DoctorFragment extends BaseMvpFragment<FragmentDoctorBinding, DoctorPresenter> implements
        View.OnClickListener, DoctorContract.View {

    /**
     * Window parameters for the tag panel, rebuilt by showTagSelect each time the panel opens and
     * passed to addView.
     */
    WindowManager.LayoutParams params = null;
    /**
     * Assigned only in showTagSelect; the panel's close listeners and onDestroy use it after the
     * panel has been added.
     */
    private WindowManager windowManager;
    private View translucenceLayout = null;
    DoctorAdapter doctorAdapter;
    /**
     * Backs the adapter. The fragment never reassigns it, only clears it or appends to it and then
     * calls notifyDataSetChanged.
     */
    List<DoctorBean> doctorBeans = new ArrayList<>();
    /**
     * Null until doctorTagCallBack runs; while null, initTag adds no chips.
     */
    List<QuestionTagBean> tagBeans;
    /**
     * Selected tag ids kept as strings, so every contains/remove compares the String.valueOf form
     * of an id.
     */
    List<String> selectTag = new ArrayList<>();
    int pageSize = 10;
    /**
     * One-based page number; refresh sets it back to 1 and load-more increments it.
     */
    int pageIndex = 1;
    /**
     * Each sort flag is 0 or 1 and is sent as is; Math.abs(x - 1) flips it, so 0 becomes 1 and 1
     * becomes 0.
     */
    int orderByServiceNum = 0;
    int orderByDistance = 0;

    @Override
    public FragmentDoctorBinding getViewBinding(LayoutInflater layoutInflater, ViewGroup container) {
        return FragmentDoctorBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView() {
        // Paired with the unregister in onDestroy; while registered, a LocationChangeEvent reloads
        // the list.
        EventBus.getDefault().register(this);
        // The presenter is attached before either request below, so their callbacks reach this
        // view.
        mPresenter = new DoctorPresenter();
        mPresenter.attachView(this);
        initAdapter();
        initListener();
        // The tag list is only stored when it arrives; it is used the next time the panel opens.
        mPresenter.getDoctorTag();
        getDoctorList();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read again on every resume, so a street stored while another screen was in front shows
        // when this one returns.
        mBinding.tvLocate.setText(SPUtils.getInstance("USER").getString("STREET_INFO"));
    }

    private void initListener() {
        mBinding.tvTag.setOnClickListener(this);
        mBinding.tvOrderCount.setOnClickListener(this);
        mBinding.tvDistance.setOnClickListener(this);
        mBinding.tvLocate.setOnClickListener(this);
        mBinding.srlDoctor.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        mBinding.srlDoctor.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request; doctorListCallBack appends the new
                // page after the existing rows.
                pageIndex += 1;
                getDoctorList();
            }
        });
        // 监听输入键盘的回车事件
        mBinding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // UNSPECIFIED is accepted too, so an action that reports no specific IME action
                // also starts a search. A hardware Enter reports its key down and its key up; only
                // the down starts one.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
                    if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                        refresh();
                    }
                    // Returning true consumes both the key down and key up of a search key, so no
                    // other handler acts on them.
                    return true;
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        doctorAdapter = new DoctorAdapter();
        doctorAdapter.setNewInstance(doctorBeans);
        EmptyView emptyView = new EmptyView(getActivity());
        doctorAdapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mBinding.rvDoctor.setLayoutManager(linearLayoutManager);
        mBinding.rvDoctor.setAdapter(doctorAdapter);
        mBinding.rvDoctor.addItemDecoration(new CommonItemDecoration(getActivity()).setColor(R.color.col_eee));
        doctorAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Relative page path with the doctor id and stored coordinates, e.g. id 42,
                // longitude 120.1, latitude 30.2 gives
                // "expertDetail?professorId=42&longitude=120.1&latitude=30.2"; the values are not
                // URL-encoded.
                String url = "expertDetail?professorId=" + ((DoctorBean) adapter.getData().get(position)).getId() + "&longitude=" + SPUtils.getInstance("USER").getString("LONGITUDE") + "&latitude=" + SPUtils.getInstance("USER").getString("LATITUDE");
                Intent intent = new Intent(getActivity(), WebActivity.class).putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    private void getDoctorList() {
        // This local JSONObject hides the WindowManager params field inside this method.
        JSONObject params = new JSONObject();

        try {
            params.put("pageIndex", pageIndex);
            params.put("pageSize", pageSize);
            params.put("orderByDistance", orderByDistance);
            params.put("orderByServiceNum", orderByServiceNum);
            // StringUtils.isEmpty only rejects null or zero length, so a search box holding only
            // spaces still sends a name.
            if (!StringUtils.isEmpty(mBinding.etSearch.getText().toString())) {
                params.put("name", mBinding.etSearch.getText().toString());
            }
            // Only the longitude is checked; when it is stored, both coordinates are sent as
            // strings.
            if (!StringUtils.isEmpty(SPUtils.getInstance("USER").getString("LONGITUDE"))) {
                params.put("latitude", SPUtils.getInstance("USER").getString("LATITUDE"));
                params.put("longitude", SPUtils.getInstance("USER").getString("LONGITUDE"));
            }
            if (selectTag.size() > 0) {
                // Gson writes the string list as e.g. ["3","7"], which JSONArray parses back, so
                // tagIds go out as strings.
                params.put("tagIds", new JSONArray(GsonUtils.toJson(selectTag)));
            }
            // The page of results comes back through doctorListCallBack.
            mPresenter.getDoctorList(RequestBody.create(params.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            // A JSON failure becomes an unchecked exception rather than a silently skipped
            // request.
            throw new RuntimeException(e);
        }
    }

    /**
     * Prepares the window parameters only; the caller adds the panel view.
     */
    private void showTagSelect() {
        windowManager = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        params = new WindowManager.LayoutParams();
        // A panel window over the activity's window, which is why the WindowManager comes from the
        // activity.
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.format = PixelFormat.RGBA_8888;
        params.gravity = Gravity.LEFT | Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        int[] location = new int[2];
        mBinding.viewDivide.getLocationOnScreen(location);
        // The panel fills from the divider down to the bottom edge. With an app height of 2200,
        // the divider at y 400 and a status bar of 80, the height is 2200 - 400 + 80 = 1880.
        params.height = ScreenUtils.getAppScreenHeight() - location[1] + BarUtils.getStatusBarHeight();
    }

    private void initTranslucenceLayout() {
        // A new panel view is inflated on every open, so the chips are rebuilt each time from
        // tagBeans and selectTag.
        translucenceLayout = LayoutInflater.from(getActivity()).inflate(R.layout.popup_tag_select, null);
        if (translucenceLayout != null) {
            LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            translucenceLayout.setLayoutParams(layoutParam);
            // A translucent black backdrop behind the panel content.
            translucenceLayout.setBackgroundColor(Color.parseColor("#60000000"));
        }
        // Confirm closes the panel, colours the tag label by whether any tag is selected, and
        // reloads from page 1 with the new tags.
        translucenceLayout.findViewById(R.id.tv_tag_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                windowManager.removeView(translucenceLayout);
                mBinding.tvTag.setTextColor(ContextCompat.getColor(getActivity(), CollectionUtils.isEmpty(selectTag) ? R.color.col_333 : R.color.col_main));
                refresh();
            }
        });
        // Tapping the backdrop closes without reloading; toggles made in the panel stay in
        // selectTag and take effect at the next refresh.
        translucenceLayout.findViewById(R.id.ll_main).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                windowManager.removeView(translucenceLayout);
            }
        });
    }

    /**
     * Adds one chip per tag into the current panel view's ivg_tag, so it must run after
     * initTranslucenceLayout.
     */
    private void initTag() {
        if (tagBeans != null) {
            for (QuestionTagBean bean : tagBeans) {
                TextView tv = new TextView(getContext());
                tv.setText(bean.getName());
                // The chip carries the tag id; its click handler turns it into the same
                // String.valueOf form that selectTag holds.
                tv.setTag(bean.getId());
                if (selectTag.contains(String.valueOf(bean.getId()))) {
                    // The tint is cleared so the grey tint of the unselected style does not
                    // recolour the selected background.
                    tv.setBackgroundTintList(null);
                    tv.setBackground(getActivity().getDrawable(R.drawable.btn_bg));
                    tv.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    tv.setBackground(getContext().getDrawable(R.drawable.ra_16));
                    tv.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#eeeeee")));
                    tv.setTextColor(Color.parseColor("#AAAAAA"));
                }
                tv.setPadding(SizeUtils.dp2px(10), 0, SizeUtils.dp2px(10), 0);
                tv.setGravity(Gravity.CENTER);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                tv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // A chip click only edits selectTag and the chip's look; no request is
                        // sent until confirm.
                        if (selectTag.contains(String.valueOf(view.getTag()))) {
                            selectTag.remove(String.valueOf(view.getTag()));
                            view.setBackground(getContext().getDrawable(R.drawable.ra_16));
                            view.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#eeeeee")));
                            ((TextView) view).setTextColor(Color.parseColor("#AAAAAA"));
                        } else {
                            selectTag.add(String.valueOf(view.getTag()));
                            view.setBackgroundTintList(null);
                            view.setBackground(getActivity().getDrawable(R.drawable.btn_bg));
                            ((TextView) view).setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                });
                // Chips have a fixed height of 28dp with a 5dp gap on the right.
                ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.WRAP_CONTENT, SizeUtils.dp2px(28));
                layoutParams.rightMargin = SizeUtils.dp2px(5);
                ((InputViewGroup) translucenceLayout.findViewById(R.id.ivg_tag)).addView(tv, layoutParams);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_tag:
                // The order matters: the view must exist before initTag fills it, and
                // showTagSelect must set windowManager and params before addView.
                initTranslucenceLayout();
                showTagSelect();
                initTag();
                windowManager.addView(translucenceLayout, params);
                break;
            case R.id.tv_order_count:
                orderByServiceNum = Math.abs(orderByServiceNum - 1);
                // The label colour shows whether this sort is on: col_main when the flag is 1,
                // col_333 when it is 0.
                mBinding.tvOrderCount.setTextColor(ContextCompat.getColor(getActivity(), orderByServiceNum == 0 ? R.color.col_333 : R.color.col_main));
                refresh();
                break;
            case R.id.tv_distance:
                orderByDistance = Math.abs(orderByDistance - 1);
                mBinding.tvDistance.setTextColor(ContextCompat.getColor(getActivity(), orderByDistance == 0 ? R.color.col_333 : R.color.col_main));
                refresh();
                break;
            case R.id.tv_locate:
                // Passes the stored coordinates and city to the map screen, marked as opened from
                // here.
                Intent intent = new Intent(getActivity(), MapActivity.class);
                intent.putExtra("latitude", SPUtils.getInstance("USER").getString("LATITUDE"));
                intent.putExtra("longitude", SPUtils.getInstance("USER").getString("LONGITUDE"));
                intent.putExtra("CITY_NAME", SPUtils.getInstance("USER").getString("CITY_NAME"));
                intent.putExtra("CITY_CODE", SPUtils.getInstance("USER").getString("CITY_CODE"));
                intent.putExtra("fromMain", true);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doctorTagCallBack(List<QuestionTagBean> tagBeans) {
        // Only stored. A panel opened before this arrives has no chips until it is opened again.
        this.tagBeans = tagBeans;
    }

    @Override
    public void doctorListCallBack(List<DoctorBean> lists) {
        // Both finish calls are made because this callback serves pull-down refresh and load-more
        // alike.
        mBinding.srlDoctor.finishRefresh();
        mBinding.srlDoctor.finishLoadMore();
        if (lists != null) {
            // A short page ends paging: 7 results with pageSize 10 disables load-more. A full page
            // of exactly 10 leaves it on, and the next request returning 0 then disables it.
            if (lists.size() < pageSize) {
                mBinding.srlDoctor.setEnableLoadMore(false);
            }
            doctorBeans.addAll(lists);
            doctorAdapter.notifyDataSetChanged();
        } else {
            // On a null result, rows already shown stay and load-more is turned off.
            mBinding.srlDoctor.setEnableLoadMore(false);
        }
    }

    private void refresh() {
        // Turned back on because an earlier short page may have disabled it.
        mBinding.srlDoctor.setEnableLoadMore(true);
        pageIndex = 1;
        // The old rows are cleared and the adapter notified before the request, so the callback's
        // append starts from an empty list.
        doctorBeans.clear();
        doctorAdapter.notifyDataSetChanged();
        getDoctorList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered only here, so location events are still delivered between the view's
        // teardown and the fragment's destruction.
        EventBus.getDefault().unregister(this);
        // The tag panel is a window of its own; one still open goes with the fragment.
        if (translucenceLayout != null && translucenceLayout.isAttachedToWindow()) {
            windowManager.removeView(translucenceLayout);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationChanged(LocationChangeEvent event) {
        // The request reads the stored coordinates, so a location change reloads from page 1.
        refresh();
    }
}
