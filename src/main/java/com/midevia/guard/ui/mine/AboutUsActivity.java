/*
 * Shows the About screen, filling the version label with "版本V" followed by versionName from this
 * app's own PackageInfo.
 */
package com.midevia.guard.ui.mine;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.midevia.guard.base.BaseActivity;
import com.midevia.guard.databinding.ActivityAboutUsBinding;

/**
 * 关于我们
 */
public class AboutUsActivity extends BaseActivity<ActivityAboutUsBinding> {

    @Override
    public ActivityAboutUsBinding getViewBinding() {
        return ActivityAboutUsBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        setTitle("关于我们");
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            mBinding.tvVersion.setText("版本V" + packageInfo.versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

    }
}
