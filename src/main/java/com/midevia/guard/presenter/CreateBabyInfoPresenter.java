/*
 * Saves a new baby archive from a body the caller builds. A loading indicator is shown for the
 * whole request, and saveCallBack is called only when the save succeeds.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.contract.CreateBabyInfoContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class CreateBabyInfoPresenter extends BasePresenter<CreateBabyInfoContract.View> implements CreateBabyInfoContract.Presenter {

    @Override
    public void saveBabyInfo(RequestBody requestBody) {
        RetrofitClient.getInstance().getApi().saveBabyInfo(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // super runs first so that MyObserver still receives the subscription
                        // before the indicator is shown.
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            // The view is told before the indicator is hidden, so it can react
                            // while still in the loading state.
                            mView.saveCallBack();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // On failure only the indicator is hidden. No error text is passed on,
                            // and saveCallBack is not called.
                            mView.hideLoading();
                        }
                    }
                });
    }
}
