/*
 * Lets the user choose their sex, coded 1 for man and 2 for woman. The starting value comes from
 * the USER_SEX extra and is marked in the UI, and tapping either option marks it and saves at
 * once. saveSex closes the screen when nothing changed. Otherwise it sends the new code to the
 * user session, along with the stored avatar URL and name. On success it updates the cached user
 * and calls onUserInfoUpdated itself, which posts a UserInfoChangedEvent and closes the screen.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.event.UserInfoChangedEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.profile.contract.ProfileEditContract;

@LayoutId(layoutId = R.layout.activity_select_sex)
@Route("SelectSexActivity")
public class SelectSexActivity extends BaseActivity implements ProfileEditContract.ProfileEditView {

    public static final String TAG = "SelectSexActivity";

    @BindView(R.id.select_man)
    TextView man;
    @BindView(R.id.select_woman)
    TextView woman;

    @BindView(R.id.select_man_iv)
    ImageView manIV;
    @BindView(R.id.select_woman_iv)
    ImageView womanIV;

    /**
     * Zero until onCreate reads a value or an option is tapped; saveSex treats zero as no choice
     * made.
     */
    private int currentSex;
    /**
     * The value read at start; saveSex compares against it and skips the update when the same
     * option is chosen again.
     */
    private int originalSex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupActionBar(getString(R.string.prompt_profile_gender));

        // A missing key reads as 0, and any code other than 1 or 2 marks neither option.
        if (getIntent().getExtras() != null) {
            originalSex = getIntent().getExtras().getInt("USER_SEX");
            currentSex = originalSex;

            if (currentSex == 1) {
                updateSexSelection(true);
            } else if (currentSex == 2) {
                updateSexSelection(false);
            }
        }
    }

    @OnClick(R.id.select_man)
    void selectMan() {
        updateSexSelection(true);
        saveSex();
    }

    @OnClick(R.id.select_woman)
    void selectWoman() {
        updateSexSelection(false);
        saveSex();
    }

    private void updateSexSelection(boolean isMan) {
        // Sets the field that saveSex sends, so selectMan and selectWoman must call this before
        // saveSex.
        currentSex = isMan ? 1 : 2;

        man.setTextColor(ContextCompat.getColor(getActivity(), isMan ? R.color.white : R.color.white70cap));
        manIV.setVisibility(isMan ? View.VISIBLE : View.GONE);

        woman.setTextColor(ContextCompat.getColor(getActivity(), isMan ? R.color.white70cap : R.color.white));
        womanIV.setVisibility(isMan ? View.GONE : View.VISIBLE);
    }

    private void saveSex() {
        // For example, opening with USER_SEX 1 and tapping man closes the screen without any
        // update call.
        if (currentSex == 0 || currentSex == originalSex) {
            finish();
            return;
        }
        MemberApi.UpdateUserInfoCallback callback = new MemberApi.UpdateUserInfoCallback() {
            @Override
            public void onSuccess() {
                // Both callbacks check isActive, so a reply that arrives after the screen is gone
                // does nothing.
                if (isActive()) {
                    UserBean currentUser = RepositoryFactory.getUserSession().getUser();
                    if (currentUser == null) {
                        // With no cached user, a new UserBean that holds only the sex is saved.
                        currentUser = new UserBean();
                    }
                    currentUser.setSex(currentSex);
                    RepositoryFactory.getUserSession().saveUser(currentUser);
                    onUserInfoUpdated(null, null, currentSex);
                }
            }

            @Override
            public void onFailed(ErrorInfo error) {
                if (isActive()) {
                    ToastUtils.show(getActivity().getString(R.string.update_failed));
                    // A failure also closes the screen, after the error toast.
                    finish();
                }
            }
        };
        // The code is sent as a string, for example "2" for woman.
        RepositoryFactory.getUserSession().updateUserInfo(RepositoryFactory.getUserSession().getUser().getAvatarUrl(),
                RepositoryFactory.getUserSession().getUser().getName(), String.valueOf(currentSex), callback);
    }


    @Override
    public void onUserInfoUpdated(String avatarUrl, String nickname, int gender) {
        ToastUtils.show(getString(R.string.update_succeed));
        UserInfoChangedEvent userInfoChangedEvent = new UserInfoChangedEvent();
        // The avatar URL is read from the session, not from the null argument that onSuccess
        // passes in.
        userInfoChangedEvent.setAvatarUrl(RepositoryFactory.getUserSession().getUser().getAvatarUrl());
        userInfoChangedEvent.setSex(gender);
        BusProvider.getBus().post(userInfoChangedEvent);
        finish();
    }

}
