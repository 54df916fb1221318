// Stand-in for the Kotlin Android Extensions plugin's generated view accessors of
// layout/fragment_whishlist_main.xml (the plugin is not available for Kotlin 1.9).
package kotlinx.android.synthetic.main.fragment_whishlist_main.view

import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollevan.ok.R

val View.list_item: RecyclerView
    get() = findViewById(R.id.list_item)

val View.share: View
    get() = findViewById(R.id.share)

val View.page_title: TextView
    get() = findViewById(R.id.page_title)

val View.add_to_list: Button
    get() = findViewById(R.id.add_to_list)

val View.no_result: View
    get() = findViewById(R.id.no_result)
