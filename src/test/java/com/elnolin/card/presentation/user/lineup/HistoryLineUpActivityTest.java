/*
 * Signs in, takes a queue number at a shop, then opens the queue history from a host activity and
 * waits until it lists exactly one entry.
 */
package com.elnolin.card.presentation.user.lineup;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(CardTestRunner.class)
public class HistoryLineUpActivityTest {

    @Test
    public void queueNumberTakenAtAShopIsListed() {
        UserSteps.login();
        UserSteps.takeQueueNumber();
        Activity host = UserSteps.host();
        HistoryLineUpActivity.start(host, 0);
        final Activity history = UserSteps.started(host);
        // Exactly one, because the queue number just taken is the only entry expected.
        UserSteps.await(() -> UserSteps.items(history, R.id.container) == 1);
    }
}
