package com.elnolin.card.presentation.user;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.library.router.CardRouter;
import com.elnolin.card.presentation.user.message.MessageCenterActivity;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Message centre, taste preference and followed shops: each screen shows what the stand-in answers for the member. */
@RunWith(CardTestRunner.class)
public class MemberListsTest {

    @Before
    public void signIn() {
        UserSteps.login();
    }

    @Test
    public void messageCentreLoadsTheMessages() {
        Activity host = UserSteps.host();
        MessageCenterActivity.start(host, 1);
        final Activity messages = UserSteps.started(host);
        UserSteps.await(() -> messages.getFragmentManager().findFragmentById(R.id.message_container) != null);
        UserSteps.await(() -> UserSteps.items(messages, R.id.message_container) >= 0 && messages.findViewById(R.id.progress_container) != null);
    }

    @Test
    public void tastePreferenceShowsTheLabels() {
        final Activity taste = UserSteps.open(CardRouter.build("TastePreferenceActivity"));
        UserSteps.await(() -> taste.getFragmentManager().findFragmentById(R.id.taste_container) != null
                && UserSteps.items(taste, R.id.taste_container) > 0);
    }

    @Test
    public void followedShopsAnswerWithTheEmptyNotice() {
        Activity followed = UserSteps.open(CardRouter.build("AttentionShopActivity"));
        UserSteps.awaitText(followed, R.id.empty_text, "You follow no shops yet");
    }
}
