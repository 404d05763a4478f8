/*
 * Holds one menu's detail and the diner's current choices on it. The catalogue data (price, unit,
 * start number, step, levels, images, makes, specs and addition kinds) has getters only. The
 * chosen make, chosen spec, chosen additions and the two done flags are the only state with
 * setters. Being Serializable, default serialization succeeds only if every object held in these
 * fields is serializable too.
 */
package com.elnolin.card.data.entity.carts;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The detail of a menu: its makes, specs and additions, and what the diner has picked of them.
 */
public class MenuDetailData implements Serializable {
    private String id;
    private String menuId;
    private String menuName;
    private String memo;
    private double price;
    private String unit;
    private String account;
    /**
     * Read-only here, like stepLength; nothing in this class checks a quantity against either
     * value.
     */
    private int startNum;
    private int stepLength;
    private boolean twoAcount;
    private String typeLabel;
    private String specialTagString;
    private int acridLevel;
    private int recommendLevel;
    private List<String> menuImageList;
    private List<MakeData> makeDataList;
    private List<SpecData> specDataList;
    private List<AdditionKindMenuVo> additionKindMenuList;
    /**
     * Selection state starts null until a setter is called; neither setter checks that the value
     * comes from makeDataList or specDataList.
     */
    private MakeData selectedMakeData;
    private SpecData selectedSpecData;
    /**
     * Typed as ArrayList, not List, so setSelectedAddiData accepts only an ArrayList; the getter
     * returns this same list, so changes made through it change this object.
     */
    private ArrayList<CartVo> selectedAddiData;
    /**
     * makeDone and specDone are plain flags with no link to the selections: setting
     * selectedMakeData or selectedSpecData does not set them, so callers must keep each pair in
     * step.
     */
    private boolean makeDone;
    private boolean specDone;

    public String getId() { return id; }
    public String getMenuId() { return menuId; }
    public String getMenuName() { return menuName; }
    public String getMemo() { return memo; }
    public double getPrice() { return price; }
    public String getUnit() { return unit; }
    public String getAccount() { return account; }
    public int getStartNum() { return startNum; }
    public int getStepLength() { return stepLength; }
    public boolean isTwoAcount() { return twoAcount; }
    public String getTypeLabel() { return typeLabel; }
    public String getSpecialTagString() { return specialTagString; }
    public int getAcridLevel() { return acridLevel; }
    public int getRecommendLevel() { return recommendLevel; }
    public List<String> getMenuImageList() { return menuImageList; }
    public List<MakeData> getMakeDataList() { return makeDataList; }
    public List<SpecData> getSpecDataList() { return specDataList; }
    public List<AdditionKindMenuVo> getAdditionKindMenuList() { return additionKindMenuList; }
    public MakeData getSelectedMakeData() { return selectedMakeData; }
    public void setSelectedMakeData(MakeData selectedMakeData) { this.selectedMakeData = selectedMakeData; }
    public SpecData getSelectedSpecData() { return selectedSpecData; }
    public void setSelectedSpecData(SpecData selectedSpecData) { this.selectedSpecData = selectedSpecData; }
    public ArrayList<CartVo> getSelectedAddiData() { return selectedAddiData; }
    public void setSelectedAddiData(ArrayList<CartVo> selectedAddiData) { this.selectedAddiData = selectedAddiData; }
    public boolean isMakeDone() { return makeDone; }
    public void setMakeDone(boolean makeDone) { this.makeDone = makeDone; }
    public boolean isSpecDone() { return specDone; }
    public void setSpecDone(boolean specDone) { this.specDone = specDone; }
}
