package app.navigation

import android.util.SparseArray
import b.m.a.n
import b.p.r
import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * 處理底部導覽選單的事件
 */
class BottomNavSelectionListener(
  private val fragmentManager: n,
  private val tabFragments: SparseArray<*>,
  private val navigator: e.d.b.p,
  private val defaultTag: String,
  private val navigationState: e.d.b.n,
  private val lifecycleOwner: r
) : BottomNavigationView.b_2
