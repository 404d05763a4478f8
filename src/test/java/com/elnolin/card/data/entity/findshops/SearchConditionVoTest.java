/*
 * Checks that the checked type contents of a search or filter condition become the request's
 * AdditionKey, and that no key is built when nothing is checked.
 */
package com.elnolin.card.data.entity.findshops;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class SearchConditionVoTest {

    @Test
    public void checkedContentsBecomeTheRequestKeyAndTheShownSelection() {
        SearchConditionVo food = new Gson().fromJson("{\"id\":\"food_type\",\"typeContents\":[{\"id\":\"1\"},{\"id\":\"2\"}]}", SearchConditionVo.class);
        List<SearchConditionVo.TypeContent> selected = new ArrayList<>();
        // With nothing checked, convertToAddition gives null rather than an empty key.
        assertNull(food.convertToAddition());

        food.getTypeContents().get(1).setChecked(true);
        // updateCheckedIdList must run after a box is checked: it refreshes the ids that
        // convertToAddition reads and refills the caller's list with the checked items.
        food.updateCheckedIdList(selected);
        NearbyShopConditionParam.AdditionKey key = food.convertToAddition();
        assertEquals("food_type", key.getId());
        assertEquals(Arrays.asList("2"), key.getTypeContents());
        assertEquals(Arrays.asList(food.getTypeContents().get(1)), selected);

        food.getTypeContents().get(1).setChecked(false);
        // Unchecking and updating again makes the key null again and empties the selected list.
        food.updateCheckedIdList(selected);
        assertNull(food.convertToAddition());
        assertTrue(selected.isEmpty());
    }

    @Test
    public void filterKeysFollowTheCheckedContents() {
        FilterConditionVo filter = new Gson().fromJson("{\"id\":\"activity\",\"typeContents\":[{\"id\":\"a\"},{\"id\":\"b\",\"checked\":true}]}", FilterConditionVo.class);
        // The checked flag can also come from the JSON; updateCheckedIdList takes no list here but
        // must still run before convertToAddition.
        filter.updateCheckedIdList();
        assertEquals(Arrays.asList("b"), filter.convertToAddition().getTypeContents());
        filter.getTypeContents().get(1).setChecked(false);
        filter.updateCheckedIdList();
        assertNull(filter.convertToAddition());
    }
}
