/*
 * Holds two string identifiers, an id and a type content id, which are supplied together through
 * the only constructor and can be changed afterwards through setters.
 */
package com.elnolin.card.data.entity.findshops;

public class ConditionIdVo {
    private String id;
    private String typeContentId;

    public ConditionIdVo(String id, String typeContentId) {
        this.id = id;
        this.typeContentId = typeContentId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTypeContentId() {
        return typeContentId;
    }

    public void setTypeContentId(String typeContentId) {
        this.typeContentId = typeContentId;
    }
}
