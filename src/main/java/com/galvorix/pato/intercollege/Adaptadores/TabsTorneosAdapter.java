/*
 * Supplies the fragments for the tournament screen's tabs, choosing each page's fragment type from
 * the name of the TabItem at that index.
 */
package com.galvorix.pato.intercollege.Adaptadores;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.galvorix.pato.intercollege.Extras.TabItem;
import com.galvorix.pato.intercollege.Fragments.FragmentPartidos;
import com.galvorix.pato.intercollege.Fragments.FragmentPosiciones;

import java.util.List;

public class TabsTorneosAdapter extends FragmentPagerAdapter {

    private String sTorneo;
    private List<TabItem> tabItems = null;

    public TabsTorneosAdapter(FragmentManager fm, final List<TabItem> tabs) {
        super(fm);
        tabItems = tabs;
    }

    @Override
    public Fragment getItem(int index) {
        Fragment fragment = null;
        // Only the names "Posiciones" and "Fixture" are matched, case-sensitively, and any other
        // tab name leaves the fragment null.
        switch (tabItems.get(index).getsNombre()) {
            case "Posiciones":
                fragment = new FragmentPosiciones();
                break;
            case "Fixture":
                fragment = new FragmentPartidos();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return tabItems.size();
    }

    /**
     * Returning POSITION_NONE makes the ViewPager treat every page as changed whenever
     * notifyDataSetChanged is called, so it removes and re-adds all pages instead of keeping them.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
