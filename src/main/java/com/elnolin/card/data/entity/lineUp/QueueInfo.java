/*
 * Stores a shop's queue ticket: shop details, the ticket number, phones, counts, a status code and
 * a nested ShopQueueInfo, all as plain properties. Most accessors return the stored field
 * unchanged. Two getters derive their values instead: the take-number time as a formatted string,
 * and the coordinates scaled down by 10000. Because the coordinate setters store raw values while
 * the getters divide them, a value passed to setLongitude or setLatitude does not read back
 * unchanged.
 */
package com.elnolin.card.data.entity.lineUp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 门店排队信息
 */
public class QueueInfo implements Serializable{
   private String queueId;

   public String getQueueId() {
      return queueId;
   }

   public void setQueueId(String queueId) {
      this.queueId = queueId;
   }
   /**
    * 门店名字
    */
   private String shopName;
   public String getShopName() {
      return shopName;
   }

   public void setShopName(String shopName) {
      this.shopName = shopName;
   }
   /**
    * 排队时间
    */
   private long takeNoTime;
   public long getTakeNoTime() {
      return takeNoTime;
   }

   /**
    * Reads takeNoTime as milliseconds since the epoch and formats it as yyyy.MM.dd HH:mm:ss in the
    * device's default time zone, making a new formatter on each call. A time of 0 formats as the
    * epoch instant in that zone, not as an empty string.
    */
   public String getTakeNoTimeStr(){
      SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.CHINA);
      Date date = new Date(takeNoTime);
      return formatter.format(date);
   }

   public void setTakeNoTime(long takeNoTime) {
      this.takeNoTime = takeNoTime;
   }

   /**
    * 后台生成的排队号码
    */
   private String queueNo;
   public String getQueueNo() {
      return queueNo;
   }

   public void setQueueNo(String queueNo) {
      this.queueNo = queueNo;
   }

   /**
    * 后台回传过来的排队信息
    */
   private ShopQueueInfo shopQueueInfo;

   public ShopQueueInfo getShopQueueInfo() {
      return shopQueueInfo;
   }

   public void setShopQueueInfo(ShopQueueInfo shopQueueInfo) {
      this.shopQueueInfo = shopQueueInfo;
   }

   /**
    * 门店实体id
    */
   private String entityId;

   public String getEntityId() {
      return entityId;
   }

   public void setEntityId(String entityId) {
      this.entityId = entityId;
   }

   /**
    * 排队提交的电话号码
    */
   private String phone;

   public String getPhone() {
      return phone;
   }

   public void setPhone(String phone) {
      this.phone = phone;
   }

   private short queueStatus;

   public short getQueueStatus() {
      return queueStatus;
   }

   public void setQueueStatus(short queueStatus) {
      this.queueStatus = queueStatus;
   }


   /**
    * 排队人数
    */
   private int waitingCount;
   public int getWaitingCount() {
      return waitingCount;
   }

   public void setWaitingCount(int waitingCount) {
      this.waitingCount = waitingCount;
   }
   /**
    * 后台真实的排队电话号
    */
   private String takeNoPhone;

   public String getTakeNoPhone() {
      return takeNoPhone;
   }

   public void setTakeNoPhone(String takeNoPhone) {
      this.takeNoPhone = takeNoPhone;
   }

   private short peopleCount;

   public short getPeopleCount() {
      return peopleCount;
   }

   public void setPeopleCount(short peopleCount) {
      this.peopleCount = peopleCount;
   }


   private String shopPhone;

   public String getShopPhone() {
      return shopPhone;
   }

   public void setShopPhone(String shopPhone) {
      this.shopPhone = shopPhone;
   }

   private String shopAddress;

   public String getShopAddress() {
      return shopAddress;
   }

   public void setShopAddress(String shopAddress) {
      this.shopAddress = shopAddress;
   }

   private String tips;

   public String getTips() {
      return tips;
   }

   public void setTips(String tips) {
      this.tips = tips;
   }

   /**
    * The raw longitude is kept exactly as it was passed in, and only getLongitude applies the
    * scaling. For example, a stored 1212345 reads back as 121.2345.
    */
   private double lng;

   public double getLongitude() {
      return lng / 10000;
   }

   /**
    * Stores the argument without scaling, so getLongitude returns this value divided by 10000.
    */
   public void setLongitude(double lng) {
      this.lng = lng;
   }

   private double lat;

   /**
    * Same scaling as getLongitude: a stored 312345 reads back as 31.2345.
    */
   public double getLatitude() {
      return lat / 10000;
   }

   /**
    * Stores the argument without scaling, so getLatitude returns this value divided by 10000.
    */
   public void setLatitude(double lat) {
      this.lat = lat;
   }
}
