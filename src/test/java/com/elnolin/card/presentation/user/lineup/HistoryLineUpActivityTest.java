package com.elnolin.card.presentation.user.lineup;

import android.app.Activity;

import com.elnolin.card.R;
import com.elnolin.card.RepositoryFactory;
import com.elnolin.card.data.api.LineQueueApi;
import com.elnolin.card.data.entity.lineUp.QueueVo;
import com.elnolin.card.module.error.ErrorInfo;
import com.elnolin.card.presentation.user.UserSteps;
import com.elnolin.card.testing.CardTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import static org.junit.Assert.fail;

@RunWith(CardTestRunner.class)
public class HistoryLineUpActivityTest {

    @Test
    public void queueNumberTakenAtAShopIsListed() {
        UserSteps.login();
        final QueueVo[] taken = new QueueVo[1];
        RepositoryFactory.createCardRepository().obtainQueueNo("2", "s1", new LineQueueApi.ObtainQueueCallback() {
            @Override
            public void onSuccess(QueueVo data) {
                taken[0] = data;
            }

            @Override
            public void onFailed(ErrorInfo errorInfo) {
                fail(errorInfo.getMessage());
            }
        });
        UserSteps.await(() -> taken[0] != null);
        Activity host = UserSteps.host();
        HistoryLineUpActivity.start(host, 0);
        final Activity history = UserSteps.started(host);
        UserSteps.await(() -> UserSteps.items(history, R.id.container) == 1);
    }
}
