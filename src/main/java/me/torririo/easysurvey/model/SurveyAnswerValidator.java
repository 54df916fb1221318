/*
 * Describes one text-input validation rule: a rule type from SurveyCore, an error message for
 * input that fails it, and minimum and maximum length bounds. Instances come from the nested
 * Builder, which takes the rule type and message up front and lets length bounds be chained on
 * before build. They can also be rebuilt from a Parcel through CREATOR. writeToParcel and the
 * Parcel constructor must keep the same field order.
 */
package me.torririo.easysurvey.model;

import android.os.Parcel;
import android.os.Parcelable;

import me.torririo.easysurvey.SurveyCore;

/**
 * This class can be set to an Answer to to validate the text input
 */
public class SurveyAnswerValidator implements Parcelable {

    private SurveyAnswerValidator() {

    }

    /**
     * Copies the builder's current values; any length never set on the builder arrives as 0.
     */
    public SurveyAnswerValidator(Builder builder) {
        this.error = builder.error;
        this.minLength = builder.minLength;
        this.maxLength = builder.maxLength;
        this.type = builder.type;
    }


    /**
     * Max length
     */
    private long maxLength;

    /**
     * Min length
     */
    private long minLength;

    /**
     * Error string in case of invalid input
     */
    private String error;
    /**
     * Validation rule
     */
    private SurveyCore.SurveyValidatorType type;

    public long getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(long maxLength) {
        this.maxLength = maxLength;
    }

    public long getMinLength() {
        return minLength;
    }

    public void setMinLength(long minLength) {
        this.minLength = minLength;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public SurveyCore.SurveyValidatorType getType() {
        return type;
    }

    public void setType(SurveyCore.SurveyValidatorType type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.error);
        dest.writeLong(this.minLength);
        dest.writeLong(this.maxLength);
        // A null rule type is written as -1, otherwise as its ordinal, so the order of
        // SurveyValidatorType constants must stay stable for existing parcels.
        dest.writeInt(this.type == null ? -1 : this.type.ordinal());
    }

    /**
     * Reads error, min length, max length, then type, matching writeToParcel; any other order
     * would mix up the two length values.
     */
    protected SurveyAnswerValidator(Parcel in) {
        this.error = in.readString();
        this.minLength = in.readLong();
        this.maxLength = in.readLong();
        int tmpType = in.readInt();
        this.type = tmpType == -1 ? null : SurveyCore.SurveyValidatorType.values()[tmpType];
    }

    public static final Creator<SurveyAnswerValidator> CREATOR = new Creator<SurveyAnswerValidator>() {
        @Override
        public SurveyAnswerValidator createFromParcel(Parcel source) {
            return new SurveyAnswerValidator(source);
        }

        @Override
        public SurveyAnswerValidator[] newArray(int size) {
            return new SurveyAnswerValidator[size];
        }
    };

    /**
     * Length bounds stay 0 until minLength or maxLength is called. Each setter returns this so
     * calls chain, e.g. new Builder(type, message).minLength(2).maxLength(10).build() gives bounds
     * 2 and 10.
     */
    public static class Builder {

        private String error;
        private long minLength;
        private long maxLength;
        private SurveyCore.SurveyValidatorType type;

        public Builder(SurveyCore.SurveyValidatorType type, String error) {
            this.error = error;
            this.type = type;
        }

        public Builder minLength(long minLength) {
            this.minLength = minLength;
            return this;
        }

        public Builder maxLength(long maxLength) {
            this.maxLength = maxLength;
            return this;
        }

        public SurveyAnswerValidator build() {
            return new SurveyAnswerValidator(this);
        }

    }
}
