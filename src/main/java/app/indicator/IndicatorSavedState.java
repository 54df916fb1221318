/*
 * Carries the three indicator positions through Android's saved-state mechanism by extending
 * View.BaseSavedState. The public constructor wraps the parent view's state so the positions can
 * be set before saving. writeToParcel appends the positions after the base data, and CREATOR
 * rebuilds an instance through the private Parcel constructor, which reads them back in that same
 * order.
 */
package app.indicator;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class IndicatorSavedState extends View.BaseSavedState {
    private int selectedPosition;
    private int selectingPosition;
    private int lastSelectedPosition;

    /**
     * The framework looks up this public static field named CREATOR to recreate instances from a
     * parcel.
     */
    public static final Parcelable.Creator<IndicatorSavedState> CREATOR = new Parcelable.Creator<IndicatorSavedState>() {
        @Override
        public IndicatorSavedState createFromParcel(Parcel in) {
            return new IndicatorSavedState(in);
        }

        @Override
        public IndicatorSavedState[] newArray(int size) {
            return new IndicatorSavedState[size];
        }
    };

    public IndicatorSavedState(Parcelable superState) {
        super(superState);
    }

    private IndicatorSavedState(Parcel in) {
        // super(in) must consume the base state first. The three reads must then match the write
        // order in writeToParcel: selected, selecting, last selected.
        super(in);
        this.selectedPosition = in.readInt();
        this.selectingPosition = in.readInt();
        this.lastSelectedPosition = in.readInt();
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

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base data is written first so that it sits ahead of the three ints the Parcel
        // constructor reads after super(in).
        super.writeToParcel(dest, flags);

        dest.writeInt(this.selectedPosition);
        dest.writeInt(this.selectingPosition);
        dest.writeInt(this.lastSelectedPosition);
    }
}
