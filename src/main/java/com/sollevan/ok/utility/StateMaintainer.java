/*
 * Keeps objects alive across activity recreation in a retained fragment found by tag. firstTimeIn
 * must run before put, get or hasKey, because it sets the fragment those calls use: it adds a
 * fresh fragment on the first run and finds the existing one after a recreation. The
 * FragmentManager is held weakly, so the maintainer does not keep a destroyed activity's manager
 * alive.
 */
package com.sollevan.ok.utility;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;

/**
 * Keeps objects (an activity's presenter) across configuration changes in a retained,
 * view-less fragment added under the activity's tag.
 */
public class StateMaintainer {

    private final String mStateMaintainerTag;
    private final WeakReference<FragmentManager> mFragmentManager;
    private StateMngFragment mStateMaintainerFrag;
    /**
     * Set only by firstTimeIn; false until it has run.
     */
    private boolean mIsRecreating;

    public StateMaintainer(FragmentManager fragmentManager, String stateMaintainerTag) {
        mFragmentManager = new WeakReference<>(fragmentManager);
        mStateMaintainerTag = stateMaintainerTag;
    }

    /**
     * True when the retained fragment had to be created, i.e. nothing was kept yet; false when
     * the activity is recreated and the kept objects can be read with get.
     */
    public boolean firstTimeIn() {
        FragmentManager fragmentManager = mFragmentManager.get();
        // The cast assumes nothing else is added under this tag.
        mStateMaintainerFrag = (StateMngFragment) fragmentManager.findFragmentByTag(mStateMaintainerTag);
        if (mStateMaintainerFrag == null) {
            mStateMaintainerFrag = new StateMngFragment();
            // commit runs later, so the tag lookup cannot find the fragment in this same pass, but
            // the field already points to it and put works at once.
            fragmentManager.beginTransaction().add(mStateMaintainerFrag, mStateMaintainerTag).commit();
            mIsRecreating = false;
            return true;
        }
        mIsRecreating = true;
        return false;
    }

    public boolean wasRecreated() {
        return mIsRecreating;
    }

    public void put(String key, Object obj) {
        mStateMaintainerFrag.put(key, obj);
    }

    /**
     * Keeps the object under this maintainer's tag, where get(tag) finds it.
     */
    public void put(Object obj) {
        put(mStateMaintainerTag, obj);
    }

    public <T> T get(String key) {
        return mStateMaintainerFrag.get(key);
    }

    public boolean hasKey(String key) {
        // A key stored with a null value counts as absent.
        return mStateMaintainerFrag.get(key) != null;
    }

    public static class StateMngFragment extends Fragment {

        private final HashMap<String, Object> mData = new HashMap<>();

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Retaining the instance keeps mData through configuration changes; it does not
            // outlive the process.
            setRetainInstance(true);
        }

        public void put(String key, Object obj) {
            mData.put(key, obj);
        }

        @SuppressWarnings("unchecked")
        public <T> T get(String key) {
            return (T) mData.get(key);
        }
    }
}
