package com.dortedex.abc.presentation.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.piano.MessageDialogFragment;

/**
 * Pager adapter over a fixed set of fragments, each with its own page title.
 */
public final class TabPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    public final FragmentManager             fragmentManager;
    public final MessageDialogFragment[]     fragments;
    public final String[]                    titles;
    public       FragmentTransaction         curTransaction          = null;
    public       boolean                     executingTransactions   = false;
    public       Fragment                    currentPrimaryItem      = null;

    public TabPagerAdapter(FragmentManager fm, MessageDialogFragment[] fragments, String[] titles) {
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        final Fragment fr = (Fragment) object;

        // The pending transaction is created lazily and shared across calls until finishUpdate() runs it and
        // sets it back to null.
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }

        this.curTransaction.detach(fr);

        // Forget the primary item when it is the fragment passed here, so setPrimaryItem() will not later
        // change that fragment's menu visibility or hint.
        if (fr.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void finishUpdate(ViewGroup container) {
        if (this.curTransaction != null) {
            // The flag keeps a re-entered finishUpdate() from running the same transaction again while the commit is
            // still in progress; finally resets it even if the commit throws.
            if (!this.executingTransactions) {
                try {
                    this.executingTransactions = true;
                    this.curTransaction.commitNowAllowingStateLoss();
                } finally {
                    this.executingTransactions = false;
                }
            }
            // The transaction is dropped even when it was skipped because a run was already in
            // progress.
            this.curTransaction = null;
        }
    }

    @Override
    public final int getCount() {
        return fragments.length;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // titles is indexed by the same position as fragments, so it must be at least as long as
        // fragments.
        return this.titles[position];
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        if (this.curTransaction == null) {
            this.curTransaction = this.fragmentManager.beginTransaction();
        }

        // The position is the item id, so a tag stays tied to a fragment only while the array
        // keeps its order.
        final long itemId = position;

        // Do we already have this fragment?
        final String name = "android:switcher:" + container.getId() + ":" + itemId;
        // For example, container id 42 and position 3 give the tag "android:switcher:42:3"; the
        // add below must build the same tag.
        Fragment fragment = this.fragmentManager.findFragmentByTag(name);

        if (fragment != null) {
            this.curTransaction.attach(fragment);
        } else {
            // When the tag lookup fails, the array's instance for that position is used.
            fragment = this.fragments[position];
            this.curTransaction.add(container.getId(), fragment,
                    "android:switcher:" + container.getId() + ":" + itemId);
        }

        // Found and new pages start with menu and hint off; only setPrimaryItem() turns them on, for the
        // primary page.
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The fragment is the page key; it matches a view only after the fragment has created that
        // view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        final Fragment fragment = (Fragment)object;
        if (fragment != this.currentPrimaryItem) {
            if (this.currentPrimaryItem != null) {
                this.currentPrimaryItem.setMenuVisibility(false);
                this.currentPrimaryItem.setUserVisibleHint(false);
            }
            fragment.setMenuVisibility(true);
            fragment.setUserVisibleHint(true);
            this.currentPrimaryItem = fragment;
        }
    }

    @Override
    public final void startUpdate(ViewGroup container) {
        // The container id is part of every fragment tag, so a pager without an id is rejected.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
