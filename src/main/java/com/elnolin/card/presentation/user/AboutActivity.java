/*
 * Shows the installed app's version name on an about screen and lets the user start a manual
 * update check. onCreate sets the action bar title and fills the version text once. A click on the
 * check-update view is routed here by AboutActivity_ViewBinding; it builds an UpdatePresenter on
 * first use and asks it to check.
 */
package com.elnolin.card.presentation.user;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;
import com.elnolin.card.presentation.home.update.UpdateChecker;
import com.elnolin.card.presentation.home.update.UpdatePresenter;

/**
 * 关于界面
 */
@LayoutId( layoutId = R.layout.activity_about )
@Route( "AboutActivity" )
public class AboutActivity extends BaseActivity {

    @BindView( R.id.about_app_version )
    TextView mVersionView;

    /**
     * Created on the first check-update click and reused for every later click, so repeated clicks
     * share one presenter.
     */
    private UpdateChecker updateHandler;

    @Override
    protected void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setupVersionInfo();
    }

    void setupVersionInfo() {
        setupActionBar( getString( R.string.item_setting_about ) );
        try {
            // Flags 0 asks only for basic package info, which is enough for versionName. If the
            // lookup fails, the view keeps its layout text and the stack trace is logged.
            String versionName = getPackageManager().getPackageInfo( getPackageName(), 0 ).versionName;
            mVersionView.setText( versionName );
        } catch ( PackageManager.NameNotFoundException e ) {
            Logger.e( Log.getStackTraceString( e ) );
        }
    }

    @OnClick( R.id.check_update_txt )
    public void onCheckUpdateClick() {
        if ( null == updateHandler ) {
            updateHandler = new UpdatePresenter( this );
        }
        updateHandler.checkUpdateManually();
    }
}
