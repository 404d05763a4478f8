/*
 * One page of recommended menus shown under a single label, with its label id and name, a
 * recommendation text, a proposal number and paging fields.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.List;

/**
 * A page of menus recommended for a cart under one label.
 */
public class RecommendMenuDataVo implements Serializable {
    private int labelId;
    private String labelName;
    private String recommendText;
    private int proposal;
    /**
     * The page and totalPage pair lets a caller tell whether more pages remain, for example page 2
     * of totalPage 3.
     */
    private int page;
    private int totalPage;
    private List<RecommendMenuVo> recommendMenus;

    public int getLabelId() { return labelId; }
    public String getLabelName() { return labelName; }
    public String getRecommendText() { return recommendText; }
    public int getProposal() { return proposal; }
    public int getPage() { return page; }
    public int getTotalPage() { return totalPage; }
    public List<RecommendMenuVo> getRecommendMenus() { return recommendMenus; }
}
