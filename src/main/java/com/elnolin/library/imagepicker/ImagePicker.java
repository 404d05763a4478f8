package com.elnolin.library.imagepicker;

/**
 * Settings of the image picker screen, shared by the screen that opens it and the picker.
 * The picker offers no cropping, so the crop settings are kept but not used.
 */
public class ImagePicker {

    private static ImagePicker sInstance;

    private ImagePickerConfig pickerConfig = new ImagePickerConfig();
    private boolean showCamera = true;
    private boolean crop;
    private int selectLimit = 9;
    private int focusWidth;
    private int focusHeight;
    private int selectedCount;

    public static synchronized ImagePicker getInstance() {
        if (sInstance == null) {
            sInstance = new ImagePicker();
        }
        return sInstance;
    }

    public ImagePickerConfig getPickerConfig() {
        return pickerConfig;
    }

    public void setPickerConfig(ImagePickerConfig pickerConfig) {
        this.pickerConfig = pickerConfig;
    }

    public boolean isShowCamera() {
        return showCamera;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    /**
     * Images already chosen elsewhere; they count against the limit.
     */
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    /**
     * How many more images may be picked now.
     */
    public int getRemaining() {
        return Math.max(0, selectLimit - selectedCount);
    }
}
