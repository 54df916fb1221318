/*
 * Holds an indicator's settings and selection state as plain mutable fields with getters and
 * setters, and no setter validates or clamps its input. Three enum getters (orientation, animation
 * type and RTL mode) replace a null field with a default and store it, so callers never receive
 * null from them. The selected, selecting and last selected positions are the same three ints that
 * IndicatorSavedState writes to a parcel.
 */
package app.indicator;

import com.rd.animation.type.AnimationType;

public final class IndicatorConfig {
	
    /**
     * Starts at DEFAULT_COUNT, which is 3. Using the constant before its declaration compiles
     * because it is a compile-time constant. setCount stores any value unchecked, including
     * COUNT_NONE or anything below MIN_COUNT.
     */
    private int count = DEFAULT_COUNT;
    public static final int COUNT_NONE = -1;
    public static final int MIN_COUNT = 1;
    public static final int DEFAULT_COUNT = 3;
    public static final int DEFAULT_RADIUS_DP = 6;
    public static final int DEFAULT_PADDING_DP = 8;
    
    /**
     * Reads as -1 until setViewPagerId is called, whereas every other int field here starts at 0.
     */
    private int viewPagerId = -1;
    private boolean autoVisibility;
    private boolean dynamicCount;
    
    private Orientation orientation;
    private RtlMode rtlMode;
    private AnimationType animationType;
    
    /**
     * Starts at 0 and has no default applied anywhere in this class, like scaleFactor and the
     * colors.
     */
    private long animationDuration;
    
    private int width;
    private int height;
    private int stroke;
    private int radius;

    /**
     * The overall padding and the four side paddings are stored separately, and nothing here
     * derives one from the others.
     */
    private int padding;
    private int paddingLeft;
    private int paddingTop;
    private int paddingRight;
    private int paddingBottom;

    private float scaleFactor;
    private int unselectedColor;
    private int selectedColor;
    
    private boolean interactiveAnimation;
    /**
     * All three positions start at 0 and are set independently, so no ordering between them is
     * enforced here.
     */
    private int selectedPosition;
    private int selectingPosition;
    private int lastSelectedPosition;

    public IndicatorConfig() {}

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public boolean isAutoVisibility() {
        return autoVisibility;
    }

    public void setAutoVisibility(boolean autoVisibility) {
        this.autoVisibility = autoVisibility;
    }

    /**
     * The default is applied lazily. After setOrientation(null), the next read stores HORIZONTAL
     * again and returns it.
     */
    public Orientation getOrientation() {
        if (orientation == null) {
            orientation = Orientation.HORIZONTAL;
        }

        return orientation;
    }

    public void setOrientation(Orientation orientation) {
        this.orientation = orientation;
    }

    public AnimationType getAnimationType() {
        // A null animation type is replaced by NONE on first read and kept from then on.
        if(animationType == null){
            animationType = AnimationType.NONE;
        }
        return animationType;
    }

    public void setAnimationType(AnimationType animationType) {
        this.animationType = animationType;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    public int getSelectingPosition() {
        return selectingPosition;
    }

    public void setSelectingPosition(int selectingPosition) {
        this.selectingPosition = selectingPosition;
    }

    public int getLastSelectedPosition() {
        return lastSelectedPosition;
    }

    public void setLastSelectedPosition(int lastSelectedPosition) {
        this.lastSelectedPosition = lastSelectedPosition;
    }

    public int getCount() {
        return count;
    }

    /**
     * No range check is made, so for example setCount(0) or setCount(-5) is stored as given.
     */
    public void setCount(int newCount) {
        this.count = newCount;
    }

    public boolean isDynamicCount() {
        return dynamicCount;
    }

    public void setDynamicCount(boolean dynamicCount) {
        this.dynamicCount = dynamicCount;
    }

    public int getRadius() {
        return radius;
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    public int getPaddingLeft() {
        return paddingLeft;
    }

    public void setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
    }

    public int getPaddingTop() {
        return paddingTop;
    }

    public void setPaddingTop(int paddingTop) {
        this.paddingTop = paddingTop;
    }

    public int getPaddingRight() {
        return paddingRight;
    }

    public void setPaddingRight(int paddingRight) {
        this.paddingRight = paddingRight;
    }

    public int getPaddingBottom() {
        return paddingBottom;
    }

    public void setPaddingBottom(int paddingBottom) {
        this.paddingBottom = paddingBottom;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public void setScaleFactor(float scaleFactor) {
        this.scaleFactor = scaleFactor;
    }

    public int getStroke() {
        return stroke;
    }

    public void setStroke(int stroke) {
        this.stroke = stroke;
    }

    public int getUnselectedColor() {
        return unselectedColor;
    }

    public void setUnselectedColor(int unselectedColor) {
        this.unselectedColor = unselectedColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public void setSelectedColor(int selectedColor) {
        this.selectedColor = selectedColor;
    }

    public int getViewPagerId() {
        return viewPagerId;
    }

    public void setViewPagerId(int viewPagerId) {
        this.viewPagerId = viewPagerId;
    }

    public long getAnimationDuration() {
        return animationDuration;
    }

    public void setAnimationDuration(long animationDuration) {
        this.animationDuration = animationDuration;
    }

    public boolean isInteractiveAnimation() {
        return interactiveAnimation;
    }

    public void setInteractiveAnimation(boolean interactiveAnimation) {
        this.interactiveAnimation = interactiveAnimation;
    }

    public RtlMode getRtlMode() {
        // A null mode becomes Off on first read, so an unset config behaves as if RTL handling
        // were off.
        if(rtlMode == null){
            rtlMode = RtlMode.Off;
        }
        return rtlMode;
    }

    public void setRtlMode(RtlMode rtlMode) {
        this.rtlMode = rtlMode;
    }
}
