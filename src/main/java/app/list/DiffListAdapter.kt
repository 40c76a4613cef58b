package app.list

import androidx.recyclerview.widget.RecyclerView
import b.u.a.D
import b.u.a.t

/**
 * 資料有異動時自動異動RecyclerView，不用再手動 notifyDataSetChange()
 */
abstract class DiffListAdapter<T, VH : RecyclerView.x>(diffCallback: t.c_2<T>)
  : D<T, VH>(diffCallback)
