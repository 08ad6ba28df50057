/*
 * Binds a section header row: it finds the title view once when the holder is set up, then writes
 * the bound section's title on every bind.
 */
package unnamed

import android.widget.TextView
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewHolder
import com.lanletix.android.inboxdollars.R
import com.lanletix.android.inboxdollars.models.Section

// Initializer for the section row: shows the section title
internal object SectionDelegateBinder : (AdapterDelegateViewHolder<Section>) -> Unit {

    override fun invoke(delegate: AdapterDelegateViewHolder<Section>) {
        bind(delegate)
    }

    private fun bind(delegate: AdapterDelegateViewHolder<Section>) {
        val txtTitle = delegate.findViewById<TextView>(R.id.txt_title)

        // The lambda reads delegate.item each time it runs, so a recycled row shows its current
        // section.
        delegate.bind {
            txtTitle.text = delegate.item.title
        }

    }

}
