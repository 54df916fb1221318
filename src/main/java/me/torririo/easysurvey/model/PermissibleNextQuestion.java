/*
 * Pairs a next-question reference with a visibility flag and can be parcelled for passing between
 * Android components.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

public class PermissibleNextQuestion implements Parcelable {
    private String NextQuestion;
    private boolean Visibility;

    public PermissibleNextQuestion() {
    }

    /**
     * The field order must match writeToParcel: the string first, then the flag as a byte where
     * nonzero means true.
     */
    protected PermissibleNextQuestion(Parcel in) {
        NextQuestion = in.readString();
        Visibility = in.readByte() != 0;
    }

    /**
     * Lets Android recreate single instances and arrays; QuestionOption uses it to rebuild its
     * typed list.
     */
    public static final Creator<PermissibleNextQuestion> CREATOR = new Creator<PermissibleNextQuestion>() {
        @Override
        public PermissibleNextQuestion createFromParcel(Parcel in) {
            return new PermissibleNextQuestion(in);
        }

        @Override
        public PermissibleNextQuestion[] newArray(int size) {
            return new PermissibleNextQuestion[size];
        }
    };

    public String getNextQuestion() {
        return NextQuestion;
    }

    public void setNextQuestion(String nextQuestion) {
        NextQuestion = nextQuestion;
    }

    public boolean isVisibility() {
        return Visibility;
    }

    public void setVisibility(boolean visibility) {
        Visibility = visibility;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Writes the visibility as 1 or 0 so that the reader's nonzero test restores it.
        parcel.writeString(NextQuestion);
        parcel.writeByte((byte) (Visibility ? 1 : 0));
    }
}
