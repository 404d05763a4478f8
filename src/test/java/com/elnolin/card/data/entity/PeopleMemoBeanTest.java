/*
 * Checks that getSplitMemo joins the non-empty labels and then the memo with commas: an empty
 * label is dropped, a null label list leaves only the memo, and a null memo leaves only the
 * labels.
 */
package com.elnolin.card.data.entity;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

public class PeopleMemoBeanTest {

    @Test
    public void splitMemoIsTheLabelsThenTheMemo() {
        ArrayList<String> labels = new ArrayList<>(Arrays.asList("No spice", "", "Quick"));
        assertEquals("No spice,Quick,Window seat", new PeopleMemoBean(2, "Window seat", labels).getSplitMemo());
        assertEquals("Window seat", new PeopleMemoBean(2, "Window seat", null).getSplitMemo());
        assertEquals("No spice,Quick", new PeopleMemoBean(2, null, labels).getSplitMemo());
    }
}
