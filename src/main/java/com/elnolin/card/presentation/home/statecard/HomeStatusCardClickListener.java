/*
 * Posts a "HomeStatusCard" event through EventUtils on each click; subclasses overriding onClick
 * must call super to keep that event.
 */
package com.elnolin.card.presentation.home.statecard;

import android.support.annotation.CallSuper;
import android.view.View;

import com.elnolin.card.module.base.utils.EventUtils;

public class HomeStatusCardClickListener implements View.OnClickListener{


    public HomeStatusCardClickListener() {
    }

    @CallSuper
    @Override
    public void onClick(View v) {
        EventUtils.post("HomeStatusCard");
    }
}
