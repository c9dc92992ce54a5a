/*
 * Loads and deletes baby archive entries for a view and reports each outcome through callbacks on
 * the view. The view must be attached when a method is called, because bindAutoDispose is invoked
 * on mView directly. The null checks only guard callbacks that arrive later.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.bean.BabyInfoBean;
import com.midevia.guard.contract.BabyInfoContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import java.util.List;

import okhttp3.RequestBody;

public class BabyInfoPresenter extends BasePresenter<BabyInfoContract.View> implements BabyInfoContract.Presenter {

    @Override
    public void getBabyInfoList(RequestBody requestBody) {
        // Sends the caller's filter body unchanged. Both outcomes go to babyInfoCallBack, so the
        // view must treat a null list as a failure rather than as empty.
        RetrofitClient.getInstance().getApi().getBabyInfoList(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<List<BabyInfoBean>>() {
                    @Override
                    public void onSuccess(List<BabyInfoBean> babyInfoBeans) {
                        if (mView != null) {
                            mView.babyInfoCallBack(babyInfoBeans);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // Null is the failure signal here, which keeps the view's handling in
                            // a single callback.
                            mView.babyInfoCallBack(null);
                        }
                    }
                });
    }

    @Override
    public void delete(String id) {
        // The single id is sent as the ids query parameter of delBabyInfo. Only success reaches
        // the view through deleteBack, and a failure sends no callback to the view.
        RetrofitClient.getInstance().getApi().delBabyInfo(id)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.deleteBack();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
