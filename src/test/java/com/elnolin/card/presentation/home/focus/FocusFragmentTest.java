package com.elnolin.card.presentation.home.focus;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.home.HomeSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** The focus feed of the home screen: dining-state cards, recommended and hot shops, the food map and the company card. */
@RunWith(CardTestRunner.class)
public class FocusFragmentTest {

    @Test
    public void focusFeedShowsTheQueueCardShopsFoodMapAndTheCompanyCard() {
        HomeSteps.login();
        final boolean[] queued = new boolean[1];
        RepositoryFactory.createCardRepository().obtainQueueNo("2", "s1", new LineQueueApi.ObtainQueueCallback() {
            @Override
            public void onSuccess(QueueVo data) {
                queued[0] = true;
            }

            @Override
            public void onFailed(ErrorInfo error) {
                fail(error.getMessage());
            }
        });
        HomeSteps.await(() -> queued[0]);
        // The first start stores the device location; hot shops and the food map are those of the stored place.
        Activity first = HomeSteps.open(CardRouter.build("HomeActivity"));
        HomeSteps.settle();
        first.finish();
        final Activity home = HomeSteps.open(CardRouter.build("HomeActivity"));
        HomeSteps.await(() -> count(home, R.id.recommend_shop_list) > 0 && count(home, R.id.horizontal_shops_list) > 0
                && count(home, R.id.dish_map_list) > 0);
        HomeSteps.await(() -> ((ViewGroup) home.findViewById(R.id.huotong_container)).getChildCount() > 0);
        // the square's banner and bulletin (/fire/square/get/banner)
        HomeSteps.await(() -> ((com.facebook.drawee.view.SimpleDraweeView) home.findViewById(R.id.banner_iv)).getController() != null);
        assertEquals(View.VISIBLE, home.findViewById(R.id.huotong_square_view).getVisibility());
        View queueCard = home.findViewById(R.id.state_card_line_up);
        assertEquals(View.VISIBLE, queueCard.getVisibility());
        assertEquals("A001", ((TextView) queueCard.findViewById(R.id.line_up_num)).getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.state_card_dine_in_shop).getVisibility());
    }

    private static int count(Activity home, int listId) {
        RecyclerView list = (RecyclerView) home.findViewById(listId);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }
}
