package com.elnolin.card.data.entity.firemember;

import java.io.Serializable;

/**
 * An achievement a fire member has reached, with the fire seeds it gives.
 */
public class AchievementDTO implements Serializable {
    private String achievementRecordId;
    private String achievementName;
    private String context;
    private String picUrl;
    private int fireSeedValue;

    public String getAchievementRecordId() { return achievementRecordId; }
    public String getAchievementName() { return achievementName; }
    public String getContext() { return context; }
    public String getPicUrl() { return picUrl; }
    public int getFireSeedValue() { return fireSeedValue; }
}
