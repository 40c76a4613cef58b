/*
 * Shows course materials as rows with a name and a file name, passing taps to the given callback.
 * DiffUtil matches rows by id and rebinds a row only when its material is no longer equal.
 */
package th.`in`.syllabus.features.home.courses.detail

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import app.list.DiffListAdapter
import app.list.holder.BaseViewHolder
import th.`in`.syllabus.R
import th.`in`.syllabus.data.entities.responses.courses.MaterialResponse

class MaterialAdapter(private val onClick: (MaterialResponse) -> Unit) :
    DiffListAdapter<MaterialResponse, MaterialAdapter.MaterialViewHolder>(MaterialDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MaterialViewHolder(parent)

    override fun onBindViewHolder(holder: MaterialViewHolder, position: Int) {
        val material = currentList[position]
        // The views are looked up by id on every bind, because the holder keeps no references to
        // them.
        holder.itemView.apply {
            findViewById<TextView>(R.id.materialName).text = material.name
            findViewById<TextView>(R.id.materialFileName).text = material.getFileNameWithExtension()
            // The listener is set on every bind, so a reused row reports the material it now
            // shows.
            setOnClickListener { onClick(material) }
        }
    }

    class MaterialViewHolder(parent: ViewGroup) : BaseViewHolder(R.layout.item_material, parent)

    private object MaterialDiffCallback : DiffUtil.ItemCallback<MaterialResponse>() {
        /**
         * A matching id means the same row; areContentsTheSame then compares the whole material
         * with equals.
         */
        override fun areItemsTheSame(oldItem: MaterialResponse, newItem: MaterialResponse) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: MaterialResponse, newItem: MaterialResponse) = oldItem == newItem
    }
}
