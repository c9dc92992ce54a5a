package com.midevia.guard.base;

import autodispose2.AutoDisposeConverter;

/**
 * What every MVP view offers its presenter: the loader and a lifecycle-bound disposal of requests.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    <T> AutoDisposeConverter<T> bindAutoDispose();
}
