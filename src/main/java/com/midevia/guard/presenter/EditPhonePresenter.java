/*
 * Handles the three requests of the change-phone screen: sending an SMS code to a number,
 * verifying a code with verifySms, and changing the number with changePhone. The view decides the
 * order of these calls, and nothing here enforces that a code is sent or checked before edit.
 * Every request shows the loading indicator when it subscribes and hides it when it finishes. The
 * indicator is not counted, so if two requests overlap, the first one to finish hides it.
 */
package com.midevia.guard.presenter;

import com.midevia.guard.base.BasePresenter;
import com.midevia.guard.base.MyObserver;
import com.midevia.guard.contract.EditPhoneContract;
import com.midevia.guard.net.RetrofitClient;
import com.midevia.guard.net.RxScheduler;

import io.reactivex.rxjava3.disposables.Disposable;

import okhttp3.RequestBody;

public class EditPhonePresenter extends BasePresenter<EditPhoneContract.View> implements EditPhoneContract.Presenter{

    @Override
    public void sendMessage(String phone) {
        // Passes 0 for isLogin, as BindPhonePresenter does.
        RetrofitClient.getInstance().getApi().getPhoneCode(phone,0)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(String s) {
                        if (mView != null) {
                            // The string in the response is discarded here, and the view is only
                            // told that sending succeeded.
                            mView.getCodeSuccess();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // errorMsg comes from MyObserver and is shown to the user by the view.
                            // The error callback runs before the indicator is hidden.
                            mView.getCodeError(errorMsg);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void edit(RequestBody requestBody) {
        // The body is built by the view and forwarded unchanged. What it must contain is set by
        // the server.
        RetrofitClient.getInstance().getApi().changePhone(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            // editSuccess carries no data, because the endpoint's response is read
                            // as Object and ignored.
                            mView.editSuccess();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // As with sending the code, the failure text is passed on so the view
                            // can explain why the change was rejected.
                            mView.editError(errorMsg);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void check(RequestBody requestBody) {
        // A successful verification leads only to checkSuccess. The view uses that signal to move
        // on.
        RetrofitClient.getInstance().getApi().verifySms(requestBody)
                .compose(RxScheduler.Obs_io_main())
                .to(mView.bindAutoDispose())
                .subscribe(new MyObserver<Object>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        if (mView != null) {
                            mView.showLoading();
                        }
                    }

                    @Override
                    public void onSuccess(Object o) {
                        if (mView != null) {
                            mView.checkSuccess();
                            mView.hideLoading();
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        if (mView != null) {
                            // A failed check only hides the indicator and does not pass errorMsg
                            // on, unlike sendMessage and edit. The view therefore cannot tell a
                            // rejected code from one still in progress except by checkSuccess
                            // never arriving.
                            mView.hideLoading();
                        }
                    }
                });
    }
}
