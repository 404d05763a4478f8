/*
 * Hosts MessageCenterFragment in the message container and passes on the time type read from the
 * launching intent under the key "getTimeType".
 */
package com.elnolin.card.presentation.user.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("MessageCenterActivity")
@LayoutId(layoutId = R.layout.activity_message)
public class MessageCenterActivity extends BaseActivity {
    int timeType;
     @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         readExtras();
         // After recreation the fragment manager restores the fragment itself, so a new one is
         // added only when the container is empty; otherwise two lists would be stacked.
         if (getFragmentManager().findFragmentById(R.id.message_container) == null) {
             getFragmentManager().beginTransaction().add(R.id.message_container, MessageCenterFragment.newInstance(timeType)).commit();
         }
         setupActionBar(getString(R.string.item_my_message));
    }

    private void readExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // getInt returns 0 when the key is absent, so a launch without the extra uses time
            // type 0.
            timeType = bundle.getInt("getTimeType");
        }
    }

    /**
     * A null context does nothing.
     */
    public static void start(Context context,int timeType) {
        if (context != null) {
            Intent intent = new Intent(context, MessageCenterActivity.class);
            intent.putExtra("getTimeType",timeType);
            context.startActivity(intent);
        }
    }

    /**
     * Same as start, but the given intent flags are added before launching.
     */
    public static void startWithFlags(Context context,int timeType, int flag) {
        if (context != null) {
            Intent intent = new Intent(context, MessageCenterActivity.class);
            intent.putExtra("getTimeType", timeType);
            intent.addFlags(flag);
            context.startActivity(intent);
        }
    }
}
