/*
 * Builds a bare AppCompatActivity with the app theme and gets its inflater. It then calls each
 * binding class's static inflate(LayoutInflater, ViewGroup, boolean) by reflection against a
 * FrameLayout parent. Failures are reported with the binding's name and the real cause from
 * inflation.
 */
package com.midevia.guard.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.midevia.guard.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.List;

/**
 * Inflates every layout through its binding class in an activity themed with the app theme, so a
 * missing view, a wrong view type or a missing resource fails here instead of on a screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingInflateTest {
    /**
     * The list is written by hand, so a new layout is only checked once its binding class is added
     * here.
     */
    private static final List<Class<? extends ViewBinding>> BINDINGS = Arrays.asList(
            ActivityAboutUsBinding.class,
            ActivityBabyInfoBinding.class,
            ActivityBindPhoneBinding.class,
            ActivityCommentBinding.class,
            ActivityCommonHtmlBinding.class,
            ActivityComplaintBinding.class,
            ActivityCreateBabyInfoBinding.class,
            ActivityEditPhoneBinding.class,
            ActivityEditServiceLocateBinding.class,
            ActivityInfoDesBinding.class,
            ActivityMainBinding.class,
            ActivityMapBinding.class,
            ActivityMyFollowBinding.class,
            ActivityNotifyListBinding.class,
            ActivityOrderBinding.class,
            ActivityOrderDetailBinding.class,
            ActivitySearchBinding.class,
            ActivityServiceLocationBinding.class,
            ActivityServiceOrderBinding.class,
            ActivityServiceOrderListBinding.class,
            ActivitySettingBinding.class,
            ActivitySplashBinding.class,
            ActivitySubscibeOrderBinding.class,
            ActivityTakePhotoProtocolBinding.class,
            ActivityVideoplayBinding.class,
            ActivityWebBinding.class,
            ActivityWxentryBinding.class,
            ActivityWxpayEntryBinding.class,
            FragmenService1Binding.class,
            FragmentDoctorBinding.class,
            FragmentHomeBinding.class,
            FragmentHomeSearchAllBinding.class,
            FragmentHomeSearchArticleBinding.class,
            FragmentHomeSearchDoctorBinding.class,
            FragmentMineBinding.class,
            FragmentNewsBinding.class,
            FragmentOrderBinding.class,
            FragmentServiceBinding.class,
            ItemMessageBinding.class,
            ItemOrderDetailTimeBinding.class,
            ItemPoiBinding.class,
            ItemSelectImageBinding.class,
            ItemServiceBinding.class,
            ItemServiceLocationBinding.class,
            ItemSubscribeImageBinding.class,
            LayoutDatePickerBinding.class,
            LayoutLoginOneKeyBinding.class,
            LayoutMyHeaderBinding.class,
            LayoutTitleBinding.class);

    @Test
    public void everyBindingInflates() throws Exception {
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class);
        // The theme is set before create, so the activity runs with it from its first step and
        // every layout resolves its attributes against it.
        controller.get().setTheme(R.style.Theme_Guard);
        AppCompatActivity activity = controller.create().get();
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The parent gives each root its layout params; because inflate is called with false, no
        // root is ever added, and one parent serves all the bindings.
        ViewGroup parent = new FrameLayout(activity);
        for (Class<? extends ViewBinding> type : BINDINGS) {
            // getMethod fails with NoSuchMethodException for a binding without this three-argument
            // inflate. A binding whose layout root is a merge tag has only inflate(LayoutInflater,
            // ViewGroup), so it cannot be listed here.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            ViewBinding binding;
            try {
                // The receiver is null because generated inflate methods are static.
                binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
            } catch (InvocationTargetException e) {
                // invoke wraps what inflate threw, so the cause is unwrapped to show the real
                // error, such as a missing resource, next to the binding's name.
                throw new AssertionError(type.getSimpleName() + " failed to inflate", e.getCause());
            }
            // The binding's name is the assertion message, so a null root points straight at the
            // layout that produced it.
            assertNotNull(type.getSimpleName(), binding.getRoot());
        }
    }
}
