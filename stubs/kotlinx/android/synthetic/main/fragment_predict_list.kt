// Stand-in for the Kotlin Android Extensions plugin's generated view accessors of
// layout/fragment_predict_list.xml (the plugin is not available for Kotlin 1.9).
package kotlinx.android.synthetic.main.fragment_predict_list

import android.app.Activity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollevan.ok.R

val Activity.list_item: RecyclerView
    get() = findViewById(R.id.list_item)

val Activity.root: View
    get() = findViewById(R.id.root)

val Activity.no_result: View
    get() = findViewById(R.id.no_result)

/**
 * requireView() throws when the fragment has no view, where the plugin's accessor gives null.
 */
val Fragment.list_item: RecyclerView
    get() = requireView().findViewById(R.id.list_item)

val Fragment.root: View
    get() = requireView().findViewById(R.id.root)

val Fragment.no_result: View
    get() = requireView().findViewById(R.id.no_result)
