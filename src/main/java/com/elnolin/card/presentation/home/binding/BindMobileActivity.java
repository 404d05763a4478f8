/*
 * Sets up the phone binding screen. It reads the type extra, adds BindMobileFragment with the same
 * intent extras, and sets the action bar title. The type decides two things: whether a back arrow
 * is shown, and whether a back press closes the screen. Change-mobile mode ignores back; bind mode
 * and any other value finish the activity.
 */
package com.elnolin.card.presentation.home.binding;

import android.os.Bundle;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_base)
@Route("BindMobileActivity")
public class BindMobileActivity extends BaseActivity {

    /**
     * 修改手机号码
     */
    public static final int TYPE_CHANGE_MOBILE = 1;
    /**
     * 绑定手机号
     */
    public static final int TYPE_BIND_MOBILE = 2;
    public static final String EXTRA_UNION_ID = "unionId";
    public static final String EXTRA_NEED_QUERY = "needQuery";
    public static final String EXTRA_TYPE = "type";
    private int mType;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extras must be read before initUi, because setupActionBar checks mType.
        readIntentExtras();
        initUi();
    }

    private void initUi() {
        addFragment();
        setupActionBar();
    }

    private void addFragment() {

        // The fragment is added only when the container is empty, so a fragment restored after
        // recreation is not added a second time.
        if (getFragmentManager().findFragmentById(R.id.fragment_container) == null) {
            getFragmentManager().beginTransaction().add(R.id.fragment_container,
                    BindMobileFragment.newInstance(getIntent().getExtras()), BindMobileFragment.class.getSimpleName()).commitAllowingStateLoss();
        }
    }

    public void setupActionBar() {

        setActionBarTitle(getString(R.string.verify_the_phone_number));

        // Only bind mode gets the back arrow. Change mode, where back is ignored, shows none.
        if (mType == TYPE_BIND_MOBILE) {
            setActionBarLeftCallBack(null,
                    getResources().getDrawable(R.drawable.module_base_ic_common_top_back),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            onBackPressed();
                        }
                    });

        }
    }

    private void readIntentExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(EXTRA_TYPE)) {
                // If the extra is missing, mType stays 0. That matches neither constant, so
                // onBackPressed takes its last branch.
                mType = bundle.getInt(EXTRA_TYPE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (mType == TYPE_CHANGE_MOBILE) {
            // 修改手机号码时屏蔽返回
        } else if (mType == TYPE_BIND_MOBILE) {
            finish();
        } else {
            finish();
        }
    }

}
