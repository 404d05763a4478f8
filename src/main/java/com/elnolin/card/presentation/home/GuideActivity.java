/*
 * Shows a looping full-screen intro video and, at the same time, asks the server whether a user
 * agreement must be shown. onCreate starts both tasks. setupVideo points the video view at a raw
 * resource and restarts it on each completion, while checkUserProtocol sends the locally stored
 * agreement MD5 and pops a ProtocolDialog when the reply carries content. onResume restarts
 * playback whenever the screen returns to the foreground, and the start button hands off to the
 * login route and closes this screen. attachBaseContext wraps the base context so that the audio
 * service comes from the application context.
 */
package com.elnolin.card.presentation.home;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import butterknife.BindView;
import butterknife.OnClick;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.user.ServerProtocolVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.GlobalEnv;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.module.base.utils.LocaleUtil;
import com.elnolin.card.presentation.common.widget.FullScreenVideoView;
import com.elnolin.card.presentation.user.ProtocolDialog;

import elnolin.share.service.net.ApiCallback;
import elnolin.share.service.net.HttpRequester;

@LayoutId(layoutId = R.layout.fragment_guide)
@Route("GuideActivity")
public class GuideActivity extends BaseActivity {

    /**
     * Must already be bound when super.onCreate returns, since setupVideo uses it right
     * afterwards.
     */
    @BindView(R.id.video_view)
    FullScreenVideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupVideo();
        checkUserProtocol();
    }


    private void setupVideo() {

        //指定视频源
        String uri = "android.resource://" + getActivity().getPackageName() + "/" + R.raw.dfire_video;
        // An android.resource URI built from the package name and the raw resource id plays the
        // video straight from the app package, with no file path.
        mVideoView.setVideoURI(Uri.parse(uri));

        //设置监听
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mVideoView.start();
            }
        });

        mVideoView.setFitsSystemWindows(true);
        mVideoView.setFocusable(false);
    }


    @OnClick(R.id.guide_start_btn)
    void onStartClick() {
        // Finishing after routing keeps the guide off the back stack, so Back from login does not
        // return here.
        CardRouter.build("LoginFragment").start(this);
        finish();
    }

    public static void start(Context context) {
        // A null context is ignored instead of throwing.
        if (context != null) {
            context.startActivity(new Intent(context, GuideActivity.class));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback when coming back to the screen; the null check covers a call before the
        // view is bound.
        if (mVideoView != null) {
            mVideoView.start();
        }
    }

    /**
     * 将 audio 系统服务重定向到 ApplicationContext
     */
    @Override
    protected void attachBaseContext(Context newBase) {
        // Only the "audio" lookup is redirected and every other name falls through to the wrapped
        // base. An audio service taken through this activity, for example by the video view, is
        // therefore tied to the application context instead of the activity.
        super.attachBaseContext(new ContextWrapper(newBase) {

            @Override
            public Object getSystemService(String name) {
                String AUDIOSERVICE = "audio";
                if (AUDIOSERVICE.equals(name)) {
                    return getApplicationContext().getSystemService(name);
                } else {
                    return super.getSystemService(name);
                }

            }
        });

    }

    private void checkUserProtocol() {
        String SP_USER_PROTOCOL_KEY = "KEY_USER_PROTOCOL";
        String SP_USER_PROTOCOL_MD5_KEY = "KEY_USER_PROTOCOL_MD5";
        SharedPreferences mSharedPreferences = GlobalEnv.getGlobalApp().getSharedPreferences(SP_USER_PROTOCOL_KEY, Context.MODE_PRIVATE);
        // The stored MD5 is sent so the server can compare it with its current agreement; when
        // nothing has been stored yet, the default is used. This class only reads the preference
        // and never writes it.
        String md5 = mSharedPreferences.getString(SP_USER_PROTOCOL_MD5_KEY, "");
        HttpRequester.newBuilder()
                .putHeader("appID", "com.elnolin.card")
                .putHeader("languageCode", LocaleUtil.getLocaleWithUnderscore())
                .putHeader("md5", md5)
                .setFullUrl("com.dfire.bp.conf.client.IPublicConfigService.getAgreementWithVersion")
                .build()
                .requestWithFallback(new ApiCallback<ServerProtocolVo>() {
                    @Override
                    public void onSuccess(ServerProtocolVo data) {
                        // Only a reply that carries agreement content shows the dialog.
                        if (data.getContent() != null) {
                            ProtocolDialog.newInstance(data)
                                    .showAllowingStateLoss(getFragmentManager(), "ProtocolDiaog");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure is only logged, and the guide keeps working without the
                        // dialog.
                        Log.e("protocol api fail", "error:" + msg);
                    }
                });

    }
}
