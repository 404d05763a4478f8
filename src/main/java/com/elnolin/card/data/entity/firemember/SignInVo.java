/*
 * Serializable holder for a single fire seed count, stored as a long.
 */
package com.elnolin.card.data.entity.firemember;

import java.io.Serializable;

public class SignInVo  implements Serializable {
    long fireSeed;

    public long getFireSeed() {
        return fireSeed;
    }

    public void setFireSeed(long fireSeed) {
        this.fireSeed = fireSeed;
    }
}
