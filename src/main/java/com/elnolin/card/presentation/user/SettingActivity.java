/*
 * Runs the settings screen. On creation it measures two cache folders on the disk thread, shows
 * the total once it is back on the main thread, and shows the current language name. Annotated
 * click handlers open feedback, language, skin, about and the two policy pages, clear the caches,
 * or confirm and perform a logout. cacheSize is written by the background measurement and reset by
 * clearCache. Logout clears local login info and restarts at the guide screen in a fresh task,
 * whatever the server replies.
 */
package com.elnolin.card.presentation.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.github.lanvitec.hybridlib.util.CacheUtils;
import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.config.AppConfig;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.AppExecutors;
import com.elnolin.card.module.base.utils.ToastUtils;
import com.elnolin.card.module.error.ApiResponse;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.NewCardWebView;
import com.elnolin.card.presentation.shop.MenuLogoDialog;
import com.elnolin.card.utils.CommonUtils;
import com.elnolin.card.utils.InternationalUtils;

import java.io.File;

@LayoutId(layoutId = R.layout.activity_setting)
public class SettingActivity extends BaseActivity {

    /**
     * Holds the value from getFileSizeMb. It is written on the disk thread, read on the main
     * thread, and set back to 0 after a clear.
     */
    private long cacheSize;

    /**
     * The four fields are assigned by SettingActivity_ViewBinding and set to null again when it
     * unbinds.
     */
    @BindView(R.id.item_setting_cache_size)
    TextView mCacheSizeTxt;
    @BindView(R.id.item_setting_language)
    TextView mSettingLanguageTv;
    @BindView(R.id.item_setting_change_skin)
    TextView mChangeSkin;
    @BindView(R.id.setting_root)
    LinearLayout mSttingRoot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initToolbar also calls initData, so mSettingLanguageTv must already be bound by this
        // point.
        initToolbar();
    }



    @Override
    protected void onResume() {
        changeSkin(mSttingRoot);
        super.onResume();
    }

    private void initToolbar() {
        String title = getString(R.string.activity_title_setting);
        setupActionBar(title);
        initData();
    }

    private void initData() {
        final AppExecutors appExecutors = AppExecutors.getInstance();
        appExecutors.getDiskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Adds the size of the image_cache folder to the size of the hybrid library's
                // cache folder. The second folder is only counted when CacheUtils reports a
                // non-empty path.
                File file = new File(getApplicationContext().getCacheDir()+"/image_cache");
                cacheSize = CommonUtils.getFileSizeMb(file);
                String path = CacheUtils.getCacheDir();
                if (!TextUtils.isEmpty(path)) {
                    cacheSize = cacheSize + CommonUtils.getFileSizeMb(new File(path));
                }
                // The result is posted back to the main thread because views may only be changed
                // there. The null check covers bindings that were cleared before the measurement
                // finished.
                appExecutors.getMainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (mCacheSizeTxt != null) {
                            mCacheSizeTxt.setText(getString(R.string.size_mb, cacheSize));
                        }
                    }
                });

            }
        });
        // Runs right away on the calling thread, without waiting for the cache measurement.
        mSettingLanguageTv.setText(InternationalUtils.getLanguageName());
    }

    @OnClick(R.id.item_setting_feedback)
    void onFeedBackClick(){
        FeedbackActivity.start(SettingActivity.this,true,false);
    }

    @OnClick(R.id.item_setting_clear_cache)
    void onClearCacheClick(){
        clearCache();
    }

    @OnClick(R.id.item_select_language)
    void selectLanguageClick(){
        openLanguageSelector();
    }

    @OnClick(R.id.item_setting_change_skin)
    void onChangeSkin(){
        CardRouter.build("ChangeSkinActivity").start(SettingActivity.this);
    }

    @OnClick(R.id.item_setting_secret_protocol)
    void onSecretProtocolClick() {
        // The page URL is the configured pages base plus a fixed path, and the web view title is a
        // literal string.
        NewCardWebView.start(this, AppConfig.getPagesUrl() + "/hercules/page/card-privacy.html", "示例隐私权政策");
    }

    @OnClick(R.id.item_setting_user_protocol)
    void onUSERProtocolClick() {
        NewCardWebView.start(this, AppConfig.getPagesUrl() + "/hercules/page/card-service.html ", "示例用户服务协议");
    }


    private void openLanguageSelector() {
        CardRouter.build("SelectLanguageActivity").start(SettingActivity.this);
    }

    /**
     * Clears Fresco's in-memory and disk caches, and deletes the hybrid library's cache folder
     * when it has a path.
     */
    public void clearCache() {
        // clear image cache
        Fresco.getImagePipeline().clearCaches();
        String path = CacheUtils.getCacheDir();
        if (!TextUtils.isEmpty(path)) {
            CommonUtils.deleteFile(new File(path));
        }
        // Sets the label to a literal "0 MB" instead of using the size_mb resource.
        mCacheSizeTxt.setText("0 MB");
        // The toast reports the size measured before clearing. It only appears when that size was
        // non-zero, and zeroing cacheSize stops a second tap from repeating it.
        if (cacheSize != 0) {
            ToastUtils.show(String.format(getString(R.string.item_setting_clear_tip), String.valueOf(cacheSize)));
            cacheSize = 0;
        }
    }



    @OnClick(R.id.item_setting_about)
    void onAboutClick(){
        CardRouter.build("AboutActivity").start(SettingActivity.this);
    }

    @OnClick(R.id.button_setting_logout)
    void onSignOutClick(){
        // Confirmation dialog with a message, a title, and confirm and cancel labels. Only confirm
        // goes on to log out.
        final MenuLogoDialog dialog = MenuLogoDialog.newInstance(getString(R.string.query_logout),getString(R.string.logout), getResources().getString(R.string.Ensure),getResources().getString(R.string.Cancel), MenuLogoDialog.DialogType.CRY);
        dialog.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                logout();
                dialog.dismissAllowingStateLoss();
            }
        }).setCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismissAllowingStateLoss();
            }
        }).show(getFragmentManager(), "dialog");
    }

    private void logout() {
        // Both callbacks navigate away, so a failed server logout still ends the local session.
        RepositoryFactory.getUserSession().logout(new MemberApi.LogoutCallback() {
            @Override
            public void onSuccess(ApiResponse response) {
                navigateToGuide();
            }

            @Override
            public void onFailed(ErrorInfo error) {
                navigateToGuide();
            }
        });
    }

    private void navigateToGuide() {
        // Login info is cleared before routing. NEW_TASK together with CLEAR_TASK drops the whole
        // back stack, so Back cannot return to screens that need a login.
        RepositoryFactory.getUserSession().clearLoginInfo(this);
        CardRouter.build("GuideActivity").setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                .start(getActivity());
    }

    /**
     * A null context is ignored and nothing is started.
     */
    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }
}
