package com.dortedex.abc.presentation.utils;

import android.view.View;

import androidx.fragment.app.BackStackRecord;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import app.piano.MessageDialogFragment;

/**
 * Pager adapter over a fixed set of fragments, each with its own page title.
 */
public final class TabPagerAdapter extends y1.a_2 {

    public final FragmentManager             fragmentManager;
    public final MessageDialogFragment[]     fragments;
    public final String[]                    titles;
    public       BackStackRecord             curTransaction          = null;
    public       boolean                     executingTransactions   = false;
    public       Fragment                    currentPrimaryItem      = null;

    public TabPagerAdapter(FragmentManager fm, MessageDialogFragment[] fragments, String[] titles) {
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    @Override
    public final void a(ViewPager container, Object object) {
        final Fragment fr = (Fragment) object;

        // The pending transaction is created lazily and shared across calls until b() runs it and
        // sets it back to null.
        if (this.curTransaction == null) {
            this.curTransaction = new BackStackRecord(this.fragmentManager);
        }

        this.curTransaction.d(fr);

        // Forget the primary item when it is the fragment passed here, so g() will not later
        // change that fragment's menu visibility or hint.
        if (fr.equals(this.currentPrimaryItem)) {
            this.currentPrimaryItem = null;
        }
    }

    @Override
    public final void b() {
        if (this.curTransaction != null) {
            // The flag keeps a re-entered b() from running the same transaction again while j() is
            // still in progress; finally resets it even if j() throws.
            if (!this.executingTransactions) {
                try {
                    this.executingTransactions = true;
                    this.curTransaction.j();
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
    public final int c() {
        return fragments.length;
    }

    @Override
    public final CharSequence d(int position) {
        // titles is indexed by the same position as fragments, so it must be at least as long as
        // fragments.
        return this.titles[position];
    }

    @Override
    public final Object e(ViewPager container, int position) {
        if (this.curTransaction == null) {
            this.curTransaction = new BackStackRecord(this.fragmentManager);
        }

        // The position is the item id, so a tag stays tied to a fragment only while the array
        // keeps its order.
        final long itemId = position;

        // Do we already have this fragment?
        final String name = "android:switcher:" + container.getId() + ":" + itemId;
        // For example, container id 42 and position 3 give the tag "android:switcher:42:3"; the
        // add below must build the same tag.
        Fragment fragment = this.fragmentManager.D(name);

        if (fragment != null) {
            this.curTransaction.addOp(new FragmentTransaction.Op(fragment, 7));
        } else {
            // When the tag lookup fails, the array's instance for that position is used.
            fragment = this.fragments[position];
            this.curTransaction.doAddOp(container.getId(), fragment,
                    "android:switcher:" + container.getId() + ":" + itemId, 1);
        }

        // Found and new pages start with menu and hint off; only g() turns them on, for the
        // primary page.
        if (fragment != this.currentPrimaryItem) {
            fragment.setMenuVisibility(false);
            fragment.setUserVisibleHint(false);
        }

        return fragment;
    }

    @Override
    public final boolean f(View view, Object object) {
        // The fragment is the page key; it matches a view only after the fragment has created that
        // view.
        return ((Fragment) object).getView() == view;
    }

    @Override
    public final void g(Object object) {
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
    public final void h(ViewPager container) {
        // The container id is part of every fragment tag, so a pager without an id is rejected.
        if (container.getId() == View.NO_ID) {
            throw new IllegalStateException("ViewPager with adapter " + this + " requires a view id");
        }
    }
}
