/*
 * Shows the signed-in user's avatar, name, mobile, birthday, anniversary, taste-preference state
 * and WeChat/Alipay binding, and lets the user edit or bind them. initView creates
 * UserProfilePresenter and calls loadData; the presenter answers through the contract methods
 * showUserInfo, showWarrantInfo, onSaveSuccess, showError and onWarrantSuccess. loadUser reads the
 * user from AppService, not from the presenter, and caches the user and anniversary fields that
 * the click handlers read later, so the mobile, birthday and anniversary clicks do nothing until a
 * user has loaded. Birthday and anniversary edits both go through presenter.updateUserInfo with a
 * boolean flag (true for birthday, false for anniversary), and onSaveSuccess uses that flag to
 * decide whether to close the anniversary dialog.
 */
package com.elnolin.card.presentation.user.profile;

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
import com.elnolin.card.AppService;
import com.elnolin.card.R;
import com.elnolin.card.data.entity.login.VerifyWarrantBean;
import com.elnolin.card.event.BindSuccessEvent;
import com.elnolin.card.event.UserPreferEvent;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseFragment;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.presentation.user.ChooseMemorialDayDialog;
import com.elnolin.card.presentation.user.preference.TastePreferenceActivity;
import com.elnolin.card.utils.ImageUrlUtils;

import java.util.Calendar;

@LayoutId(R.layout.fragment_user_profile)
public class UserProfileFragment extends BaseFragment implements UserProfileContract.View {

    /**
     * Set to the current time in initVariables and used only to choose the date picker's starting
     * day; a picked date never writes back to it.
     */
    private Calendar calendar;

    /**
     * Snapshot taken from AppService by the last loadUser; while it is null, the mobile, birthday
     * and anniversary clicks return at once.
     */
    private UserBean user;
    /**
     * Loaded from the user and then overwritten by the dialog's confirm before the save is sent,
     * so they hold the chosen values even if that save fails.
     */
    private String anniversaryDay;
    private String anniversaryName;

    /**
     * Kept so onSaveSuccess(false) can close the dialog after an anniversary save succeeds.
     */
    private ChooseMemorialDayDialog memorialDayDialog;

    /**
     * Last binding state delivered by the presenter; while it is null, the WeChat and Alipay
     * clicks do nothing.
     */
    private VerifyWarrantBean warrantBean;

    @BindView(R.id.index_user_avatar)
    SimpleDraweeView mAvatarView;

    @BindView(R.id.profile_user_name)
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

    /**
     * Created in initView; updateUserPrefer creates one if an event arrives before that.
     */
    private UserProfileContract.Presenter presenter;

    @Override
    protected void initVariables() {
        calendar = Calendar.getInstance();
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {

        presenter = new UserProfilePresenter(this);
        presenter.loadData();

    }

    private void loadUser() {
        // Presenter callbacks can arrive after the fragment is detached, when getString and the
        // bound views cannot be used, so the whole refresh is skipped.
        if (isAdded()) {
            user = AppService.getInstance().getUserBean();
            // With no user in AppService, the views keep whatever they showed before.
            if (user == null) {
                return;
            }
            mAvatarView.setImageURI(ImageUrlUtils.getImageUri(user.getAvatarUrl()));
            mUserNameView.setText(user.getName());

            if (TextUtils.isEmpty(user.getMobile())) {
                mUserMobileView.setText(getString(R.string.un_bind));
            } else {
                // Country code is passed before the mobile number, in the order the format string
                // expects.
                mUserMobileView.setText(String.format(getString(R.string.user_mobile_format), user.getCountryCode(), user.getMobile()));
            }

            //生日
            if (!TextUtils.isEmpty(user.getBirthdayStr())) {
                // Any non-empty birthday counts as set; it is trimmed only for display, and the
                // "not set" marker is hidden.
                mBirthdayTv.setText(user.getBirthdayStr().trim());
                mBirthNoMarkIv.setVisibility(View.GONE);
            } else {
                mBirthdayTv.setText(R.string.un_set);
                mBirthNoMarkIv.setVisibility(View.VISIBLE);
            }

            //纪念日
            anniversaryDay = user.getAnniversaryDay();
            anniversaryName = user.getAnniversaryName();
            // Both the name and the date must be non-empty; if either one is missing, the row
            // shows the unset label.
            if (!TextUtils.isEmpty(anniversaryDay) && !TextUtils.isEmpty(anniversaryName)) {
                mMemorialdayTv.setText(String.format(getString(R.string.user_anniversary_format), anniversaryName, anniversaryDay));
                mMemorialdayNoMarkIv.setVisibility(View.GONE);
            } else {
                mMemorialdayTv.setText(R.string.un_set);
                mMemorialdayNoMarkIv.setVisibility(View.VISIBLE);
            }

            //味觉偏好
            mUserTastePreferSetView.setVisibility(View.VISIBLE);
            // When a taste is set the text is empty, so only the unset case shows a label.
            mUserTastePreferSetView.setText(user.getSetTaste() ? "" : getString(R.string.un_set));

        }
    }

    @OnClick(R.id.profile_user_mobile)
    void modifyMobileNumber() {
        bindMobile();
    }

    @OnClick(R.id.profile_user_birth)
    void modifyBirthDay() {
        if (user == null) {
            return;
        }
        // When isCanSetBirthday() is false only a toast appears; otherwise the picker and a toast
        // are shown together.
        if (user.isCanSetBirthday()) {
            showBirthdayPicker();
            showToast(getString(R.string.user_profile_str_01));
        } else {
            showToast(getString(R.string.user_profile_str_02));
        }
    }

    @OnClick(R.id.profile_user_memorialday)
    void modifyMemorialday() {
        if (user == null) {
            return;
        }
        if (user.isCanSetAnniversary()) {
            // The dialog opens prefilled with the current name and date, which may be null before
            // a user has loaded.
            memorialDayDialog = ChooseMemorialDayDialog.newInstance(anniversaryName, anniversaryDay);
            memorialDayDialog.setOnConfirmListener(new ChooseMemorialDayDialog.OnConfirmListener() {
                @Override
                public void onConfirm(String memorialday, String memorialdayDate) {
                    anniversaryDay = memorialdayDate;
                    anniversaryName = memorialday;
                    // Empty birthday plus false flag marks this as an anniversary save.
                    presenter.updateUserInfo(anniversaryDay, anniversaryName, "", false);
                }
            });
            memorialDayDialog.show(getFragmentManager(), "ChooseMemorialDayDialog");
        } else {
            showToast(getString(R.string.user_profile_str_03));
        }
    }

    @OnClick(R.id.taste_preference_container)
    void gotoTastePreferSet() {
        TastePreferenceActivity.launch(getActivity(), 1);
    }

    private void bindMobile() {
        if (user == null) {
            return;
        }
        // Opens the mobile binding screen by route name, passing the user's unionId with needQuery
        // true and type 2.
        CardRouter.build("BindMobileActivity")
                .putExtra("unionId", user.getUnionId())
                .putExtra("needQuery", true).putExtra("type", 2)
                .start(getActivity());
    }

    private void showBirthdayPicker() {
        // The date-set listener is null because the date is read in the custom positive button
        // instead.
        final DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(),
                null, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.setButton(DatePickerDialog.BUTTON_POSITIVE, getString(R.string.complete), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                DatePicker datePicker = datePickerDialog.getDatePicker();
                // DatePicker months are zero-based, so month index 2 is written as 3; neither
                // month nor day is zero-padded, which gives a form such as year-3-5.
                String birthDate = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();

                // Empty anniversary fields plus true flag marks this as a birthday save.
                presenter.updateUserInfo("", "", birthDate, true);
            }
        });
        datePickerDialog.show();
    }

    @Subscribe
    public void onUpdateUser(BindSuccessEvent event) {
        // After a mobile binding succeeds, the views refresh from AppService without another
        // presenter load.
        loadUser();
    }

    /**
     * The event's contents are not read; the presenter reloads everything, and one is created if
     * initView has not run yet.
     */
    public void updateUserPrefer(UserPreferEvent event) {
        if (presenter == null) {
            presenter = new UserProfilePresenter(this);
        }
        presenter.loadData();

    }

    //UserProfileContract

    @Override
    public void showUserInfo() {
        loadUser();
    }

    @Override
    public void onSaveSuccess(boolean type) {

        if (isAdded()) {
            // A false type means the save came from the anniversary dialog, which is closed before
            // the success message.
            if (!type) {
                memorialDayDialog.dismiss();
            }
            showDialog(getResources().getString(R.string.save_success), MenuLogoDialog.FaceType.SMILE);
        }
    }

    @Override
    public void showError(String warnString) {
        showDialog(warnString, MenuLogoDialog.FaceType.CRY);
    }

    public void showDialog(String title, MenuLogoDialog.FaceType type) {
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(title, "", getResources().getString(R.string.i_know), "", type);
        // newInstance is null-checked; when it returns null, no message is shown.
        if (dialog != null) {
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                }
            }).showDialog(getFragmentManager(), "dialog");
        }
    }


    @Override
    public void showWarrantInfo(final VerifyWarrantBean verifyWarrantBean) {
        this.warrantBean = verifyWarrantBean;
        if (this.warrantBean != null) {
            // A true need-warrant flag means the account is not yet bound, so bind_not is shown;
            // otherwise bind_ok.
            mWechatBindTV.setText(this.warrantBean.isNeedWarrantWeChat() ? getText(R.string.bind_not) : getText(R.string.bind_ok));
            mAliBindTV.setText(this.warrantBean.isNeedWarrantAliPay() ? getText(R.string.bind_not) : getText(R.string.bind_ok));
        }
    }

    @Override
    public void onWarrantSuccess() {
        // Reloads from AppService and sets RESULT_OK on the host activity, so a caller that used
        // launchForResult sees a successful result.
        loadUser();
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK);
        }
    }

    @OnClick(R.id.user_profile_weixin)
    void onWeiXinBindClick() {
        // Binding starts only when the account still needs binding; clicks on bound accounts are
        // ignored.
        if (warrantBean != null && warrantBean.isNeedWarrantWeChat()) {//未绑定
            presenter.bindWeChat();
        }
    }

    @OnClick(R.id.user_profile_ali)
    void onPBindClick() {
        if (warrantBean != null && warrantBean.isNeedWarrantAliPay()) {
            presenter.bindAliPay();
        }
    }

    private void showUnbindDialog(final String type) {

        // Empty type shows nothing; "1" and "2" pick the WeChat or Alipay confirmation text, and
        // any other value still shows the dialog with an empty message.
        if (!TextUtils.isEmpty(type)) {
            String title = "";
            if (type.equals("1")) {//微信
                title = getString(R.string.unbundled_weixin_confirm);
            } else if (type.equals("2")) {//支付宝
                title = getString(R.string.unbundled_alipay_confirm);
            }
            final MenuLogoDialog dialog = MenuLogoDialog.newInstance("", title, getString(R.string.Ensure), getString(R.string.Cancel), null);
            dialog.setPositiveListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The unbind request is sent before the dialog is dismissed, using the type
                    // captured when the dialog was built.
                    presenter.unbind(type);
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.setNegativeListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismissAllowingStateLoss();
                }
            });
            dialog.showDialog(getFragmentManager(), "UnbundledDialog");
        }
    }
}
