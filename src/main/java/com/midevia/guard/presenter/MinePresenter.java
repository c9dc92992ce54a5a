/*
 * Updates the user's profile and fetches the wait-pay count. updateUserInfo posts the caller's
 * body behind a loader that is hidden on success and on failure, and calls editSuccess only when
 * the request succeeds. getWaitPayNum shows no loader, forwards the Integer to waitPayNumCallBack
 * and does nothing on failure.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.contract.MineContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class MinePresenter extends BasePresenter<MineContract.View> implements MineContract.Presenter {
    @Override
    public void updateUserInfo(RequestBody body) {
        // The response is typed as Object and discarded, and editSuccess carries no data, so the
        // view gets no updated values from this call.
        RetrofitClient.getInstance().getApi().updateUser(body)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        if (mView!=null){
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView!=null){
                            mView.hideLoading();
                            mView.editSuccess();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView!=null){
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getWaitPayNum() {
        RetrofitClient.getInstance().getApi().getWaitPayNum()
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Integer>() {
                    @Override
                    public void onSuccess(Integer integer) {
                        if (mView!=null){
                            // The Integer is passed on boxed, exactly as the observer received it,
                            // with no unboxing or checks here.
                            mView.waitPayNumCallBack(integer);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {

                    }
                });
    }
}
