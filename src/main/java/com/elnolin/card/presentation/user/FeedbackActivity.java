/*
 * Collects free-text feedback and an optional email and sends them, with the signed-in user's
 * profile fields, through the user session. The action bar's right button calls submitFeedback.
 * That method validates the text, shows a loading dialog, and passes a callback that closes the
 * dialog and then either leaves the screen or shows the error. The user is read once in onCreate
 * and reused for the submitted profile values.
 */
package com.elnolin.card.presentation.user;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.data.entity.UserBean;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.utils.CommonUtils;

/**
 * 反馈界面
 */
@LayoutId( layoutId = R.layout.activity_feedback )
@Route( "FeedbackActivity" )
public class FeedbackActivity extends BaseActivity {

    @BindView( R.id.edit_txt_feedback )
    EditText mEditFeedBack;

    @BindView( R.id.feed_back_email_edit )
    EditText mEmailEdit;

    @BindView( R.id.edit_text_number )
    TextView mEditFeedBackNum;

    private UserBean currentUser;

    /**
     * Launch helper; the two flags are stored as intent extras for the started screen.
     */
    public static void start( Context context, boolean isFromSetting, boolean isPrepay ) {

        Intent intent = new Intent( context, FeedbackActivity.class );
        intent.putExtra( "isPrepay", isPrepay );
        intent.putExtra( "isFromSetting", isFromSetting );
        context.startActivity( intent );
    }

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setupActionBar( getString( R.string.item_setting_feedback ), null,
                getString( R.string.button_setting_feedback ), new View.OnClickListener() {
                    @Override
                    public void onClick( View v ) {
                        submitFeedback();
                    }
                } );

        // Cached once; a user who signs in later is not seen until the screen is recreated.
        currentUser = RepositoryFactory.getUserSession().getCurrentUser();
    }

    void submitFeedback() {
        String content = mEditFeedBack.getText().toString().trim();

        // With no cached user, a tap does nothing at all, not even a toast.
        if ( null!=currentUser ) {
            if ( TextUtils.isEmpty( content ) ) {
                ToastUtils.show( getString( R.string.write_something ) );
            } else if ( content.length() < 10 ) {
                ToastUtils.show( getString( R.string.write_something_short ) );
            } else if ( RepositoryFactory.getUserSession().getCurrentUser() != null ) {
                showBaseLoadingProgressDialog();
                // Sends a fixed version string. The name slot carries the mobile number instead
                // when the name contains any non-letter character, such as a space or a digit.
                RepositoryFactory.getUserSession().sendFeedback( String.valueOf( "V6.2.7" ),
                        hasNonAlphabetic( currentUser.getName() ) ? currentUser.getMobile()
                                : currentUser.getName(), mEmailEdit.getText().toString(),
                        String.valueOf( currentUser.getSex() ), currentUser.getBirthday(), content, new
                                MemberApi.ProcessCallback() {
                                    @Override
                                    public void onSuccess() {
                                        FeedbackActivity.this.removePrevDialog();
                                        ToastUtils.show( getString( R.string.
                                                        feedback_send_success ) );
                                        // Leaves the screen only on success; on failure the typed
                                        // text stays so the user can retry.
                                        onBackPressed();
                                    }

                                    @Override
                                    public void onFailed( ErrorInfo errorInfo ) {
                                        removePrevDialog();
                                        CommonUtils.showToast( errorInfo.getMessage(),
                                                FeedbackActivity.this );
                                    }
                                } );
            }
        }
    }

    @TargetApi( Build.VERSION_CODES.KITKAT )
    private boolean hasNonAlphabetic( String text ) {
        for ( int i = 0; i < text.length(); i++ ) {
            char c = text.charAt( i );
            if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT || !Character.isAlphabetic( c ) ) {
                return true;
            }
        }
        return false;
    }
}
