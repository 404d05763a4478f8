package com.elnolin.card.data.entity;

import java.io.Serializable;
import java.util.List;

/**
 * The images shown above and below a menu detail.
 */
public class GoodsHeaderFooterVo implements Serializable {
    private List<GoodsHeaderFooterImgVo> itemExtVos;

    public List<GoodsHeaderFooterImgVo> getItemExtVos() { return itemExtVos; }
}
