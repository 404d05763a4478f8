/*
 * Holds one menu of a takeout order with its kind, status, quantity, unit, price, and make and
 * spec names. A suit menu nests its parts in childFoods as Food objects of the same type, so code
 * that walks an order must recurse into them.
 */
package com.elnolin.card.data.entity.takeout;

import java.io.Serializable;
import java.util.List;

/**
 * A menu of a takeout order; a suit menu holds its child foods. price is in cents.
 */
public class Food implements Serializable {
    private String id;
    private String name;
    private int kind;
    private int optionalType;
    private int status;
    /**
     * The quantity is a double, so it can hold a fractional amount such as 0.5 alongside
     * accountUnit.
     */
    private double num;
    private String accountUnit;
    private double price;
    private String makeName;
    private String specDetailName;
    private List<Food> childFoods;

    public String getId() { return id; }
    public String getName() { return name; }
    public int getKind() { return kind; }
    public int getOptionalType() { return optionalType; }
    public int getStatus() { return status; }
    public double getNum() { return num; }
    public String getAccountUnit() { return accountUnit; }
    public double getPrice() { return price; }
    public String getMakeName() { return makeName; }
    public String getSpecDetailName() { return specDetailName; }
    public List<Food> getChildFoods() { return childFoods; }
}
