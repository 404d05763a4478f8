package com.elnolin.card.data.entity.findshops;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A filter of the filter bar with its type contents; checkedIdList holds the checked ids.
 */
public class FilterConditionVo implements Serializable {
    /**
     * The filter (or type content) id that a business type checks.
     */
    public static final Map<String, String> BUSINESS_TYPE_MAP = new HashMap<>();

    static {
        BUSINESS_TYPE_MAP.put("activity", "activity");
        BUSINESS_TYPE_MAP.put("food_type", "food_type");
        BUSINESS_TYPE_MAP.put("company_card_id", "company_card_id");
    }

    private String id;
    private String typeName;
    private String typeImgUrl;
    private List<SearchConditionVo.TypeContent> typeContents;
    private boolean checked;
    private List<String> checkedIdList = new ArrayList<>();

    public String getId() { return id; }
    public String getTypeName() { return typeName; }
    public String getTypeImgUrl() { return typeImgUrl; }
    public List<SearchConditionVo.TypeContent> getTypeContents() { return typeContents; }
    public boolean isChecked() { return checked; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public List<String> getCheckedIdList() { return checkedIdList; }

    /**
     * Keeps the ids of the checked contents; the filter is checked when there is one.
     */
    public void updateCheckedIdList() {
        checkedIdList.clear();
        if (typeContents != null) {
            for (SearchConditionVo.TypeContent content : typeContents) {
                if (content.isChecked()) {
                    checkedIdList.add(content.getId());
                }
            }
        }
        checked = !checkedIdList.isEmpty();
    }

    /**
     * The request key of a checked filter, null when it is not checked.
     */
    public NearbyShopConditionParam.AdditionKey convertToAddition() {
        if (!checked) {
            return null;
        }
        NearbyShopConditionParam.AdditionKey key = new NearbyShopConditionParam.AdditionKey();
        key.setId(id);
        key.setTypeContents(new ArrayList<>(checkedIdList));
        return key;
    }
}
