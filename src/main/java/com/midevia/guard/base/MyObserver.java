package com.midevia.guard.base;

import com.midevia.guard.util.MyToastUtils;

import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unwraps a BaseResponse: code 200 goes to onSuccess with its data; any other code, and any
 * error, goes to onFailure with the message, which is also shown to the user.
 */
public abstract class MyObserver<T> implements Observer<BaseResponse<T>> {

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        if (response.getCode() == 200) {
            onSuccess(response.getData());
        } else {
            fail(new Exception(response.getMsg()), response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        fail(e, e.getMessage());
    }

    @Override
    public void onComplete() {
    }

    private void fail(Throwable e, String errorMsg) {
        MyToastUtils.showToast(errorMsg);
        onFailure(e, errorMsg);
    }

    public abstract void onSuccess(T data);

    public abstract void onFailure(Throwable e, String errorMsg);
}
