/*
 * Feeds a pager with fragments and tab titles read by the same index from two caller-supplied
 * lists, so both lists need matching length and order.
 */
package com.priderex.intelligence_education.ui.fragment.new2fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class FragmentViewpager extends FragmentPagerAdapter {

    List<Fragment> fragmentList;
    List<String> stringList;

    public FragmentViewpager(FragmentManager fm, List<Fragment> fragmentList, List<String> stringList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.stringList = stringList;
    }

    @Override
    public Fragment getItem(int i) {
        return fragmentList.get(i);
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Override
    public long getItemId(int position) {
        // Ids follow the fragment object's hashCode, so putting a different fragment at a position
        // normally gives that page a new id.
        return fragmentList.get(position).hashCode();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return stringList.get(position);
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed and recreate it after
        // notifyDataSetChanged.
        return POSITION_NONE;
    }
}
