/*
 * Routed screen that shows the outcome of a card application. onCreate reads the result from the
 * intent before it builds the title and the fragment, because both read fields from that result.
 */
package com.elnolin.card.presentation.user.card.businesscard.apply.view;

import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.data.entity.businesscard.ApplyBusinessCardVo;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@LayoutId(layoutId = R.layout.activity_apply_fire_card_success)
@Route("ApplyFireCardResultActivity")
public class ApplyFireCardResultActivity extends BaseActivity {

    private ApplyBusinessCardVo applyResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        readIntent();
        initActionBar();
        showResultFragment();
    }

    private void initActionBar() {

        String title;
        int applyStatus = applyResult.getApplyStatus();
        // Status values 0, 5 and 6 get the fixed success title. Any other status uses the
        // enterprise name; for example, status 2 shows the company's name as the title.
        if (applyStatus == 5 || applyStatus == 6 || applyStatus == 0) {
            title = getString(R.string.apply_fire_card_success);
        } else {
            title = applyResult.getEnterpriseName();
        }
        setupActionBar(title);
    }

    private void showResultFragment() {
        ApplyFireCardResultFragment fragment = ApplyFireCardResultFragment.newInstance(applyResult);
        // The fragment replaces whatever fl_container holds and receives the same result through
        // its arguments.
        getFragmentManager().beginTransaction().replace(R.id.fl_container, fragment, "ApplyFireCardResultFragment").commitAllowingStateLoss();
    }

    private void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
               // Stays null when the intent, its extras or the extra itself is missing.
               applyResult = (ApplyBusinessCardVo) extras.getSerializable("APPLY_RESULT");
            }
        }
    }
}
