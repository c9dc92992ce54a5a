/*
 * Lets the user create a new baby profile or edit an existing one, then posts it as JSON through
 * the presenter. The intent extra "type" picks the mode: 0 starts a blank form with boy selected,
 * and any other value fills the form from the BabyInfoBean under "data" and keeps its id. The text
 * watchers and the date dialog both call checkEnable, which keeps the save button enabled only
 * while name, height, weight and birth date are all present. submit checks ranges before building
 * the body, and saveCallBack returns result code 5 and closes.
 */
package com.midevia.guard.ui.mine;

import android.text.Editable;
import android.text.TextWatcher;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.midevia.guard.base.BaseMvpActivity;
import com.midevia.guard.bean.BabyInfoBean;
import com.midevia.guard.config.Constant;
import com.midevia.guard.contract.CreateBabyInfoContract;
import com.midevia.guard.databinding.ActivityCreateBabyInfoBinding;
import com.midevia.guard.inter.DialogListener;
import com.midevia.guard.presenter.CreateBabyInfoPresenter;
import com.midevia.guard.util.MyToastUtils;
import com.midevia.guard.wiget.dialog.DatePickDialog;

import java.util.Calendar;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

public class CreateBabyInfoActivity extends BaseMvpActivity<ActivityCreateBabyInfoBinding, CreateBabyInfoPresenter> implements CreateBabyInfoContract.View {

    /**
     * Birth date as a yyyy-MM-dd string; it is both shown and sent, and an empty value keeps save
     * disabled.
     */
    private String birthDate;
    Calendar mCalendar;
    /**
     * Profile id being edited; -1 means a new profile, and submit adds an id field only when it
     * differs from -1.
     */
    long id = -1;

    @Override
    public ActivityCreateBabyInfoBinding getViewBinding() {
        return ActivityCreateBabyInfoBinding.inflate(getLayoutInflater());
    }

    @Override
    public void init() {
        mPresenter = new CreateBabyInfoPresenter();
        mPresenter.attachView(this);
        mCalendar = Calendar.getInstance();
        if (getIntent().getIntExtra("type", 0) == 0) {
            setTitle("新增宝贝档案");
            mBinding.rbBoy.setChecked(true);
        } else {
            setTitle("修改宝贝档案");
            // If this bean is null the form stays empty, but the save button is still enabled
            // below.
            BabyInfoBean babyInfo = (BabyInfoBean) getIntent().getExtras().getSerializable("data");
            if (babyInfo != null) {
                id = babyInfo.getId();
                birthDate = babyInfo.getBirthday();
                mBinding.etName.setText(babyInfo.getName());
                mBinding.etHeight.setText(babyInfo.getHeight());
                mBinding.etWeight.setText(babyInfo.getWeight());
                mBinding.tvBirth.setText(babyInfo.getBirthday());
                // Sex 0 selects the girl button; every other value selects boy.
                if (babyInfo.getSex() ==0){
                    mBinding.rbGirl.setChecked(true);
                }else {
                    mBinding.rbBoy.setChecked(true);
                }
            }
            // The text watchers are only attached later in initListener, so filling the fields
            // above never runs checkEnable and the button must be enabled here by hand.
            mBinding.tvSave.setEnabled(true);
        }
        initListener();
    }

    private void initListener() {
        mBinding.tvSave.setOnClickListener(view -> {
            submit();
        });
        mBinding.etName.addTextChangedListener(textWatcher);
        mBinding.etHeight.addTextChangedListener(textWatcher);
        mBinding.etWeight.addTextChangedListener(textWatcher);
        mBinding.llDate.setOnClickListener(view -> {
            DatePickDialog dialog = new DatePickDialog();
            // Opens the picker at the current birth date when one exists; otherwise the dialog
            // keeps its own default.
            if (!StringUtils.isEmpty(birthDate)) {
                long time = TimeUtils.string2Millis(birthDate, "yyyy-MM-dd");
                mCalendar.setTimeInMillis(time);
                dialog.setCalendar(mCalendar);
            }
            dialog.setListener(new DialogListener() {
                @Override
                public void onConfirm(String date) {
                    mCalendar.setTimeInMillis(TimeUtils.string2Millis(date, "yyyy-MM-dd"));
                    // A date later than now is rejected and the previous birth date stays; picking
                    // tomorrow shows a toast and leaves tvBirth and birthDate unchanged.
                    if (mCalendar.getTimeInMillis() > System.currentTimeMillis()) {
                        MyToastUtils.showToast("出生日期不可大于今日");
                        return;
                    }
                    mBinding.tvBirth.setText(date);
                    birthDate = date;
                    checkEnable();
                }

                @Override
                public void onCancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), "date");
        });
    }

    /**
     * 监听所有文本框
     */
    TextWatcher textWatcher = new TextWatcher() {

        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        public void afterTextChanged(Editable s) {
            checkEnable();
        }

    };

    /**
     * Checks only that the values are non-empty; their ranges are checked in submit.
     */
    private void checkEnable() {
        if (StringUtils.isEmpty(mBinding.etName.getText().toString())
                || StringUtils.isEmpty(mBinding.etHeight.getText().toString())
                || StringUtils.isEmpty(mBinding.etWeight.getText().toString())
                || StringUtils.isEmpty(birthDate)
        ) {
            mBinding.tvSave.setEnabled(false);
        } else {
            mBinding.tvSave.setEnabled(true);
        }
    }

    private void submit() {
        JSONObject object = new JSONObject();
        float height = Float.parseFloat(mBinding.etHeight.getText().toString());
        float weight = Float.parseFloat(mBinding.etWeight.getText().toString());
        // Both ranges are inclusive: a height of 100 passes, 99.9 shows a toast and nothing is
        // sent.
        if (height > 200 || height < 100) {
            MyToastUtils.showToast("身高不可小于100cm或大于200cm");
            return;
        }
        if (weight > 150 || weight < 20) {
            MyToastUtils.showToast("体重不可小于20kg或大于150kg");
            return;
        }
        try {
            object.put("name", mBinding.etName.getText().toString());
            // Sex is the tag of whichever gender radio button is checked, so the tags in the
            // layout define the values sent.
            object.put("sex", findViewById(mBinding.rgGender.getCheckedRadioButtonId()).getTag());
            object.put("height", mBinding.etHeight.getText().toString());
            object.put("weight", mBinding.etWeight.getText().toString());
            object.put("birthday", birthDate);
            if (id!=-1){
                object.put("id",id);
            }
            // Height and weight go out as the typed text, not the parsed floats, so 120.50 is sent
            // as "120.50".
            mPresenter.saveBabyInfo(RequestBody.Companion.create(object.toString(), Constant.TYPE_JSON));
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }

    }

    @Override
    public void saveCallBack() {
        MyToastUtils.showToast("保存成功");
        // Result code 5 tells the caller a profile was saved.
        setResult(5);
        finish();
    }


}
