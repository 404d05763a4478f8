/*
 * A recommended menu as shown: its id, name and one image path.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;

/**
 * A recommended menu.
 */
public class RecommendMenuVo implements Serializable {
    private String id;
    private String name;
    private String imagePath;

    public String getId() { return id; }
    public String getName() { return name; }
    public String getImagePath() { return imagePath; }
}
