package com.elnolin.card.data.entity.findshops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;

import java.util.Arrays;

import org.junit.Test;

public class SearchConditionVoTest {

    @Test
    public void checkedContentsBecomeTheRequestKey() {
        Gson gson = new Gson();
        SearchConditionVo food = gson.fromJson("{\"id\":\"food_type\",\"typeContents\":[{\"id\":\"1\"},{\"id\":\"2\"}]}", SearchConditionVo.class);
        SearchConditionVo other = gson.fromJson("{\"id\":\"x\",\"typeContents\":[{\"id\":\"9\"}]}", SearchConditionVo.class);
        assertNull(food.convertToAddition());

        food.updateCheckedIdList(Arrays.asList(food.getTypeContents().get(1), other.getTypeContents().get(0)));
        NearbyShopConditionParam.AdditionKey key = food.convertToAddition();
        assertEquals("food_type", key.getId());
        assertEquals(Arrays.asList("2"), key.getTypeContents());

        food.updateCheckedIdList(Arrays.asList(other.getTypeContents().get(0)));
        assertNull(food.convertToAddition());
    }

    @Test
    public void filterKeysFollowTheCheckedContents() {
        FilterConditionVo filter = new Gson().fromJson("{\"id\":\"activity\",\"typeContents\":[{\"id\":\"a\"},{\"id\":\"b\",\"checked\":true}]}", FilterConditionVo.class);
        filter.updateCheckedIdList();
        assertEquals(Arrays.asList("b"), filter.convertToAddition().getTypeContents());
        filter.getTypeContents().get(1).setChecked(false);
        filter.updateCheckedIdList();
        assertNull(filter.convertToAddition());
    }
}
