/*
 * Holds a shop where the diner's grade rose: its id, name and image path, and the new grade as two
 * read-only strings, gradeStr and gradeName.
 */
package com.elnolin.card.data.entity.rights;

import java.io.Serializable;

/**
 * A shop where the diner's member grade went up.
 */
public class UpdateShopInfoVo implements Serializable {
    private String entityId;
    private String shopName;
    private String imgPath;
    private String gradeStr;
    private String gradeName;

    public String getEntityId() { return entityId; }
    public String getShopName() { return shopName; }
    public String getImgPath() { return imgPath; }
    public String getGradeStr() { return gradeStr; }
    public String getGradeName() { return gradeName; }
}
