/*
 * Tests of member screens: message centre, taste preference and followed shops. Each test starts
 * signed in, sometimes prepares data through repository calls (taking a queue number, following a
 * shop), then opens the screen and waits with UserSteps.await, which idles the main looper until a
 * condition holds or 20 seconds pass. Results of asynchronous callbacks are passed back in
 * one-element arrays that the waits poll.
 */
package com.elnolin.card.presentation.user;

import android.app.Activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.MemberApi;
import com.elnolin.card.data.api.ShopApi;
import com.elnolin.card.data.entity.user.AcridVo;
import com.elnolin.card.data.entity.user.UserTastePreferVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.shop.ShopTests;
import com.elnolin.card.presentation.user.message.MessageCenterActivity;
import com.elnolin.card.presentation.user.message.MessageCenterFragment;
import com.elnolin.card.presentation.user.preference.TasteModificationFragment;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

/** Message centre, taste preference and followed shops: each screen shows what the stand-in answers for the member. */
@RunWith(CardTestRunner.class)
public class MemberListsTest {

    /**
     * Every test starts from a user signed in through the app's own login and stored with
     * saveUser.
     */
    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void queueNumberTakenIsAnnouncedInTheMessageCentre() {
        // A queue number is taken first so the message centre has a message to show.
        UserSteps.takeQueueNumber();
        Activity host = UserSteps.host();
        MessageCenterActivity.start(host, 1);
        final Activity messages = UserSteps.started(host);
        // The fragment is added to the container after the activity is set up, so the test waits
        // for it before reading its text views.
        UserSteps.await(() -> messages.getFragmentManager().findFragmentById(R.id.message_container) != null);
        UserSteps.awaitText(messages, R.id.msg_content, "You took number");
    }

    @Test
    public void aFirstMessagePageWithNoDataShowsTheEmptyNotice() {
        Activity host = UserSteps.host();
        MessageCenterActivity.start(host, 1);
        final Activity messages = UserSteps.started(host);
        UserSteps.await(() -> messages.getFragmentManager().findFragmentById(R.id.message_container) != null);
        ((MessageCenterFragment) messages.getFragmentManager().findFragmentById(R.id.message_container)).showMessages(null);
        assertEquals(View.VISIBLE, messages.findViewById(R.id.progress_empty_container).getVisibility());
    }

    @Test
    public void tappedSpicinessIsSavedAndReadBack() {
        final Activity taste = UserSteps.open(CardRouter.build("TastePreferenceActivity"));
        UserSteps.await(() -> taste.getFragmentManager().findFragmentById(R.id.taste_container) != null
                && UserSteps.items(taste, R.id.taste_container) > 0);
        final RecyclerView list = (RecyclerView) taste.findViewById(R.id.taste_prefer_list);
        // Measuring and laying out by hand gives the list a size so it creates row views; the tall
        // 4000 px height lets all rows be bound, otherwise getChildCount could return too few.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        final List<View> levels = new ArrayList<>();
        // Only rows that contain the spiciness container are collected; other row types are
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View level = list.getChildAt(i).findViewById(R.id.taste_prefer_acrid_container);
            if (level != null) levels.add(level);
        }
        levels.get(levels.size() - 1).performClick();
        // Success is judged by a fresh read through the repository, not by the view: the last
        // spiciness entry must read isSelected 1.
        UserSteps.await(() -> {
            List<AcridVo> read = savedTaste().getAcridList();
            return read.get(read.size() - 1).getIsSelected() == 1;
        });
    }

    @Test
    public void likesAreAddedFromTheTasteScreen() {
        final Activity taste = UserSteps.open(CardRouter.build("TastePreferenceActivity"));
        UserSteps.await(() -> taste.getFragmentManager().findFragmentById(R.id.taste_container) != null
                && UserSteps.items(taste, R.id.taste_container) > 0);
        RecyclerView list = (RecyclerView) taste.findViewById(R.id.taste_prefer_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // The add entry is found by its shown string resource text and not by id.
        ShopTests.findText(list, taste.getString(R.string.preferences_add)).performClick();
        // Tapping add replaces the container's fragment with TasteModificationFragment.
        UserSteps.await(() -> taste.getFragmentManager().findFragmentById(R.id.taste_container) instanceof TasteModificationFragment);
    }

    /**
     * Reads the member's taste preference through the session repository and blocks on the main
     * looper until the callback delivers it; an error callback fails the test with its message.
     */
    private static UserTastePreferVo savedTaste() {
        final UserTastePreferVo[] saved = new UserTastePreferVo[1];
        RepositoryFactory.getUserSession().getUserTastePrefer("", new MemberApi.TastePreferCallback() {
            @Override
            public void onSuccess(UserTastePreferVo prefer) {
                saved[0] = prefer;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fail(errorInfo.getMessage());
            }
        });
        UserSteps.await(() -> saved[0] != null);
        return saved[0];
    }

    @Test
    public void followedShopsAnswerWithTheEmptyNotice() {
        // With no shop followed, the screen must show the empty notice text.
        Activity followed = UserSteps.open(CardRouter.build("AttentionShopActivity"));
        UserSteps.awaitText(followed, R.id.empty_text, "You follow no shops yet");
    }

    @Test
    public void shopFollowedIsListed() {
        final boolean[] followed = new boolean[1];
        // Shop s1 is followed through the repository, and the screen is opened only after success,
        // so the list already contains it.
        RepositoryFactory.createCachedDataRepository().payAttention("s1", new ShopApi.ActionCallback() {
            @Override
            public void onSuccess() {
                followed[0] = true;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fail(errorInfo.getMessage());
            }
        });
        UserSteps.await(() -> followed[0]);
        Activity shops = UserSteps.open(CardRouter.build("AttentionShopActivity"));
        ShopTests.awaitText(shops, "Red Pot");
    }
}
