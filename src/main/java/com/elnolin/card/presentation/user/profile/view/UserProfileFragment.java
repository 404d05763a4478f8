/*
 * Shows the signed-in user's profile and lets the user change sex, mobile number, birthday,
 * anniversary, avatar, nickname, password and taste preference, and bind or unbind two external
 * accounts. Displayed values come from the user held by RepositoryFactory. refreshUserView copies
 * them into the views and runs on HomeRefreshEvent, onWarrantStatusRefreshed and
 * onWarrantBindChanged. initViews creates the presenter, asks it for the bind status and then
 * registers on the bus; onDestroy unregisters. Birthday and anniversary edits both go through
 * presenter.saveUserDate, which answers through onUserDateSaved or showUserDateError, while edits
 * made on other screens arrive as UserInfoChangedEvent and patch the avatar, name and sex in
 * place.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.event.HomeRefreshEvent;
import com.elnolin.card.event.ProfileRefreshEvent;
import com.elnolin.card.event.UserInfoChangedEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.user.ChooseMemorialDayDialog;
import com.elnolin.card.presentation.user.modifypwd.view.ModifyMethodDialog;
import com.elnolin.card.presentation.user.preference.TastePreferenceActivity;
import com.elnolin.card.presentation.user.profile.contract.WarrantContract;
import com.elnolin.card.presentation.user.profile.presenter.WarrantPresenterImpl;
import com.elnolin.card.utils.ImageUtils;

import java.util.Calendar;

/**
 * 功能:用户资料
 */

@LayoutId(R.layout.fragment_user_profile)
public class UserProfileFragment extends BaseFragment implements WarrantContract.WarrantView {
    /**
     * Request code passed when the sex selection screen is started for a result.
     */
    private static final int REQUEST_CODE_SEX = 1;

    @BindView(R.id.index_user_avatar)
    SimpleDraweeView mAvatarView;

    @BindView(R.id.profile_user_nickname)
    TextView mUserNameView;

    @BindView(R.id.profile_user_mobile)
    TextView mUserMobileView;

    @BindView(R.id.profile_user_birth)
    TextView mBirthdayTv;

    @BindView(R.id.profile_user_birth_no_mark)
    ImageView mBirthNoMarkIv;

    @BindView(R.id.profile_user_memorialday)
    TextView mMemorialdayTv;

    @BindView(R.id.profile_user_memorialday_no_mark)
    ImageView mMemorialdayNoMarkIv;

    @BindView(R.id.user_profile_birth_ly)
    RelativeLayout mBirthdayLy;

    @BindView(R.id.profile_user_taste_prefer_set)
    TextView mUserTastePreferSetView;

    @BindView(R.id.wechat_bind_tv)
    TextView mWechatBindTV;

    @BindView(R.id.ali_bind_tv)
    TextView mAliBindTV;

    @BindView(R.id.profile_user_sex)
    TextView mUserSex;

    /**
     * Extra key under which modifyProfileSex sends the current sex value to the sex selection
     * screen.
     */
    public static final String SEX_KEY = "USER_SEX";
    /**
     * Snapshot of the repository user, taken by refreshUserView. It stays null until a refresh
     * finds a user, and until then the sex, mobile, birthday and anniversary click handlers do
     * nothing.
     */
    private UserBean user;

    /**
     * Created in initData with the current date and never changed afterwards, so the birthday
     * picker always opens on today.
     */
    private Calendar calendar;
    /**
     * Loaded from the user on each refresh and overwritten by the anniversary dialog's save before
     * submitting. Reopening the dialog therefore shows the last values entered, even before a
     * refresh.
     */
    private String anniversaryDay;
    private String anniversaryName;
    /**
     * Kept so that onUserDateSaved can dismiss it after an anniversary save succeeds.
     */
    private ChooseMemorialDayDialog memorialDayDialog;
    private VerifyWarrantBean warrantBean;  //我的资料页面获取的绑定状态
    private WarrantContract.WarrantPresenter presenter;


    @Override
    protected void initData() {
        calendar = Calendar.getInstance();
    }

    @Override
    protected void initViews(View view, Bundle savedInstanceState) {
        // The presenter must exist before refreshWarrantStatus is called. Its results come back
        // through the WarrantView callbacks on this fragment: showWarrantInfo and
        // onWarrantStatusRefreshed.
        presenter = new WarrantPresenterImpl(this);
        presenter.refreshWarrantStatus();
        BusProvider.getBus().register(this);
    }


    /**
     * Copies every profile field from the repository user into the views. The isAdded guard stops
     * it from reading resources after the fragment is detached, because bus events and presenter
     * callbacks can still arrive then.
     */
    private void refreshUserView() {
        if (!isAdded()) {
            return;
        }

        user = RepositoryFactory.getInstance().getUser();
        if (user == null) {
            return;
        }

        mAvatarView.setImageURI(ImageUtils.parseUri(user.getAvatarUrl()));
        // An empty name shows the unset text instead of a blank label.
        mUserNameView.setText(TextUtils.isEmpty(user.getName()) ? getActivity().getResources().getString(R.string.un_set) : user.getName());

        if (TextUtils.isEmpty(user.getMobile())) {
            mUserMobileView.setText(getString(R.string.un_bind));
        } else {
            // Inserts the country code and then the number into the format string, in that order.
            mUserMobileView.setText(String.format(getString(R.string.user_mobile_format), user.getCountryCode(), user.getMobile()));
        }

        updateSex(user.getSex());

        // A non-empty birthday is trimmed and hides the missing-value mark. An empty birthday
        // shows the unset text and the mark.
        if (!TextUtils.isEmpty(user.getBirthdayStr())) {
            mBirthdayTv.setText(user.getBirthdayStr().trim());
            mBirthNoMarkIv.setVisibility(View.GONE);
        } else {
            mBirthdayTv.setText(R.string.un_set);
            mBirthNoMarkIv.setVisibility(View.VISIBLE);
        }


        anniversaryDay = user.getAnniversaryDay();
        anniversaryName = user.getAnniversaryName();

        // The anniversary is shown only when both the day and the name are present. If either one
        // is empty, the row shows the unset text and the mark.
        if (!TextUtils.isEmpty(anniversaryDay) && !TextUtils.isEmpty(anniversaryName)) {
            mMemorialdayTv.setText(String.format(getString(R.string.user_anniversary_format), anniversaryName, anniversaryDay));
            mMemorialdayNoMarkIv.setVisibility(View.GONE);
        } else {
            mMemorialdayTv.setText(R.string.un_set);
            mMemorialdayNoMarkIv.setVisibility(View.VISIBLE);
        }


        //口味偏好
        mUserTastePreferSetView.setVisibility(View.VISIBLE);
        // When a taste preference is set, the text is cleared to an empty string; otherwise it
        // reads as unset.
        mUserTastePreferSetView.setText(user.getSetTaste() ? "" : getString(R.string.un_set));


    }

    /**
     * Maps 1 to male and 2 to female. Any other value, such as 0, leaves the previous text
     * unchanged.
     */
    private void updateSex(int sex) {
        if (sex == 1) {
            mUserSex.setText(getResources().getString(R.string.gender_male));
        } else if (sex == 2) {
            mUserSex.setText(getResources().getString(R.string.gender_female));
        }
    }

    /**
     * 修改用户的性别
     */
    @OnClick(R.id.user_profile_sex)
    public void modifyProfileSex() {
        if (user != null) { // 修改性别
            // Sends the current sex under SEX_KEY and starts the screen from this fragment with
            // REQUEST_CODE_SEX.
            CardRouter.build("SelectSexActivity").
                    putExtra(SEX_KEY, user.getSex()).
                    startActivityForResult(this, REQUEST_CODE_SEX);
        }
    }

    /**
     * 修改绑定者的预留手机号
     */
    @OnClick(R.id.profile_user_mobile)
    public void modifyMobileNumber() {
        gotoBindMobile();
    }

    /**
     * 设置或修改生日
     */
    @OnClick(R.id.profile_user_birth)
    public void modifyBirthDay() {
        if (user != null) {
            // The picker opens only when the user object allows setting a birthday. A toast is
            // shown together with the picker; otherwise a different toast explains the refusal.
            if (user.isCanSetBirthday()) {
                showBirthdayPicker();
                showToast(getString(R.string.user_profile_str_01));
            } else {
                showToast(getString(R.string.user_profile_str_02));
            }
        }
    }

    /**
     * 设置或修改纪念日
     */
    @OnClick(R.id.profile_user_memorialday)
    public void modifyMemorialday() {
        if (user != null) {
            if (user.isCanSetAnniversary()) {
                // The dialog is pre-filled with the current anniversary name and day.
                memorialDayDialog = ChooseMemorialDayDialog.newInstance(anniversaryName, anniversaryDay);
                memorialDayDialog.setSaveListener(new ChooseMemorialDayDialog.MemorialDaySaveListener() {
                    @Override
                    public void onSave(String memorialName, String memorialDate) {
                        anniversaryDay = memorialDate;
                        anniversaryName = memorialName;
                        // A false flag marks this as an anniversary submit with an empty birthday.
                        // onUserDateSaved then dismisses memorialDayDialog.
                        presenter.saveUserDate(anniversaryDay, anniversaryName, "", false);
                    }
                });
                memorialDayDialog.show(getFragmentManager(), "ChooseMemorialDayDialog");
            } else {
                showToast(getString(R.string.user_profile_str_03));
            }

        }
    }

    /**
     * 口味偏好设置
     */
    @OnClick(R.id.taste_preference_container)
    public void gotoTastePreferSet() {
        // Started from the host activity with request code 1 rather than from this fragment.
        TastePreferenceActivity.startForResult(getActivity(), 1);
    }

    private void gotoBindMobile() {
        if (user != null) {
            // Passes the user's unionId, needQuery true and type 2, and starts the screen without
            // requesting a result.
            CardRouter.build("BindMobileActivity").putExtra("unionId", user.getUnionId()).putExtra("needQuery", true).putExtra("type", 2).start(getActivity());
        }
    }

    private void showBirthdayPicker() {
        // The date-set listener is null. Saving happens only through the replaced positive button,
        // which reads the picker directly.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), null, calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DialogInterface.BUTTON_POSITIVE, getString(R.string.complete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // Months are zero-based, hence the plus one, and there is no zero padding. For
                // example, 5 March 1990 becomes "1990-3-5".
                String birthday = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
                        + datePicker.getDayOfMonth();
                // A birthday submit sends empty anniversary fields with the flag set to true, so
                // onUserDateSaved leaves memorialDayDialog alone.
                presenter.saveUserDate("", "", birthday, true);

            }
        });
        datePickerDialog.show();
    }

    @Subscribe
    public void onUpdateUser(HomeRefreshEvent event) {
        refreshUserView();
    }

    /**
     * Recreates the presenter if it is missing, then requests the bind status again.
     */
    public void onProfileRefresh(ProfileRefreshEvent event) {
        if (presenter == null) {
            presenter = new WarrantPresenterImpl(this);
        }
        presenter.refreshWarrantStatus();
    }

    @Override
    public void onWarrantStatusRefreshed() {
        refreshUserView();
    }

    @Override
    public void onUserDateSaved(boolean isBirth) {
        // A save can finish after the fragment is detached. In that case the method returns before
        // touching the dialog or resources.
        if (!isAdded()) {
            return;
        }
        if (!isBirth) {
            memorialDayDialog.dismiss();
        }
        showResultDialog(getResources().getString(R.string.save_success), MenuLogoDialog.DialogType.SMILE);
    }

    @Override
    public void showUserDateError(String msg) {
        showResultDialog(msg, MenuLogoDialog.DialogType.CRY);
    }

    /**
     * Shows a single-button result dialog whose button dismisses it, allowing state loss. Nothing
     * is shown if newInstance returns null.
     */
    public void showResultDialog(String message, MenuLogoDialog.DialogType dialogType) {
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(message, "", getResources().getString(R.string.i_know),
                "", dialogType);
        if (dialog != null) {
            dialog.setOkListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismissAllowingStateLoss();
                }
            }).showDialog(getFragmentManager(), "dialog");
        }
    }

    @Override
    public void showWarrantInfo(VerifyWarrantBean bean) {
        // The stored bean decides what the two bind rows do when tapped. A null bean leaves the
        // texts unchanged and makes both rows ignore taps.
        warrantBean = bean;
        if (warrantBean != null) {
            // A row that still needs a warrant shows the not-bound text; otherwise it shows the
            // bound text.
            mWechatBindTV.setText(warrantBean.isNeedWarrantWeChat() ? getText(R.string.bind_not) : getText(R.string.bind_ok));
            mAliBindTV.setText(warrantBean.isNeedWarrantAliPay() ? getText(R.string.bind_not) : getText(R.string.bind_ok));
        }

    }

    @Override
    public void onWarrantBindChanged() {
        refreshUserView();
        // Tells the caller the bind state changed.
        getActivity().setResult(Activity.RESULT_OK);
    }

    @OnClick(R.id.user_profile_weixin)
    void onWeiXinBindClick() {
        // If the account still needs binding, the tap starts binding through the presenter.
        // Otherwise it asks the user to confirm unbinding, with type "1".
        if (warrantBean != null) {
            if (warrantBean.isNeedWarrantWeChat()) { // 需要绑定
                presenter.warrantWeChat();
            } else {
                showUnbindConfirm("1");
            }
        }
    }

    @OnClick(R.id.user_profile_ali)
    void onPBindClick() {
        if (warrantBean != null) {
            if (warrantBean.isNeedWarrantAliPay()) { // 需要绑定
                presenter.warrantAlipay();
            } else {
                // Same flow as the weixin row, but the unbind type is "2".
                showUnbindConfirm("2");
            }
        }
    }

    /**
     * Type "1" or "2" picks the confirmation message. Any other non-empty type still shows the
     * dialog with an empty message. Ensure passes the same type to unbindAccount; Cancel only
     * dismisses.
     */
    private void showUnbindConfirm(final String type) {
        if (TextUtils.isEmpty(type)) {
            return;
        }
        String message = "";
        if (type.equals("1")) {
            message = getString(R.string.unbundled_weixin_confirm);
        } else if (type.equals("2")) {
            message = getString(R.string.unbundled_alipay_confirm);
        }
        final MenuLogoDialog uDialog = MenuLogoDialog.newInstance("", message, getString(R.string.Ensure), getString(R.string.Cancel), null);
        uDialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                presenter.unbindAccount(type);
                uDialog.dismissAllowingStateLoss();
            }
        });
        uDialog.setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                uDialog.dismissAllowingStateLoss();
            }
        });
        uDialog.showDialog(getFragmentManager(), "UnbundledDialog");
    }

    /**
     * 修改用户的头像
     */
    @OnClick(R.id.rl_avatar_container)
    public void onChangeAvatarClick() {
        // Reads the repository user directly instead of the cached field, so it works even before
        // refreshUserView has run.
        UserBean currentUser = RepositoryFactory.getInstance().getUser();
        if (currentUser != null) {
            CardRouter.build("EditUserAvatarActivity").putExtra("USER_AVATAR", currentUser.getAvatarUrl()).start(getActivity());
        }
    }

    @OnClick(R.id.user_profile_nickname)
    public void onChangeNicknameClick() {
        UserBean currentUser = RepositoryFactory.getInstance().getUser();
        if (currentUser != null) {
            CardRouter.build("EditUserNameActivity").putExtra("USER_NAME", currentUser.getName()).start(getActivity());
        }
    }

    @OnClick(R.id.user_profile_pwd)
    public void onModifyPasswordClick() {
        ModifyMethodDialog.newInstance().showDialog(getFragmentManager(), ModifyMethodDialog.class.getSimpleName());
    }

    /**
     * Avatar and name are applied only when non-empty. Sex is always written into the cached user,
     * if there is one, and then to the label. An event with sex 0 sets the user's sex to 0 but
     * leaves the label text unchanged.
     */
    @Subscribe
    public void onUserInfoUpdated(UserInfoChangedEvent event) {
        String avatarUrl = event.getAvatarUrl();
        String userName = event.getUserName();
        if (!TextUtils.isEmpty(avatarUrl)) {
            mAvatarView.setImageURI(ImageUtils.parseUri(avatarUrl));
        }

        if (!TextUtils.isEmpty(userName)) {
            mUserNameView.setText(userName);
        }

        int sex = event.getSex();

        if (user != null) {
            user.setSex(sex);
        }

        updateSex(sex);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so the bus stops delivering events to this
        // fragment.
        BusProvider.getBus().unregister(this);
    }
}
