/*
 * Lets the user edit their display name. The current name arrives in the USER_NAME extra and is
 * put in the text field after the watcher is attached, so the watcher also styles the button and
 * clear icon for that first text. Each edit caps the text at 30 bytes and switches the confirm
 * button style and the clear icon between the empty and non-empty states. Confirm sends the new
 * name to the presenter together with the session's stored avatar URL and sex. onUserInfoUpdated
 * posts a UserInfoChangedEvent and closes the screen.
 */
package com.elnolin.card.presentation.user.profile.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.event.UserInfoChangedEvent;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.event.BusProvider;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.user.profile.contract.ProfileEditContract;
import com.elnolin.card.presentation.user.profile.presenter.ProfileEditPresenterImpl;
import com.elnolin.card.utils.SoldOutUtils;

@LayoutId(layoutId = R.layout.activity_edit_username)
@Route("EditUserNameActivity")
public class EditUserNameActivity extends BaseActivity implements ProfileEditContract.ProfileEditView {
    /**
     * Counted in bytes from getBytes(), not in characters; in UTF-8 a three-byte character counts
     * as three, so ten such characters already reach the limit.
     */
    private static final int MAX_USERNAME_BYTES = 30;
    @BindView(R.id.et_username)
    EditText mUsernameET;
    @BindView(R.id.btn_confirm)
    Button mConfirmBTN;
    @BindView(R.id.iv_clear)
    ImageView mClearIV;
    private String username;

    private ProfileEditContract.ProfileEditPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupActionBar(getString(R.string.user_name));
        loadUsernameFromIntent();
        mUsernameET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    String content = s.toString();
                    // Over the limit, the text is truncated and set back into the field; that
                    // setText fires this watcher again, and the check then runs on the shorter
                    // text.
                    if (content.getBytes().length > MAX_USERNAME_BYTES) {
                        String truncatedContent = SoldOutUtils.truncateUtf8(content, MAX_USERNAME_BYTES);
                        mUsernameET.setText(truncatedContent);
                        // Puts the cursor at the end of the truncated text, so typing continues
                        // where it was.
                        mUsernameET.setSelection(truncatedContent.length());
                    }
                }
                // Empty text gets the light rounded background and the faded text color; any
                // non-empty text gets the red background.
                mConfirmBTN.setBackground(ContextCompat.getDrawable(EditUserNameActivity.this,
                        TextUtils.isEmpty(s) ? R.drawable.shape_rounded_white92 : R.drawable.shape_rounded_red));
                mConfirmBTN.setTextColor(ContextCompat.getColor(EditUserNameActivity.this,
                        TextUtils.isEmpty(s) ? R.color.white50transparent : R.color.white5transparent));
                mClearIV.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Runs after the watcher is added, so the first name is length-checked and styled too. An
        // empty or missing name skips this, and the styling then stays as the layout defines it.
        if (!TextUtils.isEmpty(username)) {
            mUsernameET.setText(username);
            mUsernameET.setSelection(mUsernameET.getText().length());
        }
        presenter = new ProfileEditPresenterImpl(this);
    }

    @OnClick(R.id.iv_clear)
    public void clear() {
        if (mUsernameET != null) {
            // Clearing fires the watcher, which hides this icon and brings back the empty-state
            // button style.
            mUsernameET.setText("");
        }
    }

    private void loadUsernameFromIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                // A missing key gives an empty string; with no extras the field stays null, and in
                // both cases onCreate skips the prefill.
                username = extras.getString("USER_NAME", "");
            }
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onConfirmClick() {
        if (mUsernameET.getText() != null) {
            String newUsername = mUsernameET.getText().toString();
            // An empty name is ignored without any feedback. The avatar URL and sex are read from
            // the session, so only the name changes.
            if (!TextUtils.isEmpty(newUsername)) {
                presenter.updateUserInfo(RepositoryFactory.getUserSession().getUser().getAvatarUrl(), newUsername,
                        RepositoryFactory.getUserSession().getUser().getSex());
            }
        }
    }

    /**
     * The event carries the new nickname plus the stored avatar URL and the sex that was sent, and
     * then the screen closes.
     */
    @Override
    public void onUserInfoUpdated(String avatarUrl, String nickname, int gender) {
        showToast(getString(R.string.update_succeed));
        UserInfoChangedEvent userInfoChangedEvent = new UserInfoChangedEvent();
        userInfoChangedEvent.setNickname(nickname);
        userInfoChangedEvent.setAvatarUrl(RepositoryFactory.getUserSession().getUser().getAvatarUrl());
        userInfoChangedEvent.setSex(gender);
        BusProvider.getBus().post(userInfoChangedEvent);
        finish();
    }
}
