/*
 * Fetches system configuration into the SYSTEM preferences and passes notification info to the
 * view. getSysData never touches the view. Its only effect is writing each config entry's label
 * under its dict type, so readers of those preferences see the values only after it succeeds.
 * getNotifyInfo forwards the NotifyListBean to notifyInfoCallBack. Neither call shows a loader,
 * and both do nothing on failure.
 */
package com.midevia.guard.presenter;

import com.tencent.qcloud.tuicore.util.SPUtils;
import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.NotifyListBean;
import com.midevia.guard.bean.SystemConfigBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.MainContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.List;

import okhttp3.RequestBody;

public class MainPresenter extends BasePresenter<MainContract.View> implements MainContract.Presenter {
    @Override
    public void getSysData() {
        // The endpoint expects a body, so an empty JSON object is sent with the JSON media type.
        RetrofitClient.getInstance().getApi()
                .getSysData(RequestBody.create("{}", Constant.TYPE_JSON))
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<SystemConfigBean>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Only the base behaviour runs here; unlike the other presenters, no
                        // loader is shown.
                        super.onSubscribe(disposable);
                    }

                    @Override
                    public void onSuccess(List<SystemConfigBean> configBeanList) {
                        // Cache every config entry in the SYSTEM preferences, keyed by its dict type
                        for (SystemConfigBean bean : configBeanList) {
                            // Entries with the same dict type overwrite each other in list order.
                            // For example, two entries sharing type T with labels "a" then "b"
                            // leave T stored as "b".
                            SPUtils.getInstance("SYSTEM").put(bean.getDictType(), bean.getDictLabel());
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }

    @Override
    public void getNotifyInfo() {
        RetrofitClient.getInstance().getApi().getNotifyInfo()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<NotifyListBean>() {
                    @Override
                    public void onSuccess(NotifyListBean bean) {
                        if (mView != null) {
                            mView.notifyInfoCallBack(bean);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
