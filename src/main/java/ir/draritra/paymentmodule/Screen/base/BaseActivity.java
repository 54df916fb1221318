/*
 * Generic activity base that keeps a public reference to a BaseView.
 */
package ir.draritra.paymentmodule.Screen.base;

import android.app.Activity;

public class BaseActivity<V extends BaseContract.BaseView> extends Activity implements BaseContract.BaseModel {
    public V view;



}
