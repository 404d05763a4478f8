/*
 * Holds one line of a shopping cart as a serializable value object: a dish with its chosen make,
 * spec and taste, its count and prices, and, for set meals, a list of child lines of the same
 * type. equals and hashCode look only at menuId, makeId, specDetailId and taste. Two lines that
 * differ only in count, price or children are therefore the same entry in hash-based collections.
 * getCode builds a longer text key that also covers the name and the sorted children with their
 * counts, while getHash builds a cached key from the menu, make and spec ids. Both the uid setter
 * and the customerRegisterId setter write both fields, so the two always hold the same value after
 * either call.
 */
package com.elnolin.card.data.entity.carts;

import android.os.Build;
import android.text.TextUtils;

import com.elnolin.card.data.entity.order.CustomerVo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Objects;

/**
 * Serializable, so childCartVos and customerVo are written with each line; when customerVo is set,
 * serializing a CartVo also needs CustomerVo to be serializable.
 */
public class CartVo implements Serializable {
    /**
     * Values meant for typeFlag; nothing in this class checks them, so setTypeFlag accepts any
     * int.
     */
    public static final int TYPE_NORMAL = 1;
    public static final int TYPE_INCLUDE = 2;
    public static final int TYPE_ADDITION = 5;
    private String id;
    private String index;
    private String customerRegisterId;
    private String kindMenuId;
    private String menuId;
    private String menuName;
    private String name;
    private String makeId;
    private String makeName;
    private String specDetailId;
    private String specDetailName;
    private String suitMenuDetailId;// 加料或者套餐id
    private String taste;
    private int num;
    private int typeFlag;// 标记为普通商品(1)，搭配商品(2)
    private double makePrice; // 做法价格
    private double addPrice;
    private int addType;
    private boolean hasModified;// 是否已编辑过
    private boolean otherHas;// 是否需要查询店铺其他是否有此菜品
    private double totalPrice;// 总价
    private double price;// 单价
    /**
     * The field initializer records construction time in milliseconds; deserialization of a
     * Serializable class does not rerun initializers, so a restored line keeps its stored value.
     */
    private long timeStamp = System.currentTimeMillis();
    private String imagePath;
    private int makePriceMode;// 做法加价方式
    private int addPriceMode;// 加料加价方式
    private String uid;
    private boolean isCompulsory;// 是否为套餐明细中的强制菜品
    private int kind;// 区分加料 单独上的种类
    private String kindMenuName;
    private int kindType;//餐品种类，如果传0则是普通菜品，1是会员独有菜品
    private double fee;
    private CustomerVo customerVo;
    private boolean twoAccount;// T:区分编辑修改;F:未编辑修改
    private String unit;// 单位
    private String accountUnit;// 财务中的单位
    private int startNum;// 起购份数
    private int stepLength;// 步长
    private int tag;// 标签，tag=1为智能菜品

    /**
     * Stays null until getChildCartVos or setChildCartVos runs; getCode reads the raw field, so a
     * line whose list was never created gets no child section.
     */
    private ArrayList<CartVo> childCartVos;// 用于套餐

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public int getAddType() {
        return addType;
    }

    public void setAddType(int addType) {
        this.addType = addType;
    }

    /**
     * Only tag 1 gives true; the default 0 and every other value give false.
     */
    public boolean isIntelligent() {
        return tag == 1;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public int getStepLength() {
        return stepLength;
    }

    public void setStepLength(int stepLength) {
        this.stepLength = stepLength;
    }

    public int getStartNum() {
        return startNum;
    }

    public void setStartNum(int startNum) {
        this.startNum = startNum;
    }

    public String getAccountUnit() {
        return accountUnit;
    }

    public void setAccountUnit(String accountUnit) {
        this.accountUnit = accountUnit;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public boolean isTwoAccount() {
        return twoAccount;
    }

    public void setTwoAccount(boolean twoAccount) {
        this.twoAccount = twoAccount;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSuitMenuDetailId() {
        return suitMenuDetailId;
    }

    public void setSuitMenuDetailId(String suitMenuDetailId) {
        this.suitMenuDetailId = suitMenuDetailId;
    }

    public int getTypeFlag() {
        return typeFlag;
    }

    public void setTypeFlag(int typeFlag) {
        this.typeFlag = typeFlag;
    }

    public double getMakePrice() {
        return makePrice;
    }

    public void setMakePrice(double makePrice) {
        this.makePrice = makePrice;
    }

    public int getMakePriceMode() {
        return makePriceMode;
    }

    public void setMakePriceMode(int makePriceMode) {
        this.makePriceMode = makePriceMode;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public String getMenuName() {
        return menuName;
    }

    public void setMenuName(String menuName) {
        this.menuName = menuName;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        // One chained assignment writes both customerRegisterId and uid; setCustomerRegisterId
        // does the same, so whichever setter runs last decides both fields.
        this.customerRegisterId = this.uid = uid;
    }

    public double getAddPrice() {
        return addPrice;
    }

    /**
     * Per-unit addition price times the count, e.g. addPrice 2.5 with num 3 gives 7.5; a count of
     * 0 gives 0.
     */
    public double getAddPriceTotal() {
        return addPrice * num;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    public int getAddPriceMode() {
        return addPriceMode;
    }

    public void setAddPriceMode(int addPriceMode) {
        this.addPriceMode = addPriceMode;
    }

    public int getKind() {
        return kind;
    }

    /**
     * Creates and stores an empty list on first use, so children added to the returned list stay
     * on this line; setChildCartVos(null) clears it until the next call.
     */
    public ArrayList<CartVo> getChildCartVos() {
        if (childCartVos == null) {
            childCartVos = new ArrayList<>();
        }
        return childCartVos;
    }

    public void setChildCartVos(ArrayList<CartVo> childCartVos) {
        this.childCartVos = childCartVos;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    /**
     * Starts the key with the name, make id, spec id and taste, writing null ids and taste as
     * empty text; a null name is appended by StringBuilder as "null".
     */
    public String getCode() {
        StringBuilder sb = new StringBuilder();
        sb.append(name).append(" makeId=").append(makeId == null ? "" : makeId).append(" specId=")
                .append(specDetailId == null ? "" : specDetailId).append(" taste=")
                .append(taste == null ? "" : taste);
        if (childCartVos != null && !childCartVos.isEmpty()) {
            // Sorts the stored list in place, so calling getCode also reorders what
            // getChildCartVos returns.
            Collections.sort(childCartVos, new Comparator<CartVo>() {

                @Override
                public int compare(CartVo lhs, CartVo rhs) {
                    StringBuilder lhsstr = new StringBuilder();
                    lhsstr.append(lhs.getMenuId()).append(lhs.getMakeId() == null ? "" : lhs.getMakeId())
                            .append(":").append(lhs.getSpecDetailId() == null ? "" : lhs.getSpecDetailId())
                            .append(":").append(lhs.getTaste() == null ? "" : lhs.getTaste());
                    StringBuilder rhsstr = new StringBuilder();
                    rhsstr.append(rhs.getMenuId()).append(rhs.getMakeId() == null ? "" : rhs.getMakeId())
                            .append(":").append(rhs.getSpecDetailId() == null ? "" : rhs.getSpecDetailId())
                            .append(":").append(rhs.getTaste() == null ? "" : rhs.getTaste());
                    int lhsasc = 0;

                    for (int i = 0; i < lhsstr.toString().toCharArray().length; i++) {
                        lhsasc += lhsstr.toString().toCharArray()[i];
                    }
                    int rhsasc = 0;
                    for (int i = 0; i < rhsstr.toString().toCharArray().length; i++) {
                        rhsasc += rhsstr.toString().toCharArray()[i];
                    }

                    return lhsasc - rhsasc;
                }
            });

            // Each child adds its name, count, make id, spec id and taste, so two set meals with
            // the same children in different counts get different codes.
            sb.append("[");
            for (CartVo child : childCartVos) {
                sb.append("{").append(child.getName()).append(child.getNum()).append(" makeId=")
                        .append(child.getMakeId() == null ? "" : child.getMakeId())
                        .append(" specId=").append(child.getSpecDetailId() == null ? "" : child.getSpecDetailId())
                        .append(" taste=").append(child.taste == null ? "" : child.getTaste()).append("}");
            }
            sb.append("]");
        }
        return sb.toString();
    }

    /**
     * Returns a new empty CustomerVo when none is set but does not store it, so changes made to
     * that object are not kept on this line.
     */
    public CustomerVo getCustomerVo() {
        return customerVo == null ? new CustomerVo() : customerVo;
    }

    public void setCustomerVo(CustomerVo customerVo) {
        this.customerVo = customerVo;
    }

    public String getKindMenuId() {
        return kindMenuId;
    }

    public void setKindMenuId(String kindMenuId) {
        this.kindMenuId = kindMenuId;
    }

    public String getMenuId() {
        return menuId;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMakeId() {
        return makeId;
    }

    public void setMakeId(String makeId) {
        this.makeId = makeId;
    }

    public String getMakeName() {
        return makeName;
    }

    public void setMakeName(String makeName) {
        this.makeName = makeName;
    }

    public String getSpecDetailId() {
        return specDetailId;
    }

    public void setSpecDetailId(String specDetailId) {
        this.specDetailId = specDetailId;
    }

    public String getSpecDetailName() {
        return specDetailName;
    }

    public void setSpecDetailName(String specDetailName) {
        this.specDetailName = specDetailName;
    }

    public String getTaste() {
        return taste;
    }

    public void setTaste(String taste) {
        this.taste = taste;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Unlike getUid, this getter turns a null id into an empty string.
     */
    public String getCustomerRegisterId() {
        return customerRegisterId == null ? "" : customerRegisterId;
    }

    public void setCustomerRegisterId(String customerRegisterId) {
        this.customerRegisterId = this.uid = customerRegisterId;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /**
     * Reads and writes the kindMenuName field under a shorter accessor name.
     */
    public String getKindName() {
        return kindMenuName;
    }

    public void setKindName(String kindName) {
        this.kindMenuName = kindName;
    }


    public double getFee() {
        return fee;
    }

    public void setFee(double fee) {
        this.fee = fee;
    }

    public boolean hasModified() {
        return hasModified;
    }

    public void setHasModified(boolean hasModified) {
        this.hasModified = hasModified;
    }

    public boolean isOtherHas() {
        return otherHas;
    }

    public void setOtherHas(boolean otherHas) {
        this.otherHas = otherHas;
    }

    public int getKindType() {
        return kindType;
    }

    public void setKindType(int type) {
        kindType = type;
    }

    /**
     * equals, 判断条件: menuId, makeId, specId, taste必须相同
     */
    @Override
    public boolean equals(Object o) {
        // instanceof is false for null, so equals(null) returns false before any cast.
        if (!(o instanceof CartVo)) {
            return false;
        }
        if (o == this) {
            return true;
        }

        CartVo menu = (CartVo) o;
        // Both branches compare the same four fields with null-safe equality. java.util.Objects
        // exists only from API level 19, so older devices use Arrays.equals on two four-element
        // arrays, which gives the same answer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            return Objects.equals(menuId, menu.menuId) && Objects.equals(makeId, menu.makeId)
                    && Objects.equals(specDetailId, menu.specDetailId) && Objects.equals(taste, menu.taste);
        } else {
            return Arrays.equals(new Object[]{menuId, makeId, specDetailId, taste}, new Object[]{
                    menu.menuId, menu.makeId, menu.specDetailId, menu.taste});
        }
    }

    @Override
    public int hashCode() {
        // Mixes the same four fields that equals compares, so equal lines get equal hash codes;
        // with all four null the result is 159*53*53*53 = 23671443.
        int code = 159 + (menuId != null ? menuId.hashCode() : 0);
        code = code * 53 + (makeId != null ? makeId.hashCode() : 0);
        code = code * 53 + (specDetailId != null ? specDetailId.hashCode() : 0);
        code = code * 53 + (taste != null ? taste.hashCode() : 0);

        return code;
    }

    public boolean isCompulsory() {
        return isCompulsory;
    }

    public void setCompulsory(boolean compulsory) {
        isCompulsory = compulsory;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Once filled by getHash, it is not rebuilt, so later changes to the menu, make or spec id do
     * not change the returned key.
     */
    private String hash;

    /**
     * Joins menuId, makeId and specDetailId with no separator and leaves out taste; null parts
     * appear as "null", so the result is never empty and is built only on the first call.
     */
    public String getHash() {
        if (TextUtils.isEmpty(hash)) {
            StringBuilder sb = new StringBuilder();
            sb.append(getMenuId()).append(getMakeId()).append(getSpecDetailId());
            hash = sb.toString();
        }
        return hash;
    }
}
