package com.elnolin.card.data.entity.findshops;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A search condition with its type contents; checkedIdList holds the ids of the checked ones.
 */
public class SearchConditionVo implements Serializable {
    /**
     * The conditions that a business type, or the page itself, checks by name.
     */
    public static final Map<String, ConditionIdVo> BUSINESS_TYPE_MAP = new HashMap<>();

    static {
        BUSINESS_TYPE_MAP.put("activity", new ConditionIdVo("activity", null));
        BUSINESS_TYPE_MAP.put("food_type", new ConditionIdVo("food_type", null));
        BUSINESS_TYPE_MAP.put("company_card_id", new ConditionIdVo("company_card_id", null));
    }

    private String id;
    private String typeName;
    private List<TypeContent> typeContents;
    private boolean checked;
    private List<String> checkedIdList = new ArrayList<>();

    public String getId() { return id; }
    public String getTypeName() { return typeName; }
    public List<TypeContent> getTypeContents() { return typeContents; }
    public void setChecked(boolean checked) { this.checked = checked; }
    public List<String> getCheckedIdList() { return checkedIdList; }

    public void toggle() {
        checked = !checked;
    }

    /**
     * Keeps the ids of this condition's checked contents and brings selected (the shown strip) in
     * line with them; checked when there is one.
     */
    public void updateCheckedIdList(List<TypeContent> selected) {
        checkedIdList.clear();
        if (typeContents != null && selected != null) {
            for (TypeContent content : typeContents) {
                if (content.isChecked()) {
                    checkedIdList.add(content.getId());
                    if (!selected.contains(content)) selected.add(content);
                } else {
                    selected.remove(content);
                }
            }
        }
        checked = !checkedIdList.isEmpty();
    }

    /**
     * The request key of a checked condition, null when it is not checked.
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

    public static class TypeContent implements Serializable {
        private String id;
        private String name;
        private boolean checked;

        public String getId() { return id; }
        public String getName() { return name; }
        public void setName(String name) { this.name = name; }
        public boolean isChecked() { return checked; }
        public void setChecked(boolean checked) { this.checked = checked; }
    }
}
