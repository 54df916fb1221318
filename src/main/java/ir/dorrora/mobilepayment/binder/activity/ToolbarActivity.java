/*
 * Base activity that replaces the action bar with a custom layout holding a title and a back icon,
 * and takes the title from this activity's manifest label. A back press, from the system or from
 * the icon, finishes the activity with a right-slide transition. onResume turns CardInputHelper's
 * debug flag on and sets the status bar colour, and onDestroy turns the flag off again.
 */
package ir.dorrora.mobilepayment.binder.activity;

import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import ir.dorrora.mobilepayment.R;

import persiancalendar.CardInputHelper;
import com.sollevan.ok.utility.NumberFormatter;

public abstract class ToolbarActivity extends AppCompatActivity {

    private View decorView;
    private TextView titleView;
    private AppCompatImageView backIcon;
    private String title;


    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // A window feature has to be requested before content is added to the window, so this must
        // stay ahead of any setContentView call in subclasses.
        getWindow().requestFeature(8);

        ActionBar actionBar = getSupportActionBar();

        assert actionBar != null;
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        View customView = getLayoutInflater().inflate(R.layout.zz_sep_act_actbar, null);
        actionBar.setCustomView(customView);
        // After setCustomView, the inflated view's parent is the support Toolbar. Clearing the
        // Toolbar's padding and content insets lets the custom layout fill the whole bar width.
        Toolbar parent = (Toolbar) customView.getParent();
        parent.setPadding(0, 0, 0, 0);
        parent.setContentInsetsAbsolute(0, 0);

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        decorView = getWindow().getDecorView();
        // If the activity lookup fails, title stays null, and the title view is set to empty text.
        try {
            title = getString(getPackageManager().getActivityInfo(getComponentName(), 0).labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The title and back icon are found through the decor view because they live in the custom
        // action bar layout, not in the activity's content.
        titleView = (TextView) decorView.findViewById(R.id.title);
        titleView.setText(title);
        backIcon = (AppCompatImageView) decorView.findViewById(R.id.back_icon);
        backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onDestroy() {
        // Reverses the flag set in onResume.
        CardInputHelper.setDebugEnabled(false);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        CardInputHelper.setDebugEnabled(true);
        super.onResume();
        NumberFormatter.setStatusBarColor(this, R.color.zz_sep_blue);
    }
}
