/*
 * Opens a card detail screen that hosts a single CardPagerFragment. The three static start methods
 * share one intent builder, which packs the shop, card, card entity and kind ids as string extras.
 * In onCreate those extras become the fragment's arguments, and the fragment is first looked up by
 * tag so that it is added only once.
 */
package com.elnolin.card.presentation.user.card;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.elnolin.card.R;
import com.elnolin.card.library.router.annotation.Route;
import com.elnolin.card.module.base.annotation.LayoutId;
import com.elnolin.card.module.base.mvp.view.BaseActivity;

@Route("CardDetailActivity")
@LayoutId(layoutId = R.layout.activity_card)
public class CardDetailActivity extends BaseActivity {

    /**
     * The four ids go under fixed string keys, and any of them may be null.
     */
    private static Intent buildIntent(Context context, String shopEntityId, String cardId, String cardEntityID, String kindCardId) {
        Intent intent = new Intent(context, CardDetailActivity.class);
        Bundle args = new Bundle();
        args.putString("SHOP_ENTITY_ID", shopEntityId);
        args.putString("CARD_ID", cardId);
        args.putString("CARD_ENTITY_ID", cardEntityID);
        args.putString("KIND_CARD_ID", kindCardId);
        intent.putExtras(args);
        return intent;
    }

    public static void start(Context context, String shopEntityId, String cardId, String cardEntityID, String kindCardId) {
        context.startActivity(buildIntent(context, shopEntityId, cardId, cardEntityID, kindCardId));
    }

    public static void startForResult(Activity activity, int requestCode, String shopEntityId, String cardId, String cardEntityID, String kindCardId) {
        activity.startActivityForResult(buildIntent(activity, shopEntityId, cardId, cardEntityID, kindCardId), requestCode);
    }

    /**
     * Uses the fragment's activity as context and starts from the fragment, so the result is
     * delivered to that fragment.
     */
    public static void startForResultFromFragment(Fragment fragment, int requestCode, String shopEntityId, String cardId, String cardEntityID, String kindCardId) {
        fragment.startActivityForResult(buildIntent(fragment.getActivity(), shopEntityId, cardId, cardEntityID, kindCardId), requestCode);
    }

    private CardPagerFragment pagerFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the fragment manager restores the fragment under its tag, so this
        // lookup prevents adding a second copy.
        pagerFragment = (CardPagerFragment) getFragmentManager().findFragmentByTag("CardPagerFragment");
        if (pagerFragment == null) {
            pagerFragment = new CardPagerFragment();
            pagerFragment.setArguments(getIntent().getExtras());
            // commitAllowingStateLoss lets the add go through even after state was saved, at the
            // risk that the add is lost on restore.
            getFragmentManager().beginTransaction().add(R.id.container, pagerFragment, "CardPagerFragment").commitAllowingStateLoss();
        }
    }
}
