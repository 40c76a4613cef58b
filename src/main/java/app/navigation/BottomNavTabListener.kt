package app.navigation

import com.google.android.material.bottomnavigation.BottomNavigationView
import b.m.a.n
import b.p.r

/**
 * 底部導覽選單使用的監聽器
 */
class BottomNavTabListener(
        private val navigationView: BottomNavigationView,
        private val tabRegistry: e.d.b.n,
        private val fragmentManager: n,
        private val defaultTag: String,
        private val stateHolder: e.d.b.o,
        private val lifecycleOwner: r
) : n.c_2
