package com.elnolin.card.data.entity.order;

import java.io.Serializable;

/**
 * An ordered menu instance; a suit menu holds its child menus. kind is a CartHelper KIND_ code.
 */
public class Instance implements Serializable {
    private String name;
    private int kind;
    private int status;
    private double num;
    private Double price;
    private Double fee;
    private String makeName;
    private String specName;
    private Instance[] childMenus;

    public String getName() { return name; }
    public int getKind() { return kind; }
    public int getStatus() { return status; }
    public double getNum() { return num; }
    public Double getPrice() { return price; }
    public Double getFee() { return fee; }
    public String getMakeName() { return makeName; }
    public String getSpecName() { return specName; }
    public Instance[] getChildMenus() { return childMenus; }
}
