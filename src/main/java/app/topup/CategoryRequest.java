/*
 * Carries a single category string under the "Category" key, passing the context on to
 * BaseRequest.
 */
package app.topup;

import com.google.gson.annotations.SerializedName;

import app.request.BaseRequest;

import android.content.Context;

@SuppressWarnings("unused")
public final class CategoryRequest extends BaseRequest {

    @SerializedName(value = "Category")
    private String category;

    public CategoryRequest(Context context, String category) {
        super(context);
        this.category = category;
    }
}
