/*
 * Describes one dish as the menu screens and the cart use it, extending BaseMenu with display,
 * pricing, stock, warehouse and media data. Most members are plain accessors. The few with logic
 * derive values: isSimple and isSimpleInlcude read the make, spec and addition flags, getShowPrice
 * picks the special or normal price, getPicUrl and getBigImagePath build image locations,
 * getIsSoldOut parses a text flag, and getLocalIndex creates an index once and then keeps
 * returning it. Several fields are declared after their accessors, so check the whole class before
 * adding one.
 */
package com.elnolin.card.data.entity.carts;

import android.text.TextUtils;

import com.elnolin.card.data.entity.privilege.DiscountDogVo;
import com.elnolin.card.utils.SignatureUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 菜品实体类
 *
 */
public class Menu extends BaseMenu {
    /**
     * Fixed serialization version; serialized forms stay readable across field changes that Java's
     * serialization rules treat as compatible.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Short constants; compare them to other Short values with equals or after unboxing,
     * because == on boxed values checks identity.
     */
    public static final Short PRICE_MODE_FIX = 1; // 菜品加价规则--固定值
    public static final Short PRICE_MODE_TOTAL = 2; // 菜品加价规则--倍数

    public static final Short DEDUCTKIND_NO = 1;//是否减免服务费

    public static final Short SERVICEFEEMODE_NO = 0;//不可减免
    public static final Short SERVICEFEEMODE_FIX = 1;//固定值
    public static final Short SERVICEFEEMODE_RATIO = 2;//倍数

    /**
     * Plain int codes, unlike the Short constants above; nothing in this class reads them.
     */
    public static final int SHOW_TYPE_NORMAL = 0;
    public static final int SHOW_TYPE_BIG = 1;
    /**
     * Its getter is getHasBinded, not an is-prefixed name.
     */
    private boolean hasBinded; // 是否绑定空桌台卡

    private String imagePath;
    /**
     * These int flags are read by isSimple and isSimpleInlcude, which treat only exactly 0 as
     * absent, so any nonzero value counts as present.
     */
    private int hasMake; // 是否有做法 1表示有 0表示没有
    private int hasSpec;// 是否有规格 1表示有 0表示没有

    private boolean isSimple;// 是否是普通菜品
    private int showTop;// 记录菜品的排序是否是置顶的
    private int count; // 记录被点次数

    private int hasAddition; // 是否有加料，1表示有 0表示没有

    /**
     * The getters return the stored maps themselves, or null before a setter runs.
     */
    private HashMap<String, MenuMake> makeMap;
    private HashMap<String, BaseMenuSpecDetail> specMap;

    /**
     * Filled lazily by getLocalIndex or directly by setLocalIndex.
     */
    private String localIndex;// 本地生成的索引

    private String currMenuTimePriceId;// 套餐时段价表id

    private String warehouseNames;// 出品仓名称

    private String warehouseIds;

    private String warehouseRatios;// 仓库比例

    private String rawNames;
    private String filePath;
    private String videoFilePath;
    private String makeCodeArr;
    private boolean haveVideo;
    private String videoDetailId; // 看这道菜是否下过视频用的

    private short recommendLevel;//推荐等级
    private String recommendLevelString;////用来保存推荐等级文字
    private String acridLevelString;//用来保存辣度
    private String specialtagString;//用来保存餐品标签

    private String kindMenuName;



    private int limitNum;// 最多限定份数

    /**
     * getMakeDataDtos returns the stored list itself, or null until it is set.
     */
    private List<GroupMakeData> makeDataDtos;

    private String specDetailNameArr; // 规格名称数组
    private String makeNameArr; // 做法名称数组

    /**
     * Kept as text; getIsSoldOut turns it into a boolean.
     */
    private String isSoldOut;// 是否沽清

    public String getSuitMenuDetailId() {
        return suitMenuDetailId;
    }

    public void setSuitMenuDetailId(String suitMenuDetailId) {
        this.suitMenuDetailId = suitMenuDetailId;
    }

    private String suitMenuDetailId;//套餐菜品区分字段同一菜品可以同事多个，当这个字段为空的时候表示这道菜不是套餐菜品

    private String specDetailId; // 临时使用，不是真实的字段
    private String specDetailName; // 临时使用，不是真实的字段
    private int addPriceMode; // 加料加价方式 1 固定值，2倍数
    private double addPrice; // 加料价格

    /**
     * Boxed Integers stay null until set, and unboxing a null one into an int throws
     * NullPointerException.
     */
    private Integer maxCount;
    private Integer end;
    private Integer first;
    private Integer warehouseCount;
    /**
     * Builds the index from the customer register id and UUID only while localIndex is null or
     * empty. After that, both arguments are ignored and the same value comes back, so a fresh
     * index needs setLocalIndex(null) first.
     */
    public String getLocalIndex(String strCustomerRegisterId, String randomUUID) {
        if (TextUtils.isEmpty(localIndex)) {
            localIndex = SignatureUtils.buildRequestId(strCustomerRegisterId, randomUUID);
        }
        return localIndex;
    }

    public void setLocalIndex(String localIndex) {
        this.localIndex = localIndex;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public void setSoldCount(int soldCount) {
        this.soldCount = soldCount;
    }

    private int soldCount;


    public List<GroupMakeData> getMakeDataDtos() {
        return makeDataDtos;
    }

    public DiscountDogVo getDiscountDogVo() {
        return discountDogVo;
    }

    public void setDiscountDogVo(DiscountDogVo discountDogVo) {
        this.discountDogVo = discountDogVo;
    }

    public int getLimitNum() {
        return limitNum;
    }

    public void setLimitNum(int limitNum) {
        this.limitNum = limitNum;
    }

    public void setMakeDataDtos(List<GroupMakeData> makeDataDtos) {
        this.makeDataDtos = makeDataDtos;
    }

    public String getProplanName() {
        return proplanName;
    }

    public void setProplanName(String proplanName) {
        this.proplanName = proplanName;
    }

    /**
     * The explicit null matches the default; the name stays null until setProplanName runs.
     */
    private String proplanName = null;// 最后一次购买的菜品方案名字

    private String server;// 菜品图片服务器地址
    private String path;// 菜品图片地址
    private String picUrl;// 菜品图片全路径


    private int perNum; // 每人最多点的份数

    public int getForceType() {
        return forceType;
    }

    public void setForceType(int forceType) {
        this.forceType = forceType;
    }

    /**
     * forceType 0 and 1 count as forced; the field's default -1 and every other value do not.
     */
    public boolean isForceMenu() {
        return forceType == 1 || forceType == 0;
    }

    private int forceType = -1;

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

    public int getAddPriceMode() {
        return addPriceMode;
    }

    public void setAddPriceMode(int addPriceMode) {
        this.addPriceMode = addPriceMode;
    }

    public double getAddPrice() {
        return addPrice;
    }

    public void setAddPrice(double addPrice) {
        this.addPrice = addPrice;
    }

    /**
     * Declared after its accessors; getDiscountDogVo returns null until setDiscountDogVo runs.
     */
    private DiscountDogVo discountDogVo; // 单品打折狗实体

    public int getShowTop() {
        return showTop;
    }

    public void setShowTop(int showTop) {
        this.showTop = showTop;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public HashMap<String, MenuMake> getMakeMap() {
        return makeMap;
    }

    public void setMakeMap(HashMap<String, MenuMake> makeMap) {
        this.makeMap = makeMap;
    }

    public HashMap<String, BaseMenuSpecDetail> getSpecMap() {
        return specMap;
    }

    public void setSpecMap(HashMap<String, BaseMenuSpecDetail> specMap) {
        this.specMap = specMap;
    }

    public int getPerNum() {
        return perNum;
    }

    public void setPerNum(int perNum) {
        this.perNum = perNum;
    }

    public void setHasAddition(int hasAddition) {
        this.hasAddition = hasAddition;
    }

    /**
     * Returns getSpecialPrice when getIsSpecial equals Base.TRUE, otherwise getPrice; equals is
     * called on the constant, so a null special flag falls through to the normal price.
     */
    public Double getShowPrice() {
        return Base.TRUE.equals(getIsSpecial()) ? getSpecialPrice() : getPrice();
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getBigImagePath() {
        // Removes every "_s" in the path, since String.replace replaces all matches, e.g.
        // "dish_s.jpg" becomes "dish.jpg"; a null or empty path comes back unchanged.
        return TextUtils.isEmpty(imagePath) ? imagePath : imagePath.replace("_s", "");

    }


    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int hasMake() {
        return hasMake;
    }

    public int hasAddition() {
        return hasAddition;
    }

    public void setHasMake(int hasMake) {
        this.hasMake = hasMake;
    }

    public int hasSpec() {
        return hasSpec;
    }

    public void setHasSpec(int hasSpec) {
        this.hasSpec = hasSpec;
    }

    public boolean isSimple() {
        // True only when all three flags are 0. With hasMake 0, hasSpec 0 and hasAddition 1 it is
        // false, while isSimpleInlcude, which ignores additions, gives true.
        return hasMake == 0 && hasSpec == 0 && hasAddition == 0;
    }

    public boolean isSimpleInlcude() {
        return hasMake == 0 && hasSpec == 0;
    }

    public String getPicUrl() {
        // A picUrl containing either scheme anywhere is returned as is. Otherwise the location is
        // built from server and path with upload_files between them, and a null server or path is
        // written as "null" by string concatenation.
        if (!TextUtils.isEmpty(picUrl) && (picUrl.contains("http://") || picUrl.contains("https://"))) {
            return picUrl;
        } else {
            return "http://" + server + "/" + "upload_files" + "/" + path;

        }
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSimple(boolean isSimple) {
        this.isSimple = isSimple;
    }

    public String getServer() {
        return server;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getKindMenuName() {
        return kindMenuName;
    }

    public void setKindMenuName(String kindMenuName) {
        this.kindMenuName = kindMenuName;
    }

    public String getSpecDetailNameArr() {
        return specDetailNameArr;
    }

    public void setSpecDetailNameArr(String specDetailNameArr) {
        this.specDetailNameArr = specDetailNameArr;
    }

    public String getMakeNameArr() {
        return makeNameArr;
    }

    public void setMakeNameArr(String makeNameArr) {
        this.makeNameArr = makeNameArr;
    }

    public double getTimePrice() {
        return timePrice;
    }

    public void setTimePrice(double timePrice) {
        this.timePrice = timePrice;
    }

    /**
     * A plain stored value; no method in this class combines it with timePriceIsRatio or
     * currMenuTimePriceId.
     */
    private double timePrice; // 菜品时价表价格

    public String getCurrMenuTimePriceId() {
        return currMenuTimePriceId;
    }

    public void setCurrMenuTimePriceId(String currMenuTimePriceId) {
        this.currMenuTimePriceId = currMenuTimePriceId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getVideoFilePath() {
        return videoFilePath;
    }

    public void setVideoFilePath(String videoFilePath) {
        this.videoFilePath = videoFilePath;
    }

    public String getMakeCodeArr() {
        return makeCodeArr;
    }

    public void setMakeCodeArr(String makeCodeArr) {
        this.makeCodeArr = makeCodeArr;
    }

    public boolean isHaveVideo() {
        return haveVideo;
    }

    public void setHaveVideo(boolean haveVideo) {
        this.haveVideo = haveVideo;
    }

    public boolean getHasBinded() {
        return hasBinded;
    }

    public void setHasBinded(boolean hasBinded) {
        this.hasBinded = hasBinded;
    }

    /**
     * Boxed, so it stays null until set; unboxing it while null throws NullPointerException.
     */
    private Short timePriceIsRatio;// 时段价表是否是倍数，2为是，1为否

    public Short getTimePriceIsRatio() {
        return timePriceIsRatio;
    }

    public void setTimePriceIsRatio(Short timePriceIsRatio) {
        this.timePriceIsRatio = timePriceIsRatio;
    }

    public Integer getFirst() {
        return first;
    }

    public void setFirst(Integer first) {
        this.first = first;
    }

    public Integer getEnd() {
        return end;
    }

    public void setEnd(Integer end) {
        this.end = end;
    }

    public Integer getMaxCount() {
        return maxCount;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public String getWarehouseNames() {
        return warehouseNames;
    }

    public void setWarehouseNames(String warehouseNames) {
        this.warehouseNames = warehouseNames;
    }

    public String getWarehouseIds() {
        return warehouseIds;
    }

    public void setWarehouseIds(String warehouseIds) {
        this.warehouseIds = warehouseIds;
    }

    public String getWarehouseRatios() {
        return warehouseRatios;
    }

    public void setWarehouseRatios(String warehouseRatios) {
        this.warehouseRatios = warehouseRatios;
    }

    public String getRawNames() {
        return rawNames;
    }

    public void setRawNames(String rawNames) {
        this.rawNames = rawNames;
    }

    public Integer getWarehouseCount() {
        return warehouseCount;
    }

    public void setWarehouseCount(Integer warehouseCount) {
        this.warehouseCount = warehouseCount;
    }

    public String getVideoDetailId() {
        return videoDetailId;
    }

    public void setVideoDetailId(String videoDetailId) {
        this.videoDetailId = videoDetailId;
    }

    /**
     * Null or empty text gives false; otherwise only "true" in any letter case gives true, so
     * values such as "1" or "yes" count as not sold out.
     */
    public boolean getIsSoldOut() {
        if (TextUtils.isEmpty(isSoldOut)) {
            return false;
        }

        return isSoldOut.equalsIgnoreCase("true");
    }

    public void setIsSoldOut(String isSoldOut) {
        this.isSoldOut = isSoldOut;
    }

    /**
     * A primitive short that defaults to 0; its text form is kept separately in
     * recommendLevelString and is not derived from it.
     */
    public short getRecommendLevel() {
        return recommendLevel;
    }

    public void setRecommendLevel(short recommendLevel) {
        this.recommendLevel = recommendLevel;
    }

    public String getRecommendLevelString() {
        return recommendLevelString;
    }

    public void setRecommendLevelString(String recommendLevelString) {
        this.recommendLevelString = recommendLevelString;
    }

    /**
     * Plain stored text, like the specialtagString accessors below; neither value is derived from
     * other fields.
     */
    public String getAcridLevelString() {
        return acridLevelString;
    }

    public void setAcridLevelString(String acridLevelString) {
        this.acridLevelString = acridLevelString;
    }

    public String getSpecialtagString() {
        return specialtagString;
    }

    public void setSpecialtagString(String specialtagString) {
        this.specialtagString = specialtagString;
    }

}
