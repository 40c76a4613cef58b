package app.list

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * 資料有異動時自動異動RecyclerView，不用再手動 notifyDataSetChange()
 */
abstract class DiffListAdapter<T, VH : RecyclerView.ViewHolder>(diffCallback: DiffUtil.ItemCallback<T>)
  : ListAdapter<T, VH>(diffCallback)
