package com.midevia.guard.base;

import androidx.lifecycle.Lifecycle;
import androidx.viewbinding.ViewBinding;

import autodispose2.AutoDispose;
import autodispose2.AutoDisposeConverter;
import autodispose2.androidx.lifecycle.AndroidLifecycleScopeProvider;

/**
 * A screen with a presenter; its requests are disposed when the screen is destroyed.
 */
public abstract class BaseMvpActivity<VB extends ViewBinding, P extends BasePresenter> extends BaseActivity<VB> implements BaseView {
    protected P mPresenter;

    @Override
    public <T> AutoDisposeConverter<T> bindAutoDispose() {
        return AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY));
    }
}
